/*
 * Binds SpecializedProfessionalFragment's three view fields to the views in its inflated layout,
 * looking each one up by id. Each lookup fails if the view is missing or has the wrong type.
 * unbind reverses the binding by nulling those fields.
 */
package com.normebex.gankaolu.fragment.FindMajor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SpecializedProfessionalFragment_ViewBinding implements Unbinder {
  private SpecializedProfessionalFragment target;

  @UiThread
  public SpecializedProfessionalFragment_ViewBinding(SpecializedProfessionalFragment target,
      View source) {
    this.target = target;

    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecializedProfessionalFragment target = this.target;
    // target is cleared before the fields are, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNoData = null;
    target.tvNoData = null;
    target.linearLayout = null;
  }
}
