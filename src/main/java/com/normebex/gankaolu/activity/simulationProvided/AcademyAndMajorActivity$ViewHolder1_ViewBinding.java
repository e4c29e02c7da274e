/*
 * Finds the close button and the university, major and one-key buttons of the choice dialog in the
 * inflated view and stores them in ViewHolder1's fields. unbind clears them and drops the target,
 * and a repeated unbind throws.
 */
package com.normebex.gankaolu.activity.simulationProvided;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normebex.gankaolu.R;

public class AcademyAndMajorActivity$ViewHolder1_ViewBinding implements Unbinder {
        private AcademyAndMajorActivity.ViewHolder1 target;


        @UiThread
        public AcademyAndMajorActivity$ViewHolder1_ViewBinding(AcademyAndMajorActivity.ViewHolder1 target, View source) {
                this.target = target;

                // Here cancle_btn is requested as an ImageButton, while ViewHolder's binding asks
                // for a Button under the same id, so each class must match the layout it is
                // inflated from.
                target.cancleBtn = Utils.findRequiredViewAsType(source, R.id.cancle_btn, "field 'cancleBtn'", ImageButton.class);
                target.academyBtn = Utils.findRequiredViewAsType(source, R.id.academy_btn, "field 'academyBtn'", Button.class);
                target.majorBtn = Utils.findRequiredViewAsType(source, R.id.major_btn, "field 'majorBtn'", Button.class);
                target.fastBtn = Utils.findRequiredViewAsType(source, R.id.fast_btn, "field 'fastBtn'", Button.class);
        }

        @Override
        @CallSuper
        public void unbind() {
                AcademyAndMajorActivity.ViewHolder1 target = this.target;
                // Throwing on a null target makes a double unbind fail loudly rather than clear an
                // already released holder.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                target.cancleBtn = null;
                target.academyBtn = null;
                target.majorBtn = null;
                target.fastBtn = null;
        }
}
