/*
 * Connects SelectedClassCareerPlanningAnswerActivity's annotated fields and its click handler to
 * real views. The constructor finds each required view under the source root, casts it to the
 * field's type and assigns it. It attaches debounced listeners to the back image and the submit
 * button, and both of them call onViewClicked with the clicked view. unbind clears the fields and
 * listeners, and a repeated call throws.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class SelectedClassCareerPlanningAnswerActivity_ViewBinding implements Unbinder {
  private SelectedClassCareerPlanningAnswerActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View imgbtnBackView;

  private View buttonView;

  @UiThread
  public SelectedClassCareerPlanningAnswerActivity_ViewBinding(
      SelectedClassCareerPlanningAnswerActivity target) {
    // The decor view is the lookup root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedClassCareerPlanningAnswerActivity_ViewBinding(
      final SelectedClassCareerPlanningAnswerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageView.class);
    imgbtnBackView = view;
    // Both listeners pass the clicked view p0, which lets the activity's single handler choose the
    // action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or if the view is not of the requested
    // class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll is bound even though it has no click handler.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedClassCareerPlanningAnswerActivity target = this.target;
    // target is nulled first, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.recyclerView = null;
    target.tvNum = null;
    target.button = null;
    target.ll = null;

    // The listeners are removed because they capture the activity, which the views would otherwise
    // keep referencing.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
