/*
 * Connects the views of VolunteerReportedResultActivity's layout to its fields by id and sends
 * clicks on the back button to onViewClicked(), which takes no arguments. Only that button gets a
 * listener; it is kept in imgbtnBackClick so unbind can detach it. unbind clears every bound field
 * and may run only once.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class VolunteerReportedResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and checks it on entry.
   */
  private VolunteerReportedResultActivity target;

  /**
   * The one view that has a click listener, kept only so unbind can remove it.
   */
  private View imgbtnBackClick;

  /**
   * Searches the whole window through the decor view, so setContentView must already have run.
   */
  @UiThread
  public VolunteerReportedResultActivity_ViewBinding(VolunteerReportedResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or its view has the wrong type, with a message naming
   * the field.
   */
  @UiThread
  public VolunteerReportedResultActivity_ViewBinding(final VolunteerReportedResultActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed, because this activity's handler serves only the back
        // button and takes no parameter.
        target.onViewClicked();
      }
    });
    // The remaining views are found and cast in one call each, and get no listeners.
    target.tvAcademyName = Utils.findRequiredViewAsType(source, R.id.tv_academy_name, "field 'tvAcademyName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdealArea = Utils.findRequiredViewAsType(source, R.id.tv_ideal_area, "field 'tvIdealArea'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  /**
   * Nulls target first, so a second call throws. It then clears the activity's fields and detaches
   * the back button's listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    VolunteerReportedResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.tvAcademyName = null;
    target.tvName = null;
    target.tvIdealArea = null;
    target.tvLocation = null;
    target.tvBatch = null;
    target.tvSubject = null;
    target.tvScore = null;
    target.tvRanking = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.topImg = null;
    target.img = null;

    // Detaching the listener drops the anonymous listener's reference to target, so the button no
    // longer keeps the activity reachable.
    imgbtnBackClick.setOnClickListener(null);
    imgbtnBackClick = null;
  }
}
