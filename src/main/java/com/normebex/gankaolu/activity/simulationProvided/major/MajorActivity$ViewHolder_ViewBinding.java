/*
 * Fills a MajorActivity.ViewHolder's cancelImg and confirmTv from the given view, where each view
 * is required and must have the stated type. unbind nulls both fields and can run only once.
 */
package com.normebex.gankaolu.activity.simulationProvided.major;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class MajorActivity$ViewHolder_ViewBinding implements Unbinder {
  private MajorActivity.ViewHolder target;

  @UiThread
  public MajorActivity$ViewHolder_ViewBinding(MajorActivity.ViewHolder target, View source) {
    this.target = target;

    target.cancelImg = Utils.findRequiredViewAsType(source, R.id.cancel_img, "field 'cancelImg'", ImageView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorActivity.ViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelImg = null;
    target.confirmTv = null;
  }
}
