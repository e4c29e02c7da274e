/*
 * Binds CourseDetailActivity's annotated fields to the views found by id under a root view, and
 * routes clicks on the back and buy buttons to onViewClicked. The two clickable views are also
 * kept in fields of their own so unbind can detach their listeners. unbind clears the target and
 * every bound field, and a second call throws.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  private View imgBtnBackView;
  private View btnTestView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the activity window's decor view as the root, so the layout must already be set, as
    // onCreate does by calling setContentView before bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView fails and the description names both the field and the
    // click method tied to it.
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "field 'imgBtnBack' and method 'onViewClicked'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtn_back, "field 'imgBtnBack'", ImageButton.class);
    imgBtnBackView = view;
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread re-enables it, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'tvClassNum'", TextView.class);
    target.tvPopNum = Utils.findRequiredViewAsType(source, R.id.tv_pop_num, "field 'tvPopNum'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_test, "field 'btnTest' and method 'onViewClicked'");
    target.btnTest = Utils.castView(view, R.id.btn_test, "field 'btnTest'", Button.class);
    btnTestView = view;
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
    // Clearing this.target first makes any repeat call hit the IllegalStateException. Removing the
    // listeners afterwards leaves the views holding no callback into the activity.
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBack = null;
    target.img = null;
    target.tvTitle = null;
    target.tvClassNum = null;
    target.tvPopNum = null;
    target.tvCurrentPrice = null;
    target.tvOriginalPrice = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tvPrice = null;
    target.btnTest = null;
    target.rl = null;

    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    btnTestView.setOnClickListener(null);
    btnTestView = null;
  }
}
