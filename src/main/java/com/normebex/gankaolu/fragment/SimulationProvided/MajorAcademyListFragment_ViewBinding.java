/*
 * Fills the fragment's list field and refresh layout field from the views with those ids in
 * source, and clears both on unbind. The constructor must run on the UI thread before the fragment
 * uses either field. After unbind both are null, so fragment code touching them must not run
 * later.
 */
package com.normebex.gankaolu.fragment.SimulationProvided;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.normebex.gankaolu.R;

public class MajorAcademyListFragment_ViewBinding implements Unbinder {
  private MajorAcademyListFragment target;

  @UiThread
  public MajorAcademyListFragment_ViewBinding(MajorAcademyListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorAcademyListFragment target = this.target;
    // Only one unbind is allowed; the reference is cleared next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
