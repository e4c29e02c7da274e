/*
 * Connects MajorQueryThreeActivity's layout views to its fields and sends clicks on the back
 * button and the image to onViewClicked; unbind undoes all of it. The one-argument constructor
 * searches the window's decor view, so it can run only after setContentView. Every lookup is
 * required, so a layout lacking one of these ids fails at bind time instead of leaving a null
 * field.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.normebex.gankaolu.R;

public class MajorQueryThreeActivity_ViewBinding implements Unbinder {
  private MajorQueryThreeActivity target;

  /**
   * Only the two clickable views are kept, so unbind can detach their listeners after the target
   * fields are nulled.
   */
  private View imgbtnBackView;
  private View imgView;

  @UiThread
  public MajorQueryThreeActivity_ViewBinding(MajorQueryThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorQueryThreeActivity_ViewBinding(final MajorQueryThreeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    imgbtnBackView = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_level1, "field 'tvLevel1'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorQueryThreeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.title = null;
    target.img = null;
    target.tvLevel1 = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    imgView.setOnClickListener(null);
    imgView = null;
  }
}
