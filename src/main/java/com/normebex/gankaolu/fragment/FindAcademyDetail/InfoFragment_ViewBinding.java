/*
 * Connects an InfoFragment to its inflated layout. The constructor looks up each view by id, casts
 * it to the field's type and assigns it to the fragment, failing if a required view is missing.
 * Four containers (ll_year, ll_batch, ll_subject and show_rl) also get debounced click listeners
 * that pass the clicked view to target.onViewClicked, so the fragment tells them apart by id. The
 * same four views are kept in view1 to view4 so unbind can detach their listeners. unbind drops
 * every reference and may run only once.
 */
package com.normebex.gankaolu.fragment.FindAcademyDetail;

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

import com.github.mikephil.charting.charts.LineChart;
import com.normebex.gankaolu.R;

public class InfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as the marker that bindings are
   * already cleared.
   */
  private InfoFragment target;

  /**
   * Kept only so unbind can remove the ll_year listener; view2, view3 and view4 do the same for
   * ll_batch, ll_subject and show_rl.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the target field and
    // stored in one of view1 to view4.
    View view;
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart1, "field 'lineChart1'", LineChart.class);
    target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'lineChart2'", LineChart.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_year, "field 'llYear' and method 'onViewClicked'");
    target.llYear = Utils.castView(view, R.id.ll_year, "field 'llYear'", RelativeLayout.class);
    view1 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread re-enables
    // it, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_batch, "field 'llBatch' and method 'onViewClicked'");
    target.llBatch = Utils.castView(view, R.id.ll_batch, "field 'llBatch'", RelativeLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_subject, "field 'llSubject' and method 'onViewClicked'");
    target.llSubject = Utils.castView(view, R.id.ll_subject, "field 'llSubject'", RelativeLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAcademyScoreLocation = Utils.findRequiredViewAsType(source, R.id.tv_academy_score_location, "field 'tvAcademyScoreLocation'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvBestScore1 = Utils.findRequiredViewAsType(source, R.id.tv_best_score1, "field 'tvBestScore1'", TextView.class);
    target.tvLastScore1 = Utils.findRequiredViewAsType(source, R.id.tv_last_score1, "field 'tvLastScore1'", TextView.class);
    target.tvAverageScore1 = Utils.findRequiredViewAsType(source, R.id.tv_average_score1, "field 'tvAverageScore1'", TextView.class);
    target.tvScoreGap = Utils.findRequiredViewAsType(source, R.id.tv_score_gap, "field 'tvScoreGap'", TextView.class);
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_number1, "field 'tvNumber1'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    // Bound as a plain View because this field needs no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.show_rl, "field 'showRl' and method 'onViewClicked'");
    target.showRl = Utils.castView(view, R.id.show_rl, "field 'showRl'", RelativeLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recyclerView, "field 'imgRecyclerView'", ImageView.class);
    target.llAdmissionInformation = Utils.findRequiredViewAsType(source, R.id.ll_admission_information, "field 'llAdmissionInformation'", LinearLayout.class);
    target.imgBatch = Utils.findRequiredViewAsType(source, R.id.img_batch, "field 'imgBatch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFragment target = this.target;
    // A second unbind throws instead of running again on a fragment whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the fragment.
    this.target = null;

    target.lineChart1 = null;
    target.lineChart2 = null;
    target.tvYear = null;
    target.llYear = null;
    target.tvBatch = null;
    target.llBatch = null;
    target.tvSubject = null;
    target.llSubject = null;
    target.tvAcademyScoreLocation = null;
    target.tvNoData = null;
    target.tvBestScore1 = null;
    target.tvLastScore1 = null;
    target.tvAverageScore1 = null;
    target.tvScoreGap = null;
    target.tvNumber1 = null;
    target.tvShow = null;
    target.view = null;
    target.showRl = null;
    target.recyclerView = null;
    target.imgRecyclerView = null;
    target.llAdmissionInformation = null;
    target.imgBatch = null;

    // The listeners are removed explicitly because each anonymous listener captures target and
    // would keep the fragment reachable through its view.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
