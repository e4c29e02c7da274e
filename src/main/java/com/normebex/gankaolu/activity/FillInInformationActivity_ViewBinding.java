/*
 * Connects the information form's views to FillInInformationActivity and stores each in one of its
 * fields. These are the name, school and grade inputs, the text views showing the chosen location,
 * grade, subject, language and ideal area, the rows holding them, and the confirm button. The five
 * rows and the button all call the same onViewClicked(v), so the activity tells them apart by the
 * clicked view. The layout must be in place before construction, and unbind reverses the binding
 * exactly once.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FillInInformationActivity_ViewBinding implements Unbinder {
  private FillInInformationActivity target;

  /**
   * The six View fields from here on hold the clickable views, so unbind can remove their
   * listeners apart from the activity's typed fields.
   */
  private View llLocationView;

  private View llGradeView;

  private View llSubjectView;

  private View llLanguageView;

  private View llIdealAreaView;

  private View btnConfirmView;

  @UiThread
  public FillInInformationActivity_ViewBinding(FillInInformationActivity target) {
    // Uses the window's decor view as the search root, so call it after the content view is set,
    // or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillInInformationActivity_ViewBinding(final FillInInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with this description if the id is missing from the layout or the
    // view has another type, so layout edits must keep every id and type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the plain
    // View is also needed for the listener and for llLocationView.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", AutoLinearLayout.class);
    llLocationView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onViewClicked'");
    target.llGrade = Utils.castView(view, R.id.ll_grade, "field 'llGrade'", AutoLinearLayout.class);
    llGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_subject, "field 'llSubject' and method 'onViewClicked'");
    target.llSubject = Utils.castView(view, R.id.ll_subject, "field 'llSubject'", AutoLinearLayout.class);
    llSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etGrade = Utils.findRequiredViewAsType(source, R.id.et_grade, "field 'etGrade'", EditText.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_language, "field 'llLanguage' and method 'onViewClicked'");
    target.llLanguage = Utils.castView(view, R.id.ll_language, "field 'llLanguage'", AutoLinearLayout.class);
    llLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIdealArea = Utils.findRequiredViewAsType(source, R.id.tv_ideal_area, "field 'tvIdealArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ideal_area, "field 'llIdealArea' and method 'onViewClicked'");
    target.llIdealArea = Utils.castView(view, R.id.ll_ideal_area, "field 'llIdealArea'", AutoLinearLayout.class);
    llIdealAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm button shares the rows' handler, so the activity must check v's id to tell a
    // confirm from a row tap.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInInformationActivity target = this.target;
    // Because this.target is cleared on the next line, a second unbind lands here and throws
    // rather than touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to the view tree; activity code that runs
    // after unbind finds these fields null.
    target.etName = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.etSchool = null;
    target.tvGrade = null;
    target.llGrade = null;
    target.tvSubject = null;
    target.llSubject = null;
    target.etGrade = null;
    target.tvLanguage = null;
    target.llLanguage = null;
    target.tvIdealArea = null;
    target.llIdealArea = null;
    target.btnConfirm = null;

    // Listeners are removed through the saved views because the activity's own fields were already
    // nulled above.
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llGradeView.setOnClickListener(null);
    llGradeView = null;
    llSubjectView.setOnClickListener(null);
    llSubjectView = null;
    llLanguageView.setOnClickListener(null);
    llLanguageView = null;
    llIdealAreaView.setOnClickListener(null);
    llIdealAreaView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
