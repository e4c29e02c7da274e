/*
 * Connects SelectSubjectFromMajorExamineActivity's annotated fields and its back-button handler to
 * real views. The constructor looks up each required view under the source root and assigns it to
 * the activity field. It routes clicks on the back image through a DebouncingOnClickListener to
 * onViewClicked. unbind nulls those fields and detaches the listener, and it can succeed only
 * once.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class SelectSubjectFromMajorExamineActivity_ViewBinding implements Unbinder {
  private SelectSubjectFromMajorExamineActivity target;

  /**
   * The back view is kept so that unbind can remove its click listener.
   */
  private View imgbtnBackView;

  @UiThread
  public SelectSubjectFromMajorExamineActivity_ViewBinding(
      SelectSubjectFromMajorExamineActivity target) {
    // The window's decor view is used as the lookup root, so the view must already be inflated;
    // the activity calls bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSubjectFromMajorExamineActivity_ViewBinding(
      final SelectSubjectFromMajorExamineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent. The description string names the field and the
    // method in that failure message.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageView.class);
    imgbtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSubjectFromMajorExamineActivity target = this.target;
    // A second unbind call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.recyclerView = null;
    target.numTv = null;

    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
  }
}
