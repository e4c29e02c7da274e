/*
 * Binds the views of a fragment2 layout to that fragment's fields and sends clicks on the subject
 * and year rows to its onViewClicked. The constructor looks up each view by id under the given
 * root. A lookup fails with a message naming the field if the id is absent or the view has the
 * wrong type. The two clickable rows are also kept here so that unbind can detach their listeners
 * after it has nulled the fragment's fields.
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

public class fragment2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. Once it is null the binding is spent, so a
   * second unbind throws.
   */
  private fragment2 target;

  private View llSubClickView;

  private View llYearClickView;

  @UiThread
  public fragment2_ViewBinding(final fragment2 target, View source) {
    this.target = target;

    View view;
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sub, "field 'llSub' and method 'onViewClicked'");
    target.llSub = Utils.castView(view, R.id.ll_sub, "field 'llSub'", LinearLayout.class);
    llSubClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // posted through, so a quick double tap reaches onViewClicked only once.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocal = null;
    target.tvSub = null;
    target.llSub = null;
    target.tvYear = null;
    target.llYear = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // The anonymous listeners capture target. Removing them stops the row views from keeping the
    // fragment reachable.
    llSubClickView.setOnClickListener(null);
    llSubClickView = null;
    llYearClickView.setOnClickListener(null);
    llYearClickView = null;
  }
}
