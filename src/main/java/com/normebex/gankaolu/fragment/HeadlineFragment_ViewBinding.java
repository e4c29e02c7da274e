/*
 * Fills HeadlineFragment's four view fields with views looked up by id in the given root, failing
 * if an id is missing or has the wrong type. unbind sets those fields back to null.
 */
package com.normebex.gankaolu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.normebex.gankaolu.R;

public class HeadlineFragment_ViewBinding implements Unbinder {
  private HeadlineFragment target;

  @UiThread
  public HeadlineFragment_ViewBinding(HeadlineFragment target, View source) {
    this.target = target;

    target.tvAcademyName = Utils.findRequiredViewAsType(source, R.id.tv_academy_name, "field 'tvAcademyName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlineFragment target = this.target;
    // The target reference is cleared on the first call, so a second unbind throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAcademyName = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.banner = null;
  }
}
