/*
 * Binds NewCollegeEntranceExaminationActivity's views in activity_new_college_entrance_examination
 * and routes the back button and the three entries to onViewClicked (written in the generated
 * style of the bindings beside it).
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

/**
 * Holds the activity until unbind. The constructor must run on the UI thread after the content
 * view is set, and unbind may run only once.
 */
public class NewCollegeEntranceExaminationActivity_ViewBinding implements Unbinder {
  private NewCollegeEntranceExaminationActivity target;

  /**
   * The four clickable views are kept here, separate from the activity's fields, so that unbind
   * can still remove their listeners after nulling those fields.
   */
  private View imgbtnBackView;

  private View llReportView;

  private View llMajorFromSubjectView;

  private View llSubjectFromMajorView;

  @UiThread
  public NewCollegeEntranceExaminationActivity_ViewBinding(NewCollegeEntranceExaminationActivity target) {
    // The window's decor view is the search root, so the layout has to be in place before this
    // call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCollegeEntranceExaminationActivity_ViewBinding(final NewCollegeEntranceExaminationActivity target, View source) {
    this.target = target;

    View view;
    // If imgbtn_back is missing, findRequiredView throws IllegalStateException carrying this
    // description, so layout mistakes fail at bind time instead of leaving null fields.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    // Each debounced listener passes the clicked view p0 on, which lets the activity's single
    // switch tell the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle is bound as a field only; it gets no listener and no saved view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'onViewClicked'");
    target.llReport = Utils.castView(view, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_major_from_subject, "field 'llMajorFromSubject' and method 'onViewClicked'");
    target.llMajorFromSubject = Utils.castView(view, R.id.ll_major_from_subject, "field 'llMajorFromSubject'", LinearLayout.class);
    llMajorFromSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subject_from_major, "field 'llSubjectFromMajor' and method 'onViewClicked'");
    target.llSubjectFromMajor = Utils.castView(view, R.id.ll_subject_from_major, "field 'llSubjectFromMajor'", LinearLayout.class);
    llSubjectFromMajorView = view;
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
    NewCollegeEntranceExaminationActivity target = this.target;
    // Clearing target first makes any second call fail at this check instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to views of the unbound layout.
    target.imgbtnBack = null;
    target.tvTitle = null;
    target.llReport = null;
    target.llMajorFromSubject = null;
    target.llSubjectFromMajor = null;

    // Detaching each listener removes the reference to the activity that the anonymous listener
    // class holds.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
    llMajorFromSubjectView.setOnClickListener(null);
    llMajorFromSubjectView = null;
    llSubjectFromMajorView.setOnClickListener(null);
    llSubjectFromMajorView = null;
  }
}
