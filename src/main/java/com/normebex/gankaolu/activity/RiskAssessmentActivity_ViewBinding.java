/*
 * Connects RiskAssessmentActivity's annotated fields to the views in its layout and sends clicks
 * on the back and test buttons to onViewClicked. The constructor looks up each id under the given
 * root view and fails when a view is missing or has the wrong type. It keeps the two clickable
 * views so unbind can detach their listeners. unbind clears the activity's fields and those
 * listeners, and it may run only once.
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

public class RiskAssessmentActivity_ViewBinding implements Unbinder {
  private RiskAssessmentActivity target;

  private View imgbtnBackView;

  private View btnTestView;

  @UiThread
  public RiskAssessmentActivity_ViewBinding(RiskAssessmentActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskAssessmentActivity_ViewBinding(final RiskAssessmentActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, and it goes into the
    // exception message if the id is not found.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    // The listener hands the clicked view to onViewClicked, whose switch on the view id picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // btn_test gets the same treatment as the back button: found, cast to Button, kept for unbind
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.btn_test, "field 'btnTest' and method 'onViewClicked'");
    target.btnTest = Utils.castView(view, R.id.btn_test, "field 'btnTest'", Button.class);
    btnTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskAssessmentActivity target = this.target;
    // target is nulled below, so a second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tvPrice = null;
    target.btnTest = null;
    target.tvCurrentPrice = null;
    target.tvOriginalPrice = null;
    target.rl = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    btnTestView.setOnClickListener(null);
    btnTestView = null;
  }
}
