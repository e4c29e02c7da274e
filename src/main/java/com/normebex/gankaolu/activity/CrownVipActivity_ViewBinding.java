/*
 * Connects CrownVipActivity's annotated fields to the views in its layout and routes clicks on the
 * back button, backdrop, both card buttons and the buy button to onViewClicked. The constructor
 * looks up every required view by id and casts it to the field's type, and keeps the clickable
 * views so that unbind can detach their listeners. unbind nulls every field it set and may be
 * called only once.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CrownVipActivity_ViewBinding implements Unbinder {
  private CrownVipActivity target;

  /**
   * Only the five clickable views are kept, because unbind needs them to remove their listeners.
   * The other views are reached only through the target's fields.
   */
  private View view7f0801f0;

  private View view7f0805ef;

  private View view7f080085;

  private View view7f080086;

  private View view7f080088;

  @UiThread
  public CrownVipActivity_ViewBinding(CrownVipActivity target) {
    // With no explicit source, the window's decor view is searched, so this form must be called
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrownVipActivity_ViewBinding(final CrownVipActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout lacks the id or the view has another type. The
    // description string names the field in that error.
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    // The same view object is both assigned to the target field and kept here, so unbind can clear
    // its listener after the field is nulled.
    view7f0801f0 = view;
    // Each clickable view forwards to the single onViewClicked, which tells the views apart by
    // getId. The debouncing listener drops a repeat tap that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onViewClicked'");
    target.viewBg = view;
    view7f0805ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", Button.class);
    view7f080086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
    view7f080085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    view7f080088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrownVipActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops the activity from holding its views after unbinding.
    target.tvCurrentPrice = null;
    target.tvOriginalPrice = null;
    target.imgbtnBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.magicIndicator = null;
    target.appbar = null;
    target.viewPager = null;
    target.viewBg = null;
    target.btn2 = null;
    target.btn1 = null;
    target.llShow = null;
    target.tvPrice = null;
    target.btnBuy = null;
    target.rl = null;

    // Removing the listeners breaks each view's reference back to the target through the anonymous
    // click handlers.
    view7f0801f0.setOnClickListener(null);
    view7f0801f0 = null;
    view7f0805ef.setOnClickListener(null);
    view7f0805ef = null;
    view7f080086.setOnClickListener(null);
    view7f080086 = null;
    view7f080085.setOnClickListener(null);
    view7f080085 = null;
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
  }
}
