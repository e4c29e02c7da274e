/*
 * Connects the views of VolunteerReportedConfirmActivity's layout to the activity's fields and
 * sends clicks on eight of them to one handler, onViewClicked(View). The constructor finds each
 * required view under a root view and casts it to its field's type. For a clickable view it also
 * keeps the view in a private field and attaches a listener that passes the clicked view on, so
 * the handler can tell the eight apart by id. unbind reverses all of this and may run only once
 * per instance.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The target reference doubles as the live flag: non-null from construction until unbind, null
 * afterwards.
 */
public class VolunteerReportedConfirmActivity_ViewBinding implements Unbinder {
  private VolunteerReportedConfirmActivity target;

  /**
   * Each ...Click field holds the same view that received a listener in the constructor. It is
   * kept only so unbind can detach that listener. There are eight of these, one per listener.
   */
  private View imgbtnBackClick;
  private View radioScienceRlClick;
  private View radioArtsRlClick;
  private View llSelect3Click;
  private View llIdealAreaClick;
  private View batchLlClick;
  private View btnUpdateClick;
  private View btnNextClick;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. The
   * content view must already be set, or the required lookups fail.
   */
  @UiThread
  public VolunteerReportedConfirmActivity_ViewBinding(VolunteerReportedConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For each clickable view the steps run in this order: find the required view, cast it to the
   * field type, remember it for unbind, then attach the listener.
   */
  @UiThread
  public VolunteerReportedConfirmActivity_ViewBinding(final VolunteerReportedConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackClick = view;
    // A DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view p0, so onViewClicked has
        // to branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    // Plain fields are found and cast in one call. A missing id or a view of the wrong type
    // throws, and the message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    // radioScience is bound only as a field. Clicks are taken on radioScienceRl, not on the radio
    // button itself.
    target.radioScience = Utils.findRequiredViewAsType(source, R.id.radio_science, "field 'radioScience'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.radio_science_rl, "field 'radioScienceRl' and method 'onViewClicked'");
    target.radioScienceRl = Utils.castView(view, R.id.radio_science_rl, "field 'radioScienceRl'", RelativeLayout.class);
    radioScienceRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioArts = Utils.findRequiredViewAsType(source, R.id.radio_arts, "field 'radioArts'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.radio_arts_rl, "field 'radioArtsRl' and method 'onViewClicked'");
    target.radioArtsRl = Utils.castView(view, R.id.radio_arts_rl, "field 'radioArtsRl'", RelativeLayout.class);
    radioArtsRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelect3 = Utils.findRequiredViewAsType(source, R.id.tv_select_3, "field 'tvSelect3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_3, "field 'llSelect3' and method 'onViewClicked'");
    target.llSelect3 = Utils.castView(view, R.id.ll_select_3, "field 'llSelect3'", LinearLayout.class);
    llSelect3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scoreEt = Utils.findRequiredViewAsType(source, R.id.scoreEt, "field 'scoreEt'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvIdealArea = Utils.findRequiredViewAsType(source, R.id.tv_ideal_area, "field 'tvIdealArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ideal_area, "field 'llIdealArea' and method 'onViewClicked'");
    target.llIdealArea = Utils.castView(view, R.id.ll_ideal_area, "field 'llIdealArea'", LinearLayout.class);
    llIdealAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rankingEt = Utils.findRequiredViewAsType(source, R.id.rankingEt, "field 'rankingEt'", EditText.class);
    target.batchTv = Utils.findRequiredViewAsType(source, R.id.batchTv, "field 'batchTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.batchLl, "field 'batchLl' and method 'onViewClicked'");
    target.batchLl = Utils.castView(view, R.id.batchLl, "field 'batchLl'", LinearLayout.class);
    batchLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageLl = Utils.findRequiredViewAsType(source, R.id.messageLl, "field 'messageLl'", LinearLayout.class);
    // tfUniversity is a TagFlowLayout. It gets no listener here; only the field is set.
    target.tfUniversity = Utils.findRequiredViewAsType(source, R.id.tf_university, "field 'tfUniversity'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    btnUpdateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears both the activity's view fields and this object's listener references. A second call
   * throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    VolunteerReportedConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else is cleared, so any later call fails at the check above
    // rather than working on half-cleared state.
    this.target = null;

    // Drops the activity's references to its views so they are not reached through the activity
    // after unbinding.
    target.imgbtnBack = null;
    target.title = null;
    target.nameEt = null;
    target.radioScience = null;
    target.radioScienceRl = null;
    target.radioArts = null;
    target.radioArtsRl = null;
    target.tvSelect3 = null;
    target.llSelect3 = null;
    target.scoreEt = null;
    target.tvLocation = null;
    target.tvIdealArea = null;
    target.llIdealArea = null;
    target.rankingEt = null;
    target.batchTv = null;
    target.batchLl = null;
    target.messageLl = null;
    target.tfUniversity = null;
    target.btnUpdate = null;
    target.ll = null;
    target.btnNext = null;

    // Removing each listener also removes the anonymous listener that referenced target, so the
    // views stop holding the activity. Each field is then nulled.
    imgbtnBackClick.setOnClickListener(null);
    imgbtnBackClick = null;
    radioScienceRlClick.setOnClickListener(null);
    radioScienceRlClick = null;
    radioArtsRlClick.setOnClickListener(null);
    radioArtsRlClick = null;
    llSelect3Click.setOnClickListener(null);
    llSelect3Click = null;
    llIdealAreaClick.setOnClickListener(null);
    llIdealAreaClick = null;
    batchLlClick.setOnClickListener(null);
    batchLlClick = null;
    btnUpdateClick.setOnClickListener(null);
    btnUpdateClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
  }
}
