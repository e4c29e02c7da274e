/*
 * Binds the target's tvDes view and releases it on unbind. Lookups search the window's decor view
 * unless a root is given, and a missing or wrongly typed view makes the lookup fail.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.widget.TextView.TextViewExpandableAnimation;

public class ExpandableTextActivity_ViewBinding implements Unbinder {
  private ExpandableTextActivity target;

  @UiThread
  public ExpandableTextActivity_ViewBinding(ExpandableTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpandableTextActivity_ViewBinding(ExpandableTextActivity target, View source) {
    this.target = target;

    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextViewExpandableAnimation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableTextActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
  }
}
