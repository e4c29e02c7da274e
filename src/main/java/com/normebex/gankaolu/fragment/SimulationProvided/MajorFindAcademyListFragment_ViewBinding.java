/*
 * Finds the four views of MajorFindAcademyListFragment by id in the inflated layout and stores
 * them in its fields; unbind clears those fields again.
 */
package com.normebex.gankaolu.fragment.SimulationProvided;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.normebex.gankaolu.R;

public class MajorFindAcademyListFragment_ViewBinding implements Unbinder {
  private MajorFindAcademyListFragment target;

  @UiThread
  public MajorFindAcademyListFragment_ViewBinding(MajorFindAcademyListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorFindAcademyListFragment target = this.target;
    // unbind works only once: it drops the target first, so a second call throws instead of
    // clearing a stale reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what the fragment's request callbacks detect through their recyclerView ==
    // null checks.
    target.searchEt = null;
    target.numTv = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
