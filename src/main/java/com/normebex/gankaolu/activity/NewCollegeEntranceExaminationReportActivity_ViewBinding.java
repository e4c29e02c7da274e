/*
 * Binds NewCollegeEntranceExaminationReportActivity's views in
 * activity_new_college_entrance_examination_report (with the offer's bar rl: prices, uses) and
 * routes the back button and the test button to onViewClicked (written in the generated style of
 * the bindings beside it).
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class NewCollegeEntranceExaminationReportActivity_ViewBinding implements Unbinder {
  private NewCollegeEntranceExaminationReportActivity target;

  /**
   * Kept apart from target.imgbtnBack so unbind can still detach its listener after the target's
   * fields have been set to null.
   */
  private View imgbtnBackView;

  private View btnTestView;

  @UiThread
  public NewCollegeEntranceExaminationReportActivity_ViewBinding(NewCollegeEntranceExaminationReportActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCollegeEntranceExaminationReportActivity_ViewBinding(final NewCollegeEntranceExaminationReportActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error thrown when this id is missing or its view has a
    // different type.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler, so onViewClicked must tell the back and test
        // buttons apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_test, "field 'btnTest' and method 'onViewClicked'");
    target.btnTest = Utils.castView(view, R.id.btn_test, "field 'btnTest'", Button.class);
    btnTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining lookup is required, so a layout missing any of these ids fails inside this
    // constructor instead of leaving a null field for later.
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCollegeEntranceExaminationReportActivity target = this.target;
    // A second call throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the fields, so any later call trips the guard
    // above.
    this.target = null;

    target.imgbtnBack = null;
    target.tvTitle = null;
    target.btnTest = null;
    target.tvBuy = null;
    target.tvCurrentPrice = null;
    target.tvOriginalPrice = null;
    target.rl = null;

    // Listeners are removed through the saved views because the target fields were nulled above.
    // Without this, the anonymous listeners would keep the activity reachable through its views.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    btnTestView.setOnClickListener(null);
    btnTestView = null;
  }
}
