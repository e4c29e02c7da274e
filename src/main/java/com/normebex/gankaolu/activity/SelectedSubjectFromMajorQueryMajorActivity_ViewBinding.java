/*
 * Binds SelectedSubjectFromMajorQueryMajorActivity's views in activity_select_major_from_subject
 * and routes the filter rows, the button and the back image to onViewClicked (written in the
 * generated style of the bindings beside it).
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity until unbind, plus one view for each clickable control so that each listener
 * can be removed afterwards.
 */
public class SelectedSubjectFromMajorQueryMajorActivity_ViewBinding implements Unbinder {
  private SelectedSubjectFromMajorQueryMajorActivity target;

  /**
   * Each of these six fields mirrors a clickable view also stored on the activity; they are needed
   * because unbind nulls the activity's fields before it detaches the listeners.
   */
  private View llAcademyAreaView;

  private View llAcademyTypeView;

  private View llAcademyOfTheLabelView;

  private View llAcademyAffiliatedView;

  private View buttonView;

  private View imgbtnBackView;

  @UiThread
  public SelectedSubjectFromMajorQueryMajorActivity_ViewBinding(SelectedSubjectFromMajorQueryMajorActivity target) {
    // With no source given, lookups search the activity's whole window through its decor view, so
    // the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedSubjectFromMajorQueryMajorActivity_ViewBinding(final SelectedSubjectFromMajorQueryMajorActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view takes the same four steps: find it as a plain View (a missing id
    // throws), cast it into the activity's field (a wrong type throws), keep it here, then attach
    // a listener that forwards the clicked view to onViewClicked, which tells the views apart by
    // id.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageView.class);
    imgbtnBackView = view;
    // The anonymous listener captures the final target parameter, not this.target, so it keeps
    // calling the activity after unbind clears the field, until the listener itself is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvArea, tvType, tvLabel and tvSubjection are bound without listeners; of the filter views,
    // only the four LinearLayout rows get click listeners.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_academy_area, "field 'llAcademyArea' and method 'onViewClicked'");
    target.llAcademyArea = Utils.castView(view, R.id.ll_academy_area, "field 'llAcademyArea'", LinearLayout.class);
    llAcademyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_academy_type, "field 'llAcademyType' and method 'onViewClicked'");
    target.llAcademyType = Utils.castView(view, R.id.ll_academy_type, "field 'llAcademyType'", LinearLayout.class);
    llAcademyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_academy_of_the_label, "field 'llAcademyOfTheLabel' and method 'onViewClicked'");
    target.llAcademyOfTheLabel = Utils.castView(view, R.id.ll_academy_of_the_label, "field 'llAcademyOfTheLabel'", LinearLayout.class);
    llAcademyOfTheLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubjection = Utils.findRequiredViewAsType(source, R.id.tv_subjection, "field 'tvSubjection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_academy_affiliated, "field 'llAcademyAffiliated' and method 'onViewClicked'");
    target.llAcademyAffiliated = Utils.castView(view, R.id.ll_academy_affiliated, "field 'llAcademyAffiliated'", LinearLayout.class);
    llAcademyAffiliatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.horizonScrollview = Utils.findRequiredViewAsType(source, R.id.horizonScrollview, "field 'horizonScrollview'", HorizontalScrollView.class);
    // The six text views with ids tv_2_1 through tv_2_6 map to the fields tv21 through tv26.
    target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv_2_1, "field 'tv21'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_2_2, "field 'tv22'", TextView.class);
    target.tv23 = Utils.findRequiredViewAsType(source, R.id.tv_2_3, "field 'tv23'", TextView.class);
    target.tv24 = Utils.findRequiredViewAsType(source, R.id.tv_2_4, "field 'tv24'", TextView.class);
    target.tv25 = Utils.findRequiredViewAsType(source, R.id.tv_2_5, "field 'tv25'", TextView.class);
    target.tv26 = Utils.findRequiredViewAsType(source, R.id.tv_2_6, "field 'tv26'", TextView.class);
    // The remaining views are bound without listeners, but each lookup is still required, so the
    // layout must contain every id used here or binding throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.step3Ll = Utils.findRequiredViewAsType(source, R.id.step3_ll, "field 'step3Ll'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedSubjectFromMajorQueryMajorActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field nulling comes first; the listener removal below uses only this class's own view
    // fields, which are still set at that point.
    target.imgbtnBack = null;
    target.tvTitle = null;
    target.button = null;
    target.tvArea = null;
    target.llAcademyArea = null;
    target.tvType = null;
    target.llAcademyType = null;
    target.tvLabel = null;
    target.llAcademyOfTheLabel = null;
    target.tvSubjection = null;
    target.llAcademyAffiliated = null;
    target.ll = null;
    target.horizonScrollview = null;
    target.tv21 = null;
    target.tv22 = null;
    target.tv23 = null;
    target.tv24 = null;
    target.tv25 = null;
    target.tv26 = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.step3Ll = null;
    target.ll1 = null;
    target.ll2 = null;
    target.all = null;

    // Removing each listener drops the anonymous listener and, with it, the reference it captured
    // to the activity.
    llAcademyAreaView.setOnClickListener(null);
    llAcademyAreaView = null;
    llAcademyTypeView.setOnClickListener(null);
    llAcademyTypeView = null;
    llAcademyOfTheLabelView.setOnClickListener(null);
    llAcademyOfTheLabelView = null;
    llAcademyAffiliatedView.setOnClickListener(null);
    llAcademyAffiliatedView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
  }
}
