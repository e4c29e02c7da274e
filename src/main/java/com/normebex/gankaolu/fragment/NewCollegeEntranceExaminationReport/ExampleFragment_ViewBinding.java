/*
 * Binds ExampleFragment's list in fragment_new_college_entrance_examination_example (written in
 * the generated style of the bindings beside it).
 */
package com.normebex.gankaolu.fragment.NewCollegeEntranceExaminationReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

/**
 * Binds ExampleFragment's single RecyclerView and releases it; this class holds the fragment only
 * from construction until unbind.
 */
public class ExampleFragment_ViewBinding implements Unbinder {
  private ExampleFragment target;

  @UiThread
  public ExampleFragment_ViewBinding(final ExampleFragment target, View source) {
    this.target = target;

    // Throws, with the field name in the message, if recyclerView is missing from the root view or
    // is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExampleFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
