/*
 * Looks up the activity's back button, title and province tag layout inside a root view and
 * assigns them to its fields. The back button's clicks are routed to onViewClicked. The
 * single-argument constructor uses the window's decor view as the root. unbind reverses all of
 * this and refuses a second call.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewCollegeEntranceExaminationSelectProvinceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private NewCollegeEntranceExaminationSelectProvinceActivity target;

  /**
   * Kept only so that unbind can remove the click listener again.
   */
  private View imgbtnBackView;

  @UiThread
  public NewCollegeEntranceExaminationSelectProvinceActivity_ViewBinding(NewCollegeEntranceExaminationSelectProvinceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCollegeEntranceExaminationSelectProvinceActivity_ViewBinding(final NewCollegeEntranceExaminationSelectProvinceActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names the field and method that depend on this view.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so finish is not triggered
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tfProvince = Utils.findRequiredViewAsType(source, R.id.tf_province, "field 'tfProvince'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCollegeEntranceExaminationSelectProvinceActivity target = this.target;
    // A second unbind fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.tvTitle = null;
    target.tfProvince = null;

    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
  }
}
