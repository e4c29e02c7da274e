/*
 * Binds VolunteerVipTeacherActivity's views from its layout and wires the back button in the
 * ButterKnife binding pattern. The two-argument constructor looks up each required id and throws
 * if a view is missing or of the wrong type. It attaches a debounced listener that calls
 * onViewClicked. unbind nulls every bound field, removes the button's listener and may run only
 * once.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VolunteerVipTeacherActivity_ViewBinding implements Unbinder {
  private VolunteerVipTeacherActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View imgbtnBackView;

  @UiThread
  public VolunteerVipTeacherActivity_ViewBinding(VolunteerVipTeacherActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerVipTeacherActivity_ViewBinding(final VolunteerVipTeacherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    // The debouncing listener ignores a tap that arrives while an earlier click is still being
    // dispatched, so a double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.introduceTv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'introduceTv'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerVipTeacherActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.img = null;
    target.nameTv = null;
    target.tagTv = null;
    target.areaTv = null;
    target.introduceTv = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Removes the listener so the button no longer refers back to the activity through the
    // anonymous class.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
  }
}
