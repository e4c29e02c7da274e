/*
 * Binds SimulationProvidedActivity's views and routes clicks on both the back button and the
 * action button to the single onViewClicked(View), which switches on the view id. Each clickable
 * view is kept in a field so that unbind can remove its listener. Lookups throw if a required id
 * is absent or of another type. unbind nulls every bound field and may run only once.
 */
package com.normebex.gankaolu.activity.simulationProvided;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class SimulationProvidedActivity_ViewBinding implements Unbinder {
  private SimulationProvidedActivity target;

  /**
   * Holds the action button so that unbind can detach its listener.
   */
  private View view7f08004e;

  /**
   * Holds the back button so that unbind can detach its listener.
   */
  private View view7f0801f0;

  @UiThread
  public SimulationProvidedActivity_ViewBinding(SimulationProvidedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationProvidedActivity_ViewBinding(final SimulationProvidedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    view7f0801f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that onViewClicked can tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_test, "field 'btnTest' and method 'onViewClicked'");
    target.btnTest = Utils.castView(view, R.id.btn_test, "field 'btnTest'", Button.class);
    view7f08004e = view;
    // The same debounced routing as the back button, so both clicks reach the one method.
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
    SimulationProvidedActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.tvCurrentPrice = null;
    target.tvOriginalPrice = null;
    target.tvPrice = null;
    target.btnTest = null;
    target.rl = null;

    // Both listeners are removed so that neither view keeps a reference to the activity.
    view7f08004e.setOnClickListener(null);
    view7f08004e = null;
    view7f0801f0.setOnClickListener(null);
    view7f0801f0 = null;
  }
}
