/*
 * Connects a OneToOneActivity to its layout. The constructor looks up five required views from a
 * source view and stores them in the activity's fields. It also routes clicks on the back button
 * and on the arae_rl layout to the activity's onViewClicked. unbind reverses this once, clearing
 * the fields and detaching both listeners. The two listener-bearing views are kept here only so
 * unbind can reach them.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.normebex.gankaolu.R;

public class OneToOneActivity_ViewBinding implements Unbinder {
  private OneToOneActivity target;

  private View imgbtnBackView;

  /**
   * Held alongside imgbtnBackView so that unbind can remove the click listener attached to it.
   */
  private View araeRlView;

  @UiThread
  public OneToOneActivity_ViewBinding(OneToOneActivity target) {
    // With no explicit source, lookups run against the window's decor view, so every bound id must
    // be inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneToOneActivity_ViewBinding(final OneToOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these ids fails here
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.arae_rl, "field 'araeRl' and method 'onViewClicked'");
    target.araeRl = Utils.castView(view, R.id.arae_rl, "field 'araeRl'", RelativeLayout.class);
    araeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneToOneActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.tvArea = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.araeRl = null;

    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    araeRlView.setOnClickListener(null);
    araeRlView = null;
  }
}
