/*
 * Wires CareerPlanningActivity's bound fields to views in its layout and routes taps on the back
 * and test buttons to onViewClicked; unbind reverses every assignment.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CareerPlanningActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and a null value marks the bindings as already cleared.
   */
  private CareerPlanningActivity target;

  /**
   * Kept so unbind can detach the click listener even after the target's own field is cleared.
   */
  private View imgbtnBackView;

  private View btnTestView;

  @UiThread
  public CareerPlanningActivity_ViewBinding(CareerPlanningActivity target) {
    // Starts from the window's decor view so any view in the activity's content can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CareerPlanningActivity_ViewBinding(final CareerPlanningActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted field name goes into
    // the error message.
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    // ButterKnife's debouncing listener ignores a tap that arrives while another tap is still
    // being handled, then forwards the view to onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    // Looked up once, then cast and given a listener, because the field and the click method both
    // use this id.
    view = Utils.findRequiredView(source, R.id.btn_test, "field 'btnTest' and method 'onViewClicked'");
    target.btnTest = Utils.castView(view, R.id.btn_test, "field 'btnTest'", Button.class);
    btnTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CareerPlanningActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPrice = null;
    target.tvOriginalPrice = null;
    target.imgbtnBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.magicIndicator = null;
    target.appbar = null;
    target.viewPager = null;
    target.tvBuy = null;
    target.btnTest = null;
    target.rl = null;

    // Clearing the listeners removes the last link from these views back to the activity after
    // target is nulled.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    btnTestView.setOnClickListener(null);
    btnTestView = null;
  }
}
