/*
 * Fills SprintFragment1's recyclerView by id during onCreateView and empties it in unbind, called
 * from onDestroyView; between those two points the fragment's initWidget and refresh can use the
 * view.
 */
package com.normebex.gankaolu.fragment.RiskAssessment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class SprintFragment1_ViewBinding implements Unbinder {
  private SprintFragment1 target;

  @UiThread
  public SprintFragment1_ViewBinding(SprintFragment1 target, View source) {
    this.target = target;

    // If fragment_recommend lacks this id or the view under it is not a RecyclerView, binding
    // throws and onCreateView fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SprintFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
