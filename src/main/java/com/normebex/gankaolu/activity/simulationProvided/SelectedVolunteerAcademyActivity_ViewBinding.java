/*
 * Wires the activity's fields to views in its content layout by id. It attaches debounced click
 * listeners to the back, notice, subject and batch views, all routed to onViewClicked. Those four
 * views are kept so unbind can detach their listeners and null every field. Construct it after
 * setContentView, because lookups fail if the views are absent, and unbind it at most once.
 */
package com.normebex.gankaolu.activity.simulationProvided;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class SelectedVolunteerAcademyActivity_ViewBinding implements Unbinder {
  private SelectedVolunteerAcademyActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these four views.
   */
  private View batchBtnView;

  private View imgbtnBackView;

  private View noticeTvView;

  private View subRlView;

  @UiThread
  public SelectedVolunteerAcademyActivity_ViewBinding(SelectedVolunteerAcademyActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedVolunteerAcademyActivity_ViewBinding(final SelectedVolunteerAcademyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // handler method.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageView.class);
    imgbtnBackView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not, for
    // example, send two score submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which checks presence and type in
    // one call.
    target.imgTimes = Utils.findRequiredViewAsType(source, R.id.img_times, "field 'imgTimes'", ImageView.class);
    target.timesTv = Utils.findRequiredViewAsType(source, R.id.times_tv, "field 'timesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notice_tv, "field 'noticeTv' and method 'onViewClicked'");
    target.noticeTv = Utils.castView(view, R.id.notice_tv, "field 'noticeTv'", TextView.class);
    noticeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.subTv = Utils.findRequiredViewAsType(source, R.id.sub_tv, "field 'subTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sub_rl, "field 'subRl' and method 'onViewClicked'");
    target.subRl = Utils.castView(view, R.id.sub_rl, "field 'subRl'", RelativeLayout.class);
    subRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.scoreEt = Utils.findRequiredViewAsType(source, R.id.score_et, "field 'scoreEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.batch_btn, "field 'batchBtn' and method 'onViewClicked'");
    target.batchBtn = Utils.castView(view, R.id.batch_btn, "field 'batchBtn'", Button.class);
    batchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedVolunteerAcademyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the guard above.
    this.target = null;

    target.imgbtnBack = null;
    target.imgTimes = null;
    target.timesTv = null;
    target.noticeTv = null;
    target.subTv = null;
    target.subRl = null;
    target.scoreEt = null;
    target.batchBtn = null;
    target.recyclerView = null;

    // Each listener captures the activity, so detaching it stops the views from keeping the
    // activity reachable.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    noticeTvView.setOnClickListener(null);
    noticeTvView = null;
    subRlView.setOnClickListener(null);
    subRlView = null;
    batchBtnView.setOnClickListener(null);
    batchBtnView = null;
  }
}
