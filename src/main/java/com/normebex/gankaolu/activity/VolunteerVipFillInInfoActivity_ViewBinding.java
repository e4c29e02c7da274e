/*
 * Fills the fields of VolunteerVipFillInInfoActivity with the form views of its layout. It sends
 * clicks from eight views to that activity's single onViewClicked, which must tell them apart by
 * view id: the back button, the boy and girl rows, the location, subject, ideal area and major
 * batch rows, and the confirm button. Text inputs, radio buttons, labels and the two
 * TagFlowLayouts are bound as fields only, with no listeners. The constructor needs the layout
 * already set. unbind nulls every field, then detaches the eight listeners, and throws if called a
 * second time.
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

public class VolunteerVipFillInInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the marker that bindings are still
   * live.
   */
  private VolunteerVipFillInInfoActivity target;

  /**
   * One reference is kept per clickable view so unbind can remove its listener after the
   * activity's own field for that view has been nulled.
   */
  private View imgbtnBackView;
  private View rlBoyView;
  private View rlGirlView;
  private View llLocationView;
  private View llSubjectView;
  private View llIdealAreaView;
  private View btnConfirmView;
  private View llMajorBatchView;

  @UiThread
  public VolunteerVipFillInInfoActivity_ViewBinding(VolunteerVipFillInInfoActivity target) {
    // Searches from the window decor view, which covers everything set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerVipFillInInfoActivity_ViewBinding(
      final VolunteerVipFillInInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the field, kept for unbind, then
    // given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    // The radio button itself gets no listener here; the click binding is on the enclosing rl_boy
    // row.
    target.radioBoy = Utils.findRequiredViewAsType(source, R.id.radio_boy, "field 'radioBoy'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_boy, "field 'rlBoy' and method 'onViewClicked'");
    target.rlBoy = Utils.castView(view, R.id.rl_boy, "field 'rlBoy'", RelativeLayout.class);
    rlBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The girl option uses the same pairing: radio_girl is a field only and rl_girl is the
    // clickable row.
    target.radioGirl = Utils.findRequiredViewAsType(source, R.id.radio_girl, "field 'radioGirl'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_girl, "field 'rlGirl' and method 'onViewClicked'");
    target.rlGirl = Utils.castView(view, R.id.rl_girl, "field 'rlGirl'", RelativeLayout.class);
    rlGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Label and row pairs: tv_location holds the text while ll_location receives the click.
    // Subject, ideal area and major batch follow the same pattern.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_subject, "field 'llSubject' and method 'onViewClicked'");
    target.llSubject = Utils.castView(view, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
    llSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The score, ranking, phone, school and plan inputs are fields only, so the activity must read
    // their values from the views itself.
    target.scoreEt = Utils.findRequiredViewAsType(source, R.id.scoreEt, "field 'scoreEt'", EditText.class);
    target.rankingEt = Utils.findRequiredViewAsType(source, R.id.rankingEt, "field 'rankingEt'", EditText.class);
    target.tvIdealArea = Utils.findRequiredViewAsType(source, R.id.tv_ideal_area, "field 'tvIdealArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ideal_area, "field 'llIdealArea' and method 'onViewClicked'");
    target.llIdealArea = Utils.castView(view, R.id.ll_ideal_area, "field 'llIdealArea'", LinearLayout.class);
    llIdealAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
    // TagFlowLayout comes from the com.zhy flowlayout library. Two are bound, tf_university here
    // and tf_major below, and neither gets a listener here.
    target.tfUniversity = Utils.findRequiredViewAsType(source, R.id.tf_university, "field 'tfUniversity'", TagFlowLayout.class);
    target.etPlan = Utils.findRequiredViewAsType(source, R.id.et_plan, "field 'etPlan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Each DebouncingOnClickListener ignores clicks that arrive before the previous one is
    // handled, so a double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_major_batch and tf_major sit beside the clickable ll_major_batch row bound just after
    // them.
    target.tvMajorBatch = Utils.findRequiredViewAsType(source, R.id.tv_major_batch, "field 'tvMajorBatch'", TextView.class);
    target.tfMajor = Utils.findRequiredViewAsType(source, R.id.tf_major, "field 'tfMajor'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_major_batch, "field 'llMajorBatch' and method 'onViewClicked'");
    target.llMajorBatch = Utils.castView(view, R.id.ll_major_batch, "field 'llMajorBatch'", LinearLayout.class);
    llMajorBatchView = view;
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
    VolunteerVipFillInInfoActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field, clickable or not, is reset to null here; the listeners are handled
    // afterwards through the kept view references.
    target.imgbtnBack = null;
    target.nameEt = null;
    target.radioBoy = null;
    target.rlBoy = null;
    target.radioGirl = null;
    target.rlGirl = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.tvSubject = null;
    target.llSubject = null;
    target.scoreEt = null;
    target.rankingEt = null;
    target.tvIdealArea = null;
    target.llIdealArea = null;
    target.phoneEt = null;
    target.etSchool = null;
    target.tfUniversity = null;
    target.etPlan = null;
    target.btnConfirm = null;
    target.tvMajorBatch = null;
    target.tfMajor = null;
    target.llMajorBatch = null;

    // Removing each listener drops the anonymous class's reference to target, so these views no
    // longer keep the activity reachable.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    rlBoyView.setOnClickListener(null);
    rlBoyView = null;
    rlGirlView.setOnClickListener(null);
    rlGirlView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llSubjectView.setOnClickListener(null);
    llSubjectView = null;
    llIdealAreaView.setOnClickListener(null);
    llIdealAreaView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llMajorBatchView.setOnClickListener(null);
    llMajorBatchView = null;
  }
}
