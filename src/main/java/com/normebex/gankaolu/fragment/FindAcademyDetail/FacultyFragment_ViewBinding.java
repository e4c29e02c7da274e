/*
 * Fills FacultyFragment's textView and recyclerView from the given root view and clears both on
 * unbind. Each lookup is required: the constructor throws if the id is absent or the view has
 * another type.
 */
package com.normebex.gankaolu.fragment.FindAcademyDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class FacultyFragment_ViewBinding implements Unbinder {
  private FacultyFragment target;

  @UiThread
  public FacultyFragment_ViewBinding(FacultyFragment target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacultyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be collected while the fragment instance lives on.
    target.textView = null;
    target.recyclerView = null;
  }
}
