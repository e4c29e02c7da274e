/*
 * Binds the fragment's view fields to views found by id in the inflated layout and sets them back
 * to null on unbind.
 */
package com.normebex.gankaolu.fragment.SimulationProvided;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class ExampleFragment_ViewBinding implements Unbinder {
  private ExampleFragment target;

  @UiThread
  public ExampleFragment_ViewBinding(ExampleFragment target, View source) {
    this.target = target;

    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_back, "field 'imgbtnBack'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.topBarRv = Utils.findRequiredViewAsType(source, R.id.top_bar_rv, "field 'topBarRv'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExampleFragment target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding no longer holds a
    // reference to the fragment.
    this.target = null;

    target.imgbtnBack = null;
    target.tvArea = null;
    target.tvScore = null;
    target.tvSubject = null;
    target.nameTv = null;
    target.topBarRv = null;
    target.recyclerView = null;
    target.rl = null;
  }
}
