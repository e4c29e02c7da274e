/*
 * Wires the personal-info screen's widgets and click handlers into a PersonalInfoActivity using
 * ButterKnife. The constructor looks up each view by id in a root view, casts it to the widget
 * type the activity field expects, and assigns it straight into that field. Fourteen of the views
 * also get a debouncing click listener, and every one of those listeners forwards to the single
 * method target.onViewClicked(View). That method has to branch on the clicked view. unbind()
 * reverses the work: it clears the activity's fields, removes the listeners, and can run only once
 * per binding.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind(), and unbind() uses
   * null as the marker that the bindings were already cleared.
   */
  private PersonalInfoActivity target;

  /**
   * These click-target fields are kept only so that unbind() can reach each clickable view again
   * and remove its listener. The activity also holds its own references to these views, but
   * unbind() nulls those first.
   */
  private View imgbtnBackClickTarget;

  private View imgClickTarget;

  private View rlNameClickTarget;

  private View rlGenderClickTarget;

  private View rlScoreClickTarget;

  private View tvSubjectClickTarget;

  private View rlSubjectClickTarget;

  private View rlLanguageClickTarget;

  private View rlLocationClickTarget;

  private View rlSchoolClickTarget;

  private View rlIdealLocationClickTarget;

  private View rlPNameClickTarget;

  private View rlPPhoneNumberClickTarget;

  private View rlGradeClickTarget;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole window. It
   * must run after the activity's setContentView, because before that the ids below are not in the
   * view tree and the required lookups fail.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order within each clickable entry: find the view, cast it and store it on the target, remember
   * it as a click target, then attach the listener. If any lookup fails, construction stops at
   * that view.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. It uses the description string to
    // name both the field and the handler in the error, which is why clickable entries mention
    // 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    // castView fails when the found view is not an ImageButton, so the layout element with this id
    // must be one (or a subclass).
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackClickTarget = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive before the previous one has
    // been cleared. doClick passes the real clicked view v, and that is what lets one shared
    // handler tell the fourteen sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the find and the cast in one step. It is used for the fields
    // that have no click handler, so no click target is recorded for them.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onViewClicked'");
    target.rlGender = Utils.castView(view, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    rlGenderClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Although the field prefix differs, the cast here is to EditText. The same applies to
    // tvSchool, tvPName and tvPPhoneNumber below, so their layout elements must be EditText.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_score, "field 'rlScore' and method 'onViewClicked'");
    target.rlScore = Utils.castView(view, R.id.rl_score, "field 'rlScore'", RelativeLayout.class);
    rlScoreClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The subject text view gets its own listener in addition to its row rlSubject. Both forward
    // to the same handler with different v ids, so this is the one label that is clickable by
    // itself.
    view = Utils.findRequiredView(source, R.id.tv_subject, "field 'tvSubject' and method 'onViewClicked'");
    target.tvSubject = Utils.castView(view, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    tvSubjectClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_subject, "field 'rlSubject' and method 'onViewClicked'");
    target.rlSubject = Utils.castView(view, R.id.rl_subject, "field 'rlSubject'", RelativeLayout.class);
    rlSubjectClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_language, "field 'rlLanguage' and method 'onViewClicked'");
    target.rlLanguage = Utils.castView(view, R.id.rl_language, "field 'rlLanguage'", RelativeLayout.class);
    rlLanguageClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onViewClicked'");
    target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    rlLocationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onViewClicked'");
    target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    rlSchoolClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIdealLocation = Utils.findRequiredViewAsType(source, R.id.tv_ideal_location, "field 'tvIdealLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ideal_location, "field 'rlIdealLocation' and method 'onViewClicked'");
    target.rlIdealLocation = Utils.castView(view, R.id.rl_ideal_location, "field 'rlIdealLocation'", RelativeLayout.class);
    rlIdealLocationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPName = Utils.findRequiredViewAsType(source, R.id.tv_p_name, "field 'tvPName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_p_name, "field 'rlPName' and method 'onViewClicked'");
    target.rlPName = Utils.castView(view, R.id.rl_p_name, "field 'rlPName'", RelativeLayout.class);
    rlPNameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_p_phone_number, "field 'tvPPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_p_phone_number, "field 'rlPPhoneNumber' and method 'onViewClicked'");
    target.rlPPhoneNumber = Utils.castView(view, R.id.rl_p_phone_number, "field 'rlPPhoneNumber'", RelativeLayout.class);
    rlPPhoneNumberClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_grade, "field 'rlGrade' and method 'onViewClicked'");
    target.rlGrade = Utils.castView(view, R.id.rl_grade, "field 'rlGrade'", RelativeLayout.class);
    rlGradeClickTarget = view;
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
    PersonalInfoActivity target = this.target;
    // A second unbind() finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other cleanup, so the binding stops referencing the activity
    // even if a later step throws.
    this.target = null;

    // Nulling every bound field releases the activity's references to the view tree. Code that
    // reads these fields after unbind will get null.
    target.imgbtnBack = null;
    target.img = null;
    target.etName = null;
    target.rlName = null;
    target.tvPhoneNumber = null;
    target.tvGender = null;
    target.rlGender = null;
    target.tvScore = null;
    target.rlScore = null;
    target.tvSubject = null;
    target.rlSubject = null;
    target.tvLanguage = null;
    target.rlLanguage = null;
    target.tvLocation = null;
    target.rlLocation = null;
    target.tvSchool = null;
    target.rlSchool = null;
    target.tvIdealLocation = null;
    target.rlIdealLocation = null;
    target.tvPName = null;
    target.rlPName = null;
    target.tvPPhoneNumber = null;
    target.rlPPhoneNumber = null;
    target.tvGrade = null;
    target.rlGrade = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from keeping the activity reachable. The constructor always assigned every click target
    // before returning, so none of these are null here on the first call.
    imgbtnBackClickTarget.setOnClickListener(null);
    imgbtnBackClickTarget = null;
    imgClickTarget.setOnClickListener(null);
    imgClickTarget = null;
    rlNameClickTarget.setOnClickListener(null);
    rlNameClickTarget = null;
    rlGenderClickTarget.setOnClickListener(null);
    rlGenderClickTarget = null;
    rlScoreClickTarget.setOnClickListener(null);
    rlScoreClickTarget = null;
    tvSubjectClickTarget.setOnClickListener(null);
    tvSubjectClickTarget = null;
    rlSubjectClickTarget.setOnClickListener(null);
    rlSubjectClickTarget = null;
    rlLanguageClickTarget.setOnClickListener(null);
    rlLanguageClickTarget = null;
    rlLocationClickTarget.setOnClickListener(null);
    rlLocationClickTarget = null;
    rlSchoolClickTarget.setOnClickListener(null);
    rlSchoolClickTarget = null;
    rlIdealLocationClickTarget.setOnClickListener(null);
    rlIdealLocationClickTarget = null;
    rlPNameClickTarget.setOnClickListener(null);
    rlPNameClickTarget = null;
    rlPPhoneNumberClickTarget.setOnClickListener(null);
    rlPPhoneNumberClickTarget = null;
    rlGradeClickTarget.setOnClickListener(null);
    rlGradeClickTarget = null;
  }
}
