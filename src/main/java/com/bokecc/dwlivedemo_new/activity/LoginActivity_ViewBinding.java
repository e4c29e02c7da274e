/*
 * Binds LoginActivity's view fields and click handling to a view tree, and undoes that binding in
 * unbind. The constructor looks up each id under the source view: the back icon, the title bar and
 * the scan icon get debounced listeners that all call target.onClick, while the other views are
 * looked up as optional. The clickable views are also kept in this object so unbind can detach
 * their listeners. unbind can run only once per binding; a second call throws.
 */
package com.bokecc.dwlivedemo_new.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.dwlivedemo_new.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; each stays null if its id
     * was not found under the source.
     */
    private View view7f0900ab, view7f090197, view7f090189;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or no ids will be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, android.view.View source) {
        this.target = target;

        // A plain findViewById rather than a required lookup, so a layout without this id is
        // allowed; the null check below then skips the listener.
        View view = source.findViewById(R.id.iv_back);
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        if (view != null) {
            view7f0900ab = view;
            // The library's debouncing listener drops a click that comes while an earlier click is
            // still being handled; all three views share target.onClick, which must tell them
            // apart by view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            });
        }
        // Optional lookups leave the field null when the id is absent instead of failing the
        // binding.
        target.tvNavTitle = Utils.findOptionalViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
        target.ivNavCbb = Utils.findOptionalViewAsType(source, R.id.iv_nav_cbb, "field 'ivNavCbb'", ImageView.class);
        view = source.findViewById(R.id.rl_na_title);
        target.rlNaTitle = Utils.castView(view, R.id.rl_na_title, "field 'rlNaTitle'", RelativeLayout.class);
        if (view != null) {
            view7f090197 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.iv_scan);
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        if (view != null) {
            view7f090189 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.fl = Utils.findOptionalViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // target doubles as the bound flag: it is nulled below, so a second unbind hits this
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvNavTitle = null;
        target.ivNavCbb = null;
        target.rlNaTitle = null;
        target.ivScan = null;
        target.toolbar = null;
        target.fl = null;
        // These checks are needed because any of the three views may have been absent when
        // binding.
        if (view7f0900ab != null) {
            view7f0900ab.setOnClickListener(null);
            view7f0900ab = null;
        }

        if (view7f090197 != null) {
            view7f090197.setOnClickListener(null);
            view7f090197 = null;
        }

        if (view7f090189 != null) {
            view7f090189.setOnClickListener(null);
            view7f090189 = null;
        }
    }
}
