/*
 * Binds MessageDetailInfoActivity's back button, title, content and time views from the window.
 * Back-button clicks go through a debouncing listener to the activity's no-argument onViewClicked.
 * unbind clears the four fields and the listener, and it throws if called twice.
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

public class MessageDetailInfoActivity_ViewBinding implements Unbinder {
  private MessageDetailInfoActivity target;

  /**
   * Kept so that unbind can still remove the listener after the activity's field has been nulled.
   */
  private View imgbtnBackView;

  @UiThread
  public MessageDetailInfoActivity_ViewBinding(MessageDetailInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailInfoActivity_ViewBinding(final MessageDetailInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument; only the back button
        // is wired to it.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailInfoActivity target = this.target;
    // Clearing target right after this check makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.tvTitle = null;
    target.tvContext = null;
    target.tvTime = null;

    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
  }
}
