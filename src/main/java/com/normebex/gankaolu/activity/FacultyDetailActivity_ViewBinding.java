/*
 * Binds the faculty detail screen's back button, text view and list from a view tree into
 * FacultyDetailActivity's fields. Back-button clicks go to the activity's no-argument
 * onViewClicked. The constructor does every lookup and attaches the listener; unbind clears the
 * fields and the listener, and throws if it is called a second time.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class FacultyDetailActivity_ViewBinding implements Unbinder {
  private FacultyDetailActivity target;

  private View imgbtnBackView;

  @UiThread
  public FacultyDetailActivity_ViewBinding(FacultyDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacultyDetailActivity_ViewBinding(final FacultyDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    // Kept separately so unbind can still detach the listener after the activity's field has been
    // cleared.
    imgbtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacultyDetailActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind fail here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.textView = null;
    target.recyclerView = null;

    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
  }
}
