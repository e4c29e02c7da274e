/*
 * Binds twelve views of fragment3's layout to its fields. Clicks on the subject, year and province
 * rows, the name box and the search button all go to onViewClicked. Each lookup fails at once with
 * a message naming the field if the id is absent or the view has the wrong type. The five
 * clickable views are also held here, because unbind must detach their listeners after nulling the
 * fragment's fields. unbind works once and throws on any later call.
 */
package com.normebex.gankaolu.fragment.GaoKaoQuery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.normebex.gankaolu.R;

public class fragment3_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and unbind; unbind uses null to detect that it already
   * ran.
   */
  private fragment3 target;

  private View llSubClickView;

  private View llYearClickView;

  private View llLocalClickView;

  private View etNameClickView;

  private View btnSearchClickView;

  @UiThread
  public fragment3_ViewBinding(final fragment3 target, View source) {
    this.target = target;

    View view;
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener. The error message then names both if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_sub, "field 'llSub' and method 'onViewClicked'");
    target.llSub = Utils.castView(view, R.id.ll_sub, "field 'llSub'", LinearLayout.class);
    llSubClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // posted through, so a quick double tap calls onViewClicked once.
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
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_local, "field 'llLocal' and method 'onViewClicked'");
    target.llLocal = Utils.castView(view, R.id.ll_local, "field 'llLocal'", LinearLayout.class);
    llLocalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onViewClicked'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    etNameClickView = view;
    // The name box gets a click listener too, and its clicks reach the et_name case, which does
    // nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // ll has no listener, so unbind only nulls the field.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragment3 target = this.target;
    // A second unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProvince = null;
    target.tvSub = null;
    target.llSub = null;
    target.tvYear = null;
    target.llYear = null;
    target.tvLocal = null;
    target.llLocal = null;
    target.etName = null;
    target.btnSearch = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll = null;

    // The anonymous listeners capture target. Removing them stops these views from keeping the
    // fragment reachable, and the held references are dropped afterwards.
    llSubClickView.setOnClickListener(null);
    llSubClickView = null;
    llYearClickView.setOnClickListener(null);
    llYearClickView = null;
    llLocalClickView.setOnClickListener(null);
    llLocalClickView = null;
    etNameClickView.setOnClickListener(null);
    etNameClickView = null;
    btnSearchClickView.setOnClickListener(null);
    btnSearchClickView = null;
  }
}
