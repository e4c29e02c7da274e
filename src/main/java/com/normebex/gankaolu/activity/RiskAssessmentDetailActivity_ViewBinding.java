/*
 * Connects RiskAssessmentDetailActivity's annotated fields to its layout views. Four views are
 * clickable (back, area row, subject row and start) and all four send their clicks to the single
 * onViewClicked method. Every lookup is required, so a missing id or a view of the wrong type
 * makes construction fail. The clickable views are kept in fields so that unbind can remove their
 * listeners after clearing the activity's references. unbind can run only once.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RiskAssessmentDetailActivity_ViewBinding implements Unbinder {
  private RiskAssessmentDetailActivity target;

  private View imgbtnBackView;

  private View llAreaView;

  private View llSubjectView;

  private View btnStartView;

  @UiThread
  public RiskAssessmentDetailActivity_ViewBinding(RiskAssessmentDetailActivity target) {
    // Uses the window's decor view as the root for every lookup, so setContentView must have run
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskAssessmentDetailActivity_ViewBinding(final RiskAssessmentDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so the exception message shows
    // what the missing id was needed for.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    // Each listener passes the clicked view on, and onViewClicked tells the sources apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvArea is bound only as a typed field and gets no listener; its row, ll_area, takes the
    // clicks.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // The area row is found, cast to LinearLayout, kept for unbind and wired to the shared click
    // method.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The subject label and its clickable row follow the same split as the area label and row.
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_subject, "field 'llSubject' and method 'onViewClicked'");
    target.llSubject = Utils.castView(view, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
    llSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The score field is bound by type only; no listener is attached to it.
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
    // btn_start also routes to onViewClicked, where no case currently matches its id.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The indicator and pager are looked up by type so that the activity can bind them together.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskAssessmentDetailActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.tvArea = null;
    target.llArea = null;
    target.tvSubject = null;
    target.llSubject = null;
    target.etScore = null;
    target.btnStart = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // All four listeners are removed, which drops their references to the activity.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llSubjectView.setOnClickListener(null);
    llSubjectView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
