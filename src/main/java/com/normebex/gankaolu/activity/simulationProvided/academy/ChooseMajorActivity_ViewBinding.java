/*
 * Binds ChooseMajorActivity's back control, introduction text, list and refresh layout. Debounced
 * clicks on the back control go to onViewClicked(). Every lookup throws if its id is missing from
 * the layout or has another type. unbind clears the four fields and the listener, and throws if
 * called twice.
 */
package com.normebex.gankaolu.activity.simulationProvided.academy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.normebex.gankaolu.R;

public class ChooseMajorActivity_ViewBinding implements Unbinder {
  private ChooseMajorActivity target;

  private View view7f0801f0;

  @UiThread
  public ChooseMajorActivity_ViewBinding(ChooseMajorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMajorActivity_ViewBinding(final ChooseMajorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    // Cast as ImageView here, where other screens use ImageButton, so the activity's field must
    // have a type that an ImageView can be assigned to.
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageView.class);
    view7f0801f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.introduceTv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'introduceTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout is bound like any other view. Its listeners are set elsewhere, not here.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMajorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.introduceTv = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Only the back control had a listener attached, so only it is cleared.
    view7f0801f0.setOnClickListener(null);
    view7f0801f0 = null;
  }
}
