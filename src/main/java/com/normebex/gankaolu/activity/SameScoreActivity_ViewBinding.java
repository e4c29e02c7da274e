/*
 * Binds SameScoreActivity's views by id from a source view and routes clicks on the back button
 * and the test button to the activity's onViewClicked. The constructor fills nine activity fields
 * and also keeps the two clickable views in fields of its own. unbind later nulls the activity
 * fields and detaches both listeners. Binding must run after the activity's layout is set, since
 * each lookup is required and fails on a missing id or a wrong type. unbind may be called once; a
 * second call throws.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SameScoreActivity_ViewBinding implements Unbinder {
  private SameScoreActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after it has
   * nulled the activity's field.
   */
  private View imgbtnBackView;

  private View btnTestView;

  @UiThread
  public SameScoreActivity_ViewBinding(SameScoreActivity target) {
    // With no source given, the window's decor view is used, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SameScoreActivity_ViewBinding(final SameScoreActivity target, View source) {
    this.target = target;

    View view;
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    // The description string only names the field and method in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_test, "field 'btnTest' and method 'onViewClicked'");
    target.btnTest = Utils.castView(view, R.id.btn_test, "field 'btnTest'", Button.class);
    btnTestView = view;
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
    SameScoreActivity target = this.target;
    // target doubles as the bound flag: it is cleared just below, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPrice = null;
    target.tvOriginalPrice = null;
    target.imgbtnBack = null;
    target.tvTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tvBuy = null;
    target.btnTest = null;
    target.rl = null;

    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    btnTestView.setOnClickListener(null);
    btnTestView = null;
  }
}
