/*
 * Connects SameFillInfomationActivity's annotated fields to views under a root view and sends
 * clicks on the back button, both rows and the confirm button to the activity's onViewClicked. The
 * four clickable views are kept in fields so unbind can detach their listeners, while unbind nulls
 * every bound field.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class SameFillInfomationActivity_ViewBinding implements Unbinder {
  private SameFillInfomationActivity target;

  private View view7f0801f0;

  private View view7f0803c1;

  private View view7f0803fc;

  private View view7f08008a;

  @UiThread
  public SameFillInfomationActivity_ViewBinding(SameFillInfomationActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SameFillInfomationActivity_ViewBinding(final SameFillInfomationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is absent, so
    // a layout change that drops a view fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    view7f0801f0 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one double tap on confirm fires only
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    view7f0803c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_subject, "field 'rlSubject' and method 'onViewClicked'");
    target.rlSubject = Utils.castView(view, R.id.rl_subject, "field 'rlSubject'", RelativeLayout.class);
    view7f0803fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRanking = Utils.findRequiredViewAsType(source, R.id.et_ranking, "field 'etRanking'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view7f08008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields are, so a second call reaches the
    // IllegalStateException instead of touching already-released views.
    SameFillInfomationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.title = null;
    target.tvArea = null;
    target.rlArea = null;
    target.tvSubject = null;
    target.rlSubject = null;
    target.etRanking = null;
    target.btnConfirm = null;
    target.typeTv = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener.
    view7f0801f0.setOnClickListener(null);
    view7f0801f0 = null;
    view7f0803c1.setOnClickListener(null);
    view7f0803c1 = null;
    view7f0803fc.setOnClickListener(null);
    view7f0803fc = null;
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
  }
}
