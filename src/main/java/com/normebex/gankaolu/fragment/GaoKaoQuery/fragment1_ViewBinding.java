/*
 * Binds fragment1's view fields from the inflated layout by id and routes clicks on the year row
 * to onViewClicked through a debouncing click listener. unbind nulls every bound field and removes
 * that listener. After unbind, the fragment's callbacks see recyclerView as null. A second call to
 * unbind throws IllegalStateException.
 */
package com.normebex.gankaolu.fragment.GaoKaoQuery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.normebex.gankaolu.R;

public class fragment1_ViewBinding implements Unbinder {
  private fragment1 target;

  /**
   * Kept so that unbind can detach the click listener from the year row.
   */
  private View llYearView;

  @UiThread
  public fragment1_ViewBinding(final fragment1 target, View source) {
    this.target = target;

    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    View view;
    // One lookup serves both the llYear field and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_year, "field 'llYear' and method 'onViewClicked'");
    target.llYear = Utils.castView(view, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    llYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragment1 target = this.target;
    // target is set to null below, so this check stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocal = null;
    target.tvYear = null;
    target.llYear = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    llYearView.setOnClickListener(null);
    llYearView = null;
  }
}
