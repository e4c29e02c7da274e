/*
 * Binds MyVipActivity's views by id and routes the back button's clicks to the no-argument
 * onViewClicked. unbind clears the fields and the one listener and may run only once.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class MyVipActivity_ViewBinding implements Unbinder {
  private MyVipActivity target;

  /**
   * Kept so that unbind can detach the back button's click listener.
   */
  private View imgbtnBackView;

  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    // Without a source view, ids are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if imgbtn_back is missing; the string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument because it serves only the back button.
        target.onViewClicked();
      }
    });
    target.recyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recyclerView_vip, "field 'recyclerViewVip'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    // The divider is bound as a plain View, so no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.recyclerViewVip = null;
    target.recyclerView = null;
    target.img1 = null;
    target.ll1 = null;
    target.view = null;

    // The listener is detached before the reference is dropped, so the button no longer holds the
    // activity.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
  }
}
