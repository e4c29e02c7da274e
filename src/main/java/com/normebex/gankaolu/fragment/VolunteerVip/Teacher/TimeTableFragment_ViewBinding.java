/*
 * Connects TimeTableFragment's view fields to views in an inflated layout and disconnects them
 * later. The constructor looks up each id in source and writes the result into the target's
 * fields. unbind nulls the same seven fields and may succeed only once per instance.
 */
package com.normebex.gankaolu.fragment.VolunteerVip.Teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class TimeTableFragment_ViewBinding implements Unbinder {
  private TimeTableFragment target;

  @UiThread
  public TimeTableFragment_ViewBinding(TimeTableFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view is not of the
    // given class; the quoted field name identifies which lookup failed.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.recyclerViewAm = Utils.findRequiredViewAsType(source, R.id.recyclerView_am, "field 'recyclerViewAm'", RecyclerView.class);
    target.recyclerViewPm = Utils.findRequiredViewAsType(source, R.id.recyclerView_pm, "field 'recyclerViewPm'", RecyclerView.class);
    target.amLl = Utils.findRequiredViewAsType(source, R.id.am_ll, "field 'amLl'", LinearLayout.class);
    target.pmLl = Utils.findRequiredViewAsType(source, R.id.pm_ll, "field 'pmLl'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // pmLine is looked up as a plain View with no type cast, since the fragment only changes its
    // visibility.
    target.pmLine = Utils.findRequiredView(source, R.id.pm_line, "field 'pmLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTableFragment target = this.target;
    // A second call finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the local copy is what lets the method finish
    // nulling them.
    this.target = null;

    target.tvDate = null;
    target.recyclerViewAm = null;
    target.recyclerViewPm = null;
    target.amLl = null;
    target.pmLl = null;
    target.tvNoData = null;
    target.pmLine = null;
  }
}
