/*
 * Binds HtmlTextActivity's back button, image, title text, web view and linear layout, looking
 * them up under the decor view unless a root view is given. Back clicks reach the activity's
 * onViewClicked through a debouncing listener. unbind nulls the five fields, removes the listener
 * and throws if it is called again.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;
import com.zhy.autolayout.AutoLinearLayout;

public class HtmlTextActivity_ViewBinding implements Unbinder {
  private HtmlTextActivity target;

  /**
   * Holds the back button view so unbind can remove the click listener it set.
   */
  private View view7f080190;

  @UiThread
  public HtmlTextActivity_ViewBinding(HtmlTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlTextActivity_ViewBinding(final HtmlTextActivity target, View source) {
    this.target = target;

    View view;
    // One lookup provides both the imgbtnBack field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    view7f080190 = view;
    // Clicks that repeat before the previous click has been handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup fails if the view is missing from the layout or is not of the stated type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlTextActivity target = this.target;
    // target becomes null after the first unbind, so a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.img = null;
    target.titleTv = null;
    target.webView = null;
    target.ll = null;

    // The listener is removed last, after the fields are cleared, so the button no longer
    // references the activity.
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
  }
}
