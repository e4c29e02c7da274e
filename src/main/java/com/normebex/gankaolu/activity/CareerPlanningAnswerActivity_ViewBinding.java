/*
 * Binds the answer screen's views by id into CareerPlanningAnswerActivity's fields. It attaches
 * debouncing click listeners to the back image and the submit button, and both forward to
 * onViewClicked. unbind reverses this and can be called only once.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class CareerPlanningAnswerActivity_ViewBinding implements Unbinder {
  private CareerPlanningAnswerActivity target;

  private View imgbtnBackView;

  private View buttonView;

  @UiThread
  public CareerPlanningAnswerActivity_ViewBinding(CareerPlanningAnswerActivity target) {
    // Uses the window's decor view as the root for the id lookups, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CareerPlanningAnswerActivity_ViewBinding(final CareerPlanningAnswerActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageView.class);
    imgbtnBackView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so one tap can't start
    // two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CareerPlanningAnswerActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.recyclerView = null;
    target.tvNum = null;
    target.button = null;
    target.ll = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
