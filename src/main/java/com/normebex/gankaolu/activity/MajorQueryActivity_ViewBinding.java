/*
 * Connects MajorQueryActivity's annotated fields and its shared click handler to the views of the
 * inflated layout. The one-argument constructor searches from the decor view, so the content view
 * must already be set. A missing id or a wrong view type fails with an error naming the field. The
 * back button and img both forward to onViewClicked with the tapped view, which tells them apart
 * by id. Both views are kept in fields so that unbind can detach their listeners.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.normebex.gankaolu.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MajorQueryActivity_ViewBinding implements Unbinder {
  private MajorQueryActivity target;

  private View view7f0801f0;

  private View view7f0801ba;

  @UiThread
  public MajorQueryActivity_ViewBinding(MajorQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorQueryActivity_ViewBinding(final MajorQueryActivity target, View source) {
    this.target = target;

    View view;
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    view7f0801f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view7f0801ba = view;
    // img gets its own debouncing listener but the same handler, so the switch in onViewClicked
    // decides what a tap does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorQueryActivity target = this.target;
    // A second unbind throws, because the first one cleared target; after unbind, the activity's
    // bound fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNoData = null;
    target.tvNoData = null;
    target.linearLayout = null;
    target.imgbtnBack = null;
    target.img = null;
    target.smartRefreshLayout = null;

    view7f0801f0.setOnClickListener(null);
    view7f0801f0 = null;
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
  }
}
