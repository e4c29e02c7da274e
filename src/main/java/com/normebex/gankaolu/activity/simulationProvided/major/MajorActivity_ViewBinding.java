/*
 * Finds the views of a MajorActivity layout, stores them in the activity's fields, and sends
 * clicks on the back image, the tips text and the next button to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as the lookup root and hands off to the
 * two-argument one. Each lookup uses the required form, so a missing id or wrong view type throws,
 * with the given field description. unbind must follow a successful bind exactly once: it nulls
 * the activity's fields and detaches the three click listeners.
 */
package com.normebex.gankaolu.activity.simulationProvided.major;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MajorActivity_ViewBinding implements Unbinder {
  private MajorActivity target;

  /**
   * These three views are kept so that unbind can take their click listeners off after the
   * target's fields have been cleared.
   */
  private View imgbtnBackView;
  private View tipsTvView;
  private View nextBtnView;

  @UiThread
  public MajorActivity_ViewBinding(MajorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorActivity_ViewBinding(final MajorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageView.class);
    imgbtnBackView = view;
    // The debouncing listener from ButterKnife drops rapid repeat clicks, so onViewClicked sees
    // one tap rather than a burst; all three clickable views share that handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tfMajor = Utils.findRequiredViewAsType(source, R.id.tf_major, "field 'tfMajor'", TagFlowLayout.class);
    target.tfProvince = Utils.findRequiredViewAsType(source, R.id.tf_province, "field 'tfProvince'", TagFlowLayout.class);
    target.tfAcademyMajor = Utils.findRequiredViewAsType(source, R.id.tf_academy_major, "field 'tfAcademyMajor'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tips_tv, "field 'tipsTv' and method 'onViewClicked'");
    target.tipsTv = Utils.castView(view, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    tipsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorActivity target = this.target;
    // The target field also marks whether the binding is active: it is nulled before anything
    // else, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.tfMajor = null;
    target.tfProvince = null;
    target.tfAcademyMajor = null;
    target.tipsTv = null;
    target.nextBtn = null;
    target.rl = null;

    // Removing the listeners stops the views from keeping references to the activity through the
    // anonymous listeners.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    tipsTvView.setOnClickListener(null);
    tipsTvView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
