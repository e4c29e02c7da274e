/*
 * Holds the notice dialog's close image and confirm text in ViewHolder0's fields, looked up in the
 * inflated dialog view, and nulls them again on unbind.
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

public class AcademyAndMajorActivity$ViewHolder0_ViewBinding implements Unbinder {
        private AcademyAndMajorActivity.ViewHolder0 target;


        @UiThread
        public AcademyAndMajorActivity$ViewHolder0_ViewBinding(AcademyAndMajorActivity.ViewHolder0 target, View source) {
                this.target = target;

                // findRequiredViewAsType throws if the layout lacks this id or the view is not an
                // ImageView, so the layout and the field type must agree.
                target.cancelImg = Utils.findRequiredViewAsType(source, R.id.cancel_img, "field 'cancelImg'", ImageView.class);
                target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        }

        @Override
        @CallSuper
        public void unbind() {
                AcademyAndMajorActivity.ViewHolder0 target = this.target;
                // The target is nulled on the first unbind, so a second call throws instead of
                // passing quietly.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                target.cancelImg = null;
                target.confirmTv = null;
        }
}
