/*
 * Binds a LiveFragment to the views inside a given root view. The constructor looks up a login
 * button, four LoginLineLayout rows and a root LinearLayout by resource id, stores them in the
 * fragment's fields, and routes button taps to the fragment's onClick. unbind reverses this
 * exactly once, clearing those fields and the button's listener.
 */
package com.bokecc.dwlivedemo_new.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.dwlivedemo_new.R;
import com.bokecc.dwlivedemo_new.view.LoginLineLayout;

public class LiveFragment_ViewBinding implements Unbinder {
    private LiveFragment target;

    /**
     * Kept apart from target so unbind can still reach the button and drop its listener after the
     * target reference is cleared.
     */
    private View btnLoginLiveView;

    @UiThread
    public LiveFragment_ViewBinding(final LiveFragment target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is absent from source; the quoted text is used only to name
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_login_live, "field 'btnLoginLive' and method 'onClick'");
        target.btnLoginLive = Utils.castView(view, R.id.btn_login_live, "field 'btnLoginLive'", Button.class);
        btnLoginLiveView = view;
        // The anonymous listener captures target, so it keeps the fragment reachable until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.lllLoginLiveUid = Utils.findRequiredViewAsType(source, R.id.lll_login_live_uid, "field 'lllLoginLiveUid'", LoginLineLayout.class);
        target.lllLoginLiveRoomid = Utils.findRequiredViewAsType(source, R.id.lll_login_live_roomid, "field 'lllLoginLiveRoomid'", LoginLineLayout.class);
        target.lllLoginLiveName = Utils.findRequiredViewAsType(source, R.id.lll_login_live_name, "field 'lllLoginLiveName'", LoginLineLayout.class);
        target.lllLoginLivePassword = Utils.findRequiredViewAsType(source, R.id.lll_login_live_password, "field 'lllLoginLivePassword'", LoginLineLayout.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.ll_login_live_root, "field 'mRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveFragment target = this.target;
        // A second unbind call fails here because the first one already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLoginLive = null;
        target.lllLoginLiveUid = null;
        target.lllLoginLiveRoomid = null;
        target.lllLoginLiveName = null;
        target.lllLoginLivePassword = null;
        target.mRoot = null;

        btnLoginLiveView.setOnClickListener(null);
        btnLoginLiveView = null;
    }
}
