/*
 * Binds views of a CareerPlanningResultActivity. The constructor looks up each id in source,
 * checks the view's type, writes it into the activity's field and hooks the back image to
 * onViewClicked. unbind reverses this once, clearing each field and the click listener; a second
 * call throws. The one-argument constructor uses the window's decor view as the source.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CareerPlanningResultActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private CareerPlanningResultActivity target;

  /**
   * Kept so unbind can take the click listener off the back view.
   */
  private View imgbtnBackView;

  @UiThread
  public CareerPlanningResultActivity_ViewBinding(CareerPlanningResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CareerPlanningResultActivity_ViewBinding(final CareerPlanningResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageView.class);
    imgbtnBackView = view;
    // DebouncingOnClickListener ignores clicks that follow before the main thread resets it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Finds and casts in one step; a missing view, or a view of another type, throws with the
    // field named in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvHollandCode = Utils.findRequiredViewAsType(source, R.id.tv_holland_code, "field 'tvHollandCode'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tfProfession = Utils.findRequiredViewAsType(source, R.id.tf_profession, "field 'tfProfession'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tfMajor = Utils.findRequiredViewAsType(source, R.id.tf_major, "field 'tfMajor'", TagFlowLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CareerPlanningResultActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard holds even if a later step fails.
    this.target = null;

    target.imgbtnBack = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.tvHollandCode = null;
    target.tvProfession = null;
    target.tfProfession = null;
    target.recyclerView = null;
    target.tvMajor = null;
    target.tfMajor = null;
    target.ll = null;
    target.rl = null;

    // Removes the listener, which still holds target, and drops the view reference.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
  }
}
