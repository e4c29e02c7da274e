/*
 * Binds FindMajorActivity's back button, tab strip and pager, looking them up under the decor view
 * unless a root view is given. The back button's click is routed to the activity's onViewClicked.
 * unbind nulls the fields and removes the click listener, and a second unbind throws.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindMajorActivity_ViewBinding implements Unbinder {
  private FindMajorActivity target;

  /**
   * Kept so that unbind can take the listener back off the button.
   */
  private View imgbtnBackView;

  @UiThread
  public FindMajorActivity_ViewBinding(FindMajorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindMajorActivity_ViewBinding(final FindMajorActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, and the message names both uses
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMajorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Removing the listener stops the button from holding a reference to the finished activity.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
  }
}
