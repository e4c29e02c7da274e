/*
 * Connects MyOrderDetailActivity's annotated fields and click handler to the inflated layout. The
 * constructor finds each view by id under the source root, casts it to the field's type and
 * assigns it straight onto the target's package-visible fields. For the back, payment and cancel
 * buttons it also installs a debouncing click listener that forwards to onViewClicked, and it
 * keeps those three views so the listeners can be detached later. unbind reverses all of this and
 * may be called only once.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private MyOrderDetailActivity target;

  /**
   * Kept only so that unbind can clear their click listeners after the target's own fields have
   * been nulled.
   */
  private View imgbtnBackView;
  private View btnPaymentView;
  private View btnCancelView;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from the layout. The description string names
    // both the field and the handler method for that failure.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled. All three buttons share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onViewClicked'");
    target.btnPayment = Utils.castView(view, R.id.btn_payment, "field 'btnPayment'", Button.class);
    btnPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRestrict = Utils.findRequiredViewAsType(source, R.id.tv_restrict, "field 'tvRestrict'", TextView.class);
    target.tvRestrictContent = Utils.findRequiredViewAsType(source, R.id.tv_restrict_content, "field 'tvRestrictContent'", TextView.class);
    target.llRestrict = Utils.findRequiredViewAsType(source, R.id.ll_restrict, "field 'llRestrict'", LinearLayout.class);
    // The divider views are plain View fields, so they need no cast check.
    target.viewRestrict = Utils.findRequiredView(source, R.id.view_restrict, "field 'viewRestrict'");
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.viewCode = Utils.findRequiredView(source, R.id.view_code, "field 'viewCode'");
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.llWay = Utils.findRequiredViewAsType(source, R.id.ll_way, "field 'llWay'", LinearLayout.class);
    target.viewWay = Utils.findRequiredView(source, R.id.view_way, "field 'viewWay'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrderRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_order_remaining_time, "field 'tvOrderRemainingTime'", TextView.class);
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    target.viewOrderRemainingTime = Utils.findRequiredView(source, R.id.view_order_remaining_time, "field 'viewOrderRemainingTime'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // A second call fails at once instead of dereferencing the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view hierarchy. Any later access
    // to these views from the activity's callbacks would find null.
    target.imgbtnBack = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.btnPayment = null;
    target.btnCancel = null;
    target.tvRestrict = null;
    target.tvRestrictContent = null;
    target.llRestrict = null;
    target.viewRestrict = null;
    target.tvCode = null;
    target.llCode = null;
    target.viewCode = null;
    target.img = null;
    target.rl = null;
    target.llWay = null;
    target.viewWay = null;
    target.view = null;
    target.tvName = null;
    target.tvOrderRemainingTime = null;
    target.timeLl = null;
    target.viewOrderRemainingTime = null;

    // Removing the listeners breaks the path from these views back to the target through
    // onViewClicked.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    btnPaymentView.setOnClickListener(null);
    btnPaymentView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
