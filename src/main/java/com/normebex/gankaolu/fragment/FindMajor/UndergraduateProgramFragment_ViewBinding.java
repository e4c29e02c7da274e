/*
 * Sets the fragment's three bound view fields from the inflated view, and clears them again on
 * unbind. The fragment's onCreateView builds it through ButterKnife.bind, and onDestroyView calls
 * unbind.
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

public class UndergraduateProgramFragment_ViewBinding implements Unbinder {
  private UndergraduateProgramFragment target;

  @UiThread
  public UndergraduateProgramFragment_ViewBinding(UndergraduateProgramFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has
    // another type; the quoted name is used in that message.
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UndergraduateProgramFragment target = this.target;
    // target is cleared on the first unbind, so a second unbind throws; each bind allows exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNoData = null;
    target.tvNoData = null;
    target.linearLayout = null;
  }
}
