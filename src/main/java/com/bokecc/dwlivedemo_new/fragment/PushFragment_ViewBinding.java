/*
 * Binds a PushFragment to a root view. It finds the root LinearLayout, a push login button and
 * four LoginLineLayout rows by id, and wires button taps to the fragment's onClick. It also fills
 * four string fields from app resources through the root view's Context. unbind clears the view
 * fields and the listener exactly once and leaves the four string fields as they are.
 */
package com.bokecc.dwlivedemo_new.fragment;

import android.content.Context;
import android.content.res.Resources;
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

public class PushFragment_ViewBinding implements Unbinder {
    private PushFragment target;

    /**
     * Holds the button view so unbind can detach its click listener after target has been cleared.
     */
    private View btnLoginPushView;

    @UiThread
    public PushFragment_ViewBinding(final PushFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException naming the quoted field when the id
        // is not found in source. A layout missing any of these views therefore fails at bind
        // time.
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.id_login_push_root, "field 'mRoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_login_push, "field 'btnLoginPush' and method 'onClick'");
        target.btnLoginPush = Utils.castView(view, R.id.btn_login_push, "field 'btnLoginPush'", Button.class);
        btnLoginPushView = view;
        // DebouncingOnClickListener drops a repeat tap that arrives before the previous click's
        // re-enable has run, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.pushUidLayout = Utils.findRequiredViewAsType(source, R.id.lll_login_push_uid, "field 'pushUidLayout'", LoginLineLayout.class);
        target.pushRoomidLayout = Utils.findRequiredViewAsType(source, R.id.lll_login_push_roomid, "field 'pushRoomidLayout'", LoginLineLayout.class);
        target.pushNameLayout = Utils.findRequiredViewAsType(source, R.id.lll_login_push_name, "field 'pushNameLayout'", LoginLineLayout.class);
        target.pushPasswordLayout = Utils.findRequiredViewAsType(source, R.id.lll_login_push_password, "field 'pushPasswordLayout'", LoginLineLayout.class);

        // Resources come from source's Context, so the strings resolve against that view's
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mUserId = res.getString(R.string.test_userid);
        target.mUserName = res.getString(R.string.test_username);
        target.mRoomId = res.getString(R.string.test_roomid);
        target.mPasswd = res.getString(R.string.test_passwd);
    }

    @Override
    @CallSuper
    public void unbind() {
        PushFragment target = this.target;
        // Clearing this.target first makes any later unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRoot = null;
        target.btnLoginPush = null;
        target.pushUidLayout = null;
        target.pushRoomidLayout = null;
        target.pushNameLayout = null;
        target.pushPasswordLayout = null;

        btnLoginPushView.setOnClickListener(null);
        btnLoginPushView = null;
    }
}
