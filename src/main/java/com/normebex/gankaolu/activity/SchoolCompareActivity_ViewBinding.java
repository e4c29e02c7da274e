/*
 * Connects SchoolCompareActivity's annotated fields to views found under a source view and sends
 * clicks on four of those views to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that source. Each lookup throws if the id is missing or the view has the
 * wrong type, so the layout must hold every bound id. unbind undoes everything once: it nulls the
 * target's view fields, detaches the four click listeners and drops the stored views, and a second
 * call throws.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class SchoolCompareActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SchoolCompareActivity target;

  /**
   * Stored only so unbind can remove this view's click listener; the three click views below are
   * kept for the same reason.
   */
  private View imgbtnBackClickView;

  private View tvNullClickView;

  private View llYearClickView;

  private View showChartImgClickView;

  @UiThread
  public SchoolCompareActivity_ViewBinding(SchoolCompareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolCompareActivity_ViewBinding(final SchoolCompareActivity target, View source) {
    this.target = target;

    View view;
    // A view that fills a field and also takes a click is fetched first and then cast, so the same
    // View can be stored for unbind; the message names the field and method for error reports.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackClickView = view;
    // DebouncingOnClickListener calls doClick, which forwards to the shared onViewClicked, and
    // that method tells the four views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no click are found and type-checked in a single call.
    target.imgNull = Utils.findRequiredViewAsType(source, R.id.img_null, "field 'imgNull'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_null, "field 'tvNull' and method 'onViewClicked'");
    target.tvNull = Utils.castView(view, R.id.tv_null, "field 'tvNull'", TextView.class);
    tvNullClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_year, "field 'llYear' and method 'onViewClicked'");
    target.llYear = Utils.castView(view, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    llYearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdealArea = Utils.findRequiredViewAsType(source, R.id.tv_ideal_area, "field 'tvIdealArea'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvItem0 = Utils.findRequiredViewAsType(source, R.id.tv_item0, "field 'tvItem0'", TextView.class);
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tvItem3'", TextView.class);
    target.tvItem4 = Utils.findRequiredViewAsType(source, R.id.tv_item4, "field 'tvItem4'", TextView.class);
    target.tvItem5 = Utils.findRequiredViewAsType(source, R.id.tv_item5, "field 'tvItem5'", TextView.class);
    target.tvItem6 = Utils.findRequiredViewAsType(source, R.id.tv_item6, "field 'tvItem6'", TextView.class);
    target.tvItem7 = Utils.findRequiredViewAsType(source, R.id.tv_item7, "field 'tvItem7'", TextView.class);
    target.tvItem8 = Utils.findRequiredViewAsType(source, R.id.tv_item8, "field 'tvItem8'", TextView.class);
    target.tvItem9 = Utils.findRequiredViewAsType(source, R.id.tv_item9, "field 'tvItem9'", TextView.class);
    target.tvItem10 = Utils.findRequiredViewAsType(source, R.id.tv_item10, "field 'tvItem10'", TextView.class);
    target.tvItem11 = Utils.findRequiredViewAsType(source, R.id.tv_item11, "field 'tvItem11'", TextView.class);
    target.tvItem12 = Utils.findRequiredViewAsType(source, R.id.tv_item12, "field 'tvItem12'", TextView.class);
    target.tvItem13 = Utils.findRequiredViewAsType(source, R.id.tv_item13, "field 'tvItem13'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.show_chart_img, "field 'showChartImg' and method 'onViewClicked'");
    target.showChartImg = Utils.castView(view, R.id.show_chart_img, "field 'showChartImg'", ImageView.class);
    showChartImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolCompareActivity target = this.target;
    // Checking target before clearing it makes a repeated unbind throw an IllegalStateException
    // instead of running the null assignments again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.imgNull = null;
    target.tvNull = null;
    target.tvYear = null;
    target.llYear = null;
    target.tvIdealArea = null;
    target.tvSubject = null;
    target.tvItem0 = null;
    target.tvItem1 = null;
    target.tvItem2 = null;
    target.tvItem3 = null;
    target.tvItem4 = null;
    target.tvItem5 = null;
    target.tvItem6 = null;
    target.tvItem7 = null;
    target.tvItem8 = null;
    target.tvItem9 = null;
    target.tvItem10 = null;
    target.tvItem11 = null;
    target.tvItem12 = null;
    target.tvItem13 = null;
    target.recyclerView = null;
    target.llShow = null;
    target.showChartImg = null;

    // Setting the listeners to null stops the views from holding the activity through the
    // anonymous listeners that call target.
    imgbtnBackClickView.setOnClickListener(null);
    imgbtnBackClickView = null;
    tvNullClickView.setOnClickListener(null);
    tvNullClickView = null;
    llYearClickView.setOnClickListener(null);
    llYearClickView = null;
    showChartImgClickView.setOnClickListener(null);
    showChartImgClickView = null;
  }
}
