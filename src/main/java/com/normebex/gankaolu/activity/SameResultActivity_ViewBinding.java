/*
 * Connects SameResultActivity's view fields to views in its layout and sends back-button clicks to
 * onViewClicked. unbind reverses both steps, and it may run only once.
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

public class SameResultActivity_ViewBinding implements Unbinder {
  private SameResultActivity target;

  private View imgbtnBackView;

  @UiThread
  public SameResultActivity_ViewBinding(SameResultActivity target) {
    // With no root view given, the window's decor view is used as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SameResultActivity_ViewBinding(final SameResultActivity target, View source) {
    this.target = target;

    View view;
    // A required view: if the id is missing from the layout, the lookup fails here instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SameResultActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.title = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbinding.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
  }
}
