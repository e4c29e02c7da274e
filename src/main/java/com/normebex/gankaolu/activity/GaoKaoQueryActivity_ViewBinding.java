/*
 * Connects GaoKaoQueryActivity's annotated fields to views found inside a source view, and routes
 * back-button clicks to onViewClicked; unbind undoes all of it. The one-argument constructor
 * searches the activity's decor view. The lookups are the required kind, so the layout must
 * contain all three ids.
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

public class GaoKaoQueryActivity_ViewBinding implements Unbinder {
  private GaoKaoQueryActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View imgbtnBackView;

  @UiThread
  public GaoKaoQueryActivity_ViewBinding(GaoKaoQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GaoKaoQueryActivity_ViewBinding(final GaoKaoQueryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    // The debouncing listener collapses rapid repeated taps, so onViewClicked, and therefore
    // finish, runs once per burst.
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
    GaoKaoQueryActivity target = this.target;
    // A second unbind throws. The target is cleared first, so the field resets run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.magicIndicator = null;
    target.viewPager = null;

    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
  }
}
