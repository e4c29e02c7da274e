/*
 * Assigns a SprintFragment's recyclerView from the view tree given to the constructor and nulls it
 * again in unbind.
 */
package com.normebex.gankaolu.fragment.Recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class SprintFragment_ViewBinding implements Unbinder {
  private SprintFragment target;

  @UiThread
  public SprintFragment_ViewBinding(SprintFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind copies and clears target first; a second call sees null and throws, so each binding
    // object can be released only once.
    SprintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
