/*
 * Binds the notice dialog's close icon and confirm text into a ViewHolder by id, checking each
 * view's type. A missing or wrongly typed view throws at construction. unbind nulls both fields
 * and may run only once.
 */
package com.normebex.gankaolu.activity.simulationProvided;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class SelectedVolunteerAcademyActivity$ViewHolder_ViewBinding implements Unbinder {
  private SelectedVolunteerAcademyActivity.ViewHolder target;

  @UiThread
  public SelectedVolunteerAcademyActivity$ViewHolder_ViewBinding(SelectedVolunteerAcademyActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.cancelImg = Utils.findRequiredViewAsType(source, R.id.cancel_img, "field 'cancelImg'", ImageView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedVolunteerAcademyActivity.ViewHolder target = this.target;
    // target is cleared next, so a second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelImg = null;
    target.confirmTv = null;
  }
}
