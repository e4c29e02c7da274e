/*
 * Binds FindAcademyItemInfoActivity to its layout: it looks up every annotated view by id, casts
 * it to the field's type and assigns it. It also wires the back button and both compare buttons to
 * the activity's onViewClicked. The three clickable views are also kept here so unbind can later
 * detach their listeners and null every field.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.widget.TextView.MarqueeText;
import com.zhy.autolayout.AutoLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindAcademyItemInfoActivity_ViewBinding implements Unbinder {
  private FindAcademyItemInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View imgbtnBackView;

  private View imgbtnSchoolsVsView;

  private View imgbtnSchoolsVsCancleView;

  @UiThread
  public FindAcademyItemInfoActivity_ViewBinding(FindAcademyItemInfoActivity target) {
    // With no source view given, lookups run against the window's decor view, so this needs to
    // happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindAcademyItemInfoActivity_ViewBinding(final FindAcademyItemInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws with this description if the id is missing, so a layout
    // without one of these views fails at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while the previous one is still
    // being posted, so a quick double tap cannot call onViewClicked twice, for example adding the
    // same school twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAcademyName = Utils.findRequiredViewAsType(source, R.id.tv_academy_name, "field 'tvAcademyName'", TextView.class);
    target.imgAcademy = Utils.findRequiredViewAsType(source, R.id.img_academy, "field 'imgAcademy'", ImageView.class);
    target.tvAcademy = Utils.findRequiredViewAsType(source, R.id.tv_academy, "field 'tvAcademy'", MarqueeText.class);
    target.masterImg = Utils.findRequiredViewAsType(source, R.id.master_img, "field 'masterImg'", ImageView.class);
    target.doctorImg = Utils.findRequiredViewAsType(source, R.id.doctor_img, "field 'doctorImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_schools_vs, "field 'imgbtnSchoolsVs' and method 'onViewClicked'");
    target.imgbtnSchoolsVs = Utils.castView(view, R.id.imgbtn_schools_vs, "field 'imgbtnSchoolsVs'", Button.class);
    imgbtnSchoolsVsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_schools_vs_cancle, "field 'imgbtnSchoolsVsCancle' and method 'onViewClicked'");
    target.imgbtnSchoolsVsCancle = Utils.castView(view, R.id.imgbtn_schools_vs_cancle, "field 'imgbtnSchoolsVsCancle'", Button.class);
    imgbtnSchoolsVsCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tv211 = Utils.findRequiredViewAsType(source, R.id.tv_211, "field 'tv211'", TextView.class);
    target.tv985 = Utils.findRequiredViewAsType(source, R.id.tv_985, "field 'tv985'", TextView.class);
    target.tvDouble = Utils.findRequiredViewAsType(source, R.id.tv_double, "field 'tvDouble'", TextView.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", MarqueeText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", MarqueeText.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", MarqueeText.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAcademyItemInfoActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.tvAcademyName = null;
    target.imgAcademy = null;
    target.tvAcademy = null;
    target.masterImg = null;
    target.doctorImg = null;
    target.imgbtnSchoolsVs = null;
    target.imgbtnSchoolsVsCancle = null;
    target.tvRanking = null;
    target.tv211 = null;
    target.tv985 = null;
    target.tvDouble = null;
    target.tvLocal = null;
    target.tvType = null;
    target.tvSubject = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.ll = null;

    // Removing the listeners drops the anonymous listeners that refer to the activity, so the
    // views no longer reach it after unbind.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    imgbtnSchoolsVsView.setOnClickListener(null);
    imgbtnSchoolsVsView = null;
    imgbtnSchoolsVsCancleView.setOnClickListener(null);
    imgbtnSchoolsVsCancleView = null;
  }
}
