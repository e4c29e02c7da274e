/*
 * Connects MajorDetailActivity's annotated fields and its back-button handler to the views of the
 * inflated layout. The one-argument constructor searches from the window's decor view, so
 * setContentView must already have run. Each lookup fails with an error naming the field when the
 * id is missing or the view has the wrong type. The back button view is kept in its own field so
 * that unbind can remove its click listener.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MajorDetailActivity_ViewBinding implements Unbinder {
  private MajorDetailActivity target;

  private View view7f0801bc;

  @UiThread
  public MajorDetailActivity_ViewBinding(MajorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorDetailActivity_ViewBinding(final MajorDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "field 'imgBtnBack' and method 'onViewClicked'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtn_back, "field 'imgBtnBack'", ImageButton.class);
    view7f0801bc = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onViewClicked, which
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorDetailActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBack = null;
    target.tvName = null;
    target.tvType = null;
    target.magicIndicator = null;
    target.viewPager = null;

    view7f0801bc.setOnClickListener(null);
    view7f0801bc = null;
  }
}
