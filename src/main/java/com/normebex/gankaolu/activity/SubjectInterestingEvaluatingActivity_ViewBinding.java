/*
 * Binds SubjectInterestingEvaluatingActivity's views in activity_subject_interesting_evaluating
 * and routes the back image and the button to onViewClicked (written in the generated style of
 * the bindings beside it).
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class SubjectInterestingEvaluatingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which guards against unbinding twice.
   */
  private SubjectInterestingEvaluatingActivity target;

  /**
   * Both clickable views are kept so that unbind can take their listeners off.
   */
  private View imgbtnBackView;

  private View buttonView;

  @UiThread
  public SubjectInterestingEvaluatingActivity_ViewBinding(SubjectInterestingEvaluatingActivity target) {
    // The default source is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectInterestingEvaluatingActivity_ViewBinding(final SubjectInterestingEvaluatingActivity target, View source) {
    this.target = target;

    View view;
    // The back control is an ImageView here, and castView checks that the found view really is
    // one.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageView.class);
    imgbtnBackView = view;
    // Both listeners call the same onViewClicked(View), which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView and the count TextView are only looked up and cast; they get no listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    // The debouncing listener drops repeat taps in quick succession, so one fast double tap cannot
    // start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectInterestingEvaluatingActivity target = this.target;
    // A second unbind throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.recyclerView = null;
    target.tvNum = null;
    target.button = null;

    // Taking the listeners off stops the views from holding the activity through them.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
