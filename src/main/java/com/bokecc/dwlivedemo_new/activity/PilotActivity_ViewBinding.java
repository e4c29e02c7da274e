/*
 * Binds PilotActivity's two start buttons and routes both of their clicks, debounced, to
 * target.onClick. Both lookups are required, so a layout missing either id makes the constructor
 * throw. The button views are also kept here, so that unbind can null the activity's fields and
 * remove both listeners; unbind can run only once.
 */
package com.bokecc.dwlivedemo_new.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.dwlivedemo_new.R;
import com.bokecc.dwlivedemo_new.view.PilotButton;

public class PilotActivity_ViewBinding implements Unbinder {
    private PilotActivity target;

    /**
     * Button views kept for unbind; always set once the constructor returns, since both lookups
     * are required.
     */
    private View view7f0900d2, view7f0900d1;

    @UiThread
    public PilotActivity_ViewBinding(PilotActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PilotActivity_ViewBinding(PilotActivity target, View source) {
        this.target = target;
        // Required lookup: a missing button throws, and the description names the field and method
        // in the error.
        View view = Utils.findRequiredView(source, R.id.btn_start_live,
                "field 'btnStartLive' and method 'onClick'");
        target.btnStartLive = Utils.castView(view, R.id.btn_start_live, "field 'btnStartLive'",
                PilotButton.class);
        view7f0900d2 = view;
        // Both buttons share one handler, so PilotActivity.onClick picks the fragment index from
        // the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start_replay,
                "field 'btnStartReplay' and method 'onClick'");
        target.btnStartReplay = Utils.castView(view, R.id.btn_start_replay, "field 'btnStartReplay'",
                PilotButton.class);
        view7f0900d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PilotActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnStartLive = null;
        target.btnStartReplay = null;
        // Detaching the listeners drops the anonymous listeners that still refer to the activity.
        view7f0900d2.setOnClickListener(null);
        view7f0900d2 = null;
        view7f0900d1.setOnClickListener(null);
        view7f0900d1 = null;
    }
}
