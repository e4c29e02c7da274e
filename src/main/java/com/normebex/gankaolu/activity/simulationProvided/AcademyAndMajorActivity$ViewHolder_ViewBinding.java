/*
 * Looks up the close image button and the cancel and confirm buttons of the one-key confirmation
 * dialog, stores them in ViewHolder's fields, and nulls them on unbind.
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

public class AcademyAndMajorActivity$ViewHolder_ViewBinding implements Unbinder {
        private AcademyAndMajorActivity.ViewHolder target;


        @UiThread
        public AcademyAndMajorActivity$ViewHolder_ViewBinding(AcademyAndMajorActivity.ViewHolder target, View source) {
                this.target = target;

                // A missing id or a view of another class makes findRequiredViewAsType throw, so
                // renaming a view in that dialog layout breaks this constructor at once.
                target.cancleIbtn = Utils.findRequiredViewAsType(source, R.id.cancle_ibtn, "field 'cancleIbtn'", ImageButton.class);
                target.cancleBtn = Utils.findRequiredViewAsType(source, R.id.cancle_btn, "field 'cancleBtn'", Button.class);
                target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        }

        @Override
        @CallSuper
        public void unbind() {
                AcademyAndMajorActivity.ViewHolder target = this.target;
                // Once target is cleared, a second unbind reaches this check and throws.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                target.cancleIbtn = null;
                target.cancleBtn = null;
                target.confirmBtn = null;
        }
}
