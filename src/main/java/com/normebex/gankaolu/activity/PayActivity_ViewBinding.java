/*
 * Connects a PayActivity to its layout. The constructor resolves fourteen required views from a
 * source view into the activity's fields. It attaches a debouncing click listener to seven of
 * them, each forwarding the clicked view to the activity's onViewClicked. unbind reverses this
 * once, nulling every field and detaching each listener. The per-view View fields exist only so
 * unbind can reach the views whose listeners it must remove.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;
import com.zhy.autolayout.AutoLinearLayout;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null check in unbind relies on this to reject a second call.
   */
  private PayActivity target;

  private View imgbtnBackView;

  private View wechatLlView;

  private View aliLlView;

  private View textViewView;

  private View radio1View;

  private View radio2View;

  private View llView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the decor view as the search root, so the ids must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, with a message naming the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks across debounced views, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views bound without a click handler use findRequiredViewAsType, which looks up and casts in
    // one step and throws if the view has another type.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wechat_ll, "field 'wechatLl' and method 'onViewClicked'");
    target.wechatLl = Utils.castView(view, R.id.wechat_ll, "field 'wechatLl'", LinearLayout.class);
    wechatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_ll, "field 'aliLl' and method 'onViewClicked'");
    target.aliLl = Utils.castView(view, R.id.ali_ll, "field 'aliLl'", LinearLayout.class);
    aliLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pay label is clickable as well; in PayActivity its click starts the order check.
    view = Utils.findRequiredView(source, R.id.textView, "field 'textView' and method 'onViewClicked'");
    target.textView = Utils.castView(view, R.id.textView, "field 'textView'", TextView.class);
    textViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onViewClicked'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    radio1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onViewClicked'");
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
    radio2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll gets a listener like the others, so its clicks reach onViewClicked even though that
    // switch has no case for its id.
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", AutoLinearLayout.class);
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain lookups with no listener, so unbind only has to null their fields.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the activity's references to the bound views.
    target.imgbtnBack = null;
    target.rl = null;
    target.tvName = null;
    target.tvOriginalPrice = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.wechatLl = null;
    target.aliLl = null;
    target.textView = null;
    target.radio1 = null;
    target.radio2 = null;
    target.ll = null;
    target.scrollView = null;
    target.tvTime = null;

    // Detaching the listeners stops further clicks from calling into the unbound activity.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    wechatLlView.setOnClickListener(null);
    wechatLlView = null;
    aliLlView.setOnClickListener(null);
    aliLlView = null;
    textViewView.setOnClickListener(null);
    textViewView = null;
    radio1View.setOnClickListener(null);
    radio1View = null;
    radio2View.setOnClickListener(null);
    radio2View = null;
    llView.setOnClickListener(null);
    llView = null;
  }
}
