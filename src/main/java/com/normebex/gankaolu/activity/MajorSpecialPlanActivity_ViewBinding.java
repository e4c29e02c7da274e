/*
 * Binds MajorSpecialPlanActivity's header, the four filter labels and rows, the type label and the
 * list to the activity's fields, and sends clicks on the back button and the four filter rows to
 * onViewClicked. The one-argument constructor uses the window's decor view as the search root, so
 * it can run only after the layout is set. Every lookup is required and fails at bind time if an
 * id is missing or the view has the wrong type. unbind reverses the constructor: it nulls each
 * field, detaches the five click listeners and makes a second call throw.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class MajorSpecialPlanActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards, which is how a repeated
   * unbind is detected.
   */
  private MajorSpecialPlanActivity target;

  /**
   * One reference per view that got a click listener; views bound only as fields need none,
   * because nothing has to be detached from them.
   */
  private View imgbtnBackView;

  private View llYearView;

  private View llLocationView;

  private View llSubjectView;

  private View llBatchView;

  @UiThread
  public MajorSpecialPlanActivity_ViewBinding(MajorSpecialPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorSpecialPlanActivity_ViewBinding(final MajorSpecialPlanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    // Each clickable view gets its own debouncing listener, which ignores further clicks until it
    // is re-enabled on the main thread. A quick double tap on a filter row therefore opens one
    // picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    // llYear is both a field and a click source, so the lookup message names the field and the
    // method, and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.ll_year, "field 'llYear' and method 'onViewClicked'");
    target.llYear = Utils.castView(view, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    llYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_subject, "field 'llSubject' and method 'onViewClicked'");
    target.llSubject = Utils.castView(view, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
    llSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_batch, "field 'llBatch' and method 'onViewClicked'");
    target.llBatch = Utils.castView(view, R.id.ll_batch, "field 'llBatch'", LinearLayout.class);
    llBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rvSpecialItem = Utils.findRequiredViewAsType(source, R.id.rv_special_item, "field 'rvSpecialItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorSpecialPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.titleTv = null;
    target.tvYear = null;
    target.llYear = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.tvSubject = null;
    target.llSubject = null;
    target.tvBatch = null;
    target.llBatch = null;
    target.tvType = null;
    target.rvSpecialItem = null;

    // The kept view references let the listeners be removed even though the matching target fields
    // were just nulled.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    llYearView.setOnClickListener(null);
    llYearView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llSubjectView.setOnClickListener(null);
    llSubjectView = null;
    llBatchView.setOnClickListener(null);
    llBatchView = null;
  }
}
