/*
 * Binds ChooseAcademyDetailActivity's views and sends clicks on the back button, area row, subject
 * row and start button to its onViewClicked. Each view is found by id in the given root and stored
 * in the activity's fields. The four clickable views are also kept here so unbind can remove their
 * listeners. unbind clears all of these references and throws if called a second time.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChooseAcademyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the check at the top of unbind relies on this.
   */
  private ChooseAcademyDetailActivity target;

  /**
   * The clickable views are held here apart from the activity's fields, so their listeners can
   * still be detached after those fields are cleared.
   */
  private View viewBtnStart;

  private View viewImgbtnBack;

  private View viewLlArea;

  private View viewLlSubject;

  @UiThread
  public ChooseAcademyDetailActivity_ViewBinding(ChooseAcademyDetailActivity target) {
    // Defaults the search root to the window's decor view, which holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAcademyDetailActivity_ViewBinding(final ChooseAcademyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // All four clickable views share one handler, and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    viewImgbtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // A missing id makes findRequiredView throw with a message naming the field, so layout
    // mismatches fail at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    viewLlArea = view;
    // Debouncing turns rapid repeated taps on the row into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_subject, "field 'llSubject' and method 'onViewClicked'");
    target.llSubject = Utils.castView(view, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
    viewLlSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // magicIndicator and viewPager are only stored here; the activity links them itself in
    // initMagicIndicator.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAcademyDetailActivity target = this.target;
    // A repeated unbind throws here instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.tvArea = null;
    target.llArea = null;
    target.tvSubject = null;
    target.llSubject = null;
    target.etScore = null;
    target.btnStart = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Detaching each listener drops its reference to the activity, so the views no longer point
    // back to it.
    viewImgbtnBack.setOnClickListener(null);
    viewImgbtnBack = null;
    viewLlArea.setOnClickListener(null);
    viewLlArea = null;
    viewLlSubject.setOnClickListener(null);
    viewLlSubject = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
  }
}
