/*
 * Binds SignInActivity's back image button and its three result TextViews. The back button's click
 * is routed, debounced, to target.onViewClicked(), which takes no argument. unbind clears the
 * fields and removes the listener, and works exactly once.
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

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; that null is the guard against a second unbind.
   */
  private SignInActivity target;

  /**
   * Held so that unbind can remove its click listener.
   */
  private View imgbtnBackView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // The default source is the window's decor view, so the whole content hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no View, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    // These three TextViews get no listener, only a checked lookup and cast.
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.tvCredit = null;
    target.tvDays = null;
    target.tvIntegral = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
  }
}
