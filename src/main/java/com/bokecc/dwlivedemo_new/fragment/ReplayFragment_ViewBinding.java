/*
 * Binds a ReplayFragment to a root view. The constructor resolves a replay login button, a switch
 * TextView, six LoginLineLayout rows and a root LinearLayout by resource id, assigns them to the
 * fragment's fields, and forwards button taps to the fragment's onClick. unbind may be called at
 * most once. It nulls every bound field and removes the button's listener so the views no longer
 * hold the fragment.
 */
package com.bokecc.dwlivedemo_new.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.dwlivedemo_new.R;
import com.bokecc.dwlivedemo_new.view.LoginLineLayout;

public class ReplayFragment_ViewBinding implements Unbinder {
    private ReplayFragment target;

    /**
     * Retained so unbind can reach the button and clear its listener once target is nulled.
     */
    private View btnLoginReplayView;

    @UiThread
    public ReplayFragment_ViewBinding(final ReplayFragment target, View source) {
        this.target = target;

        View view;
        // Together, findRequiredView and castView throw an exception quoting the given text if the
        // id is missing or the view is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_login_replay, "field 'btnLoginReplay' and method 'onClick'");
        target.btnLoginReplay = Utils.castView(view, R.id.btn_login_replay, "field 'btnLoginReplay'", Button.class);
        btnLoginReplayView = view;
        // Taps are debounced, then forwarded with no arguments, so onClick cannot tell which view
        // was clicked; only this button is wired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // Every remaining lookup is required. The first absent id aborts the constructor and
        // leaves the fields assigned so far in place.
        target.tvReplaySwitch = Utils.findRequiredViewAsType(source, R.id.replay_switch, "field 'tvReplaySwitch'", TextView.class);
        target.lllLoginReplayUid = Utils.findRequiredViewAsType(source, R.id.lll_login_replay_uid, "field 'lllLoginReplayUid'", LoginLineLayout.class);
        target.lllLoginReplayRoomid = Utils.findRequiredViewAsType(source, R.id.lll_login_replay_roomid, "field 'lllLoginReplayRoomid'", LoginLineLayout.class);
        target.lllLoginReplayLiveid = Utils.findRequiredViewAsType(source, R.id.lll_login_replay_liveid, "field 'lllLoginReplayLiveid'", LoginLineLayout.class);
        target.lllLoginReplayRecordid = Utils.findRequiredViewAsType(source, R.id.lll_login_replay_recordid, "field 'lllLoginReplayRecordid'", LoginLineLayout.class);
        target.lllLoginReplayName = Utils.findRequiredViewAsType(source, R.id.lll_login_replay_name, "field 'lllLoginReplayName'", LoginLineLayout.class);
        target.lllLoginReplayPassword = Utils.findRequiredViewAsType(source, R.id.lll_login_replay_password, "field 'lllLoginReplayPassword'", LoginLineLayout.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.ll_replay_login_layout, "field 'mRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplayFragment target = this.target;
        // A second call lands here, since the first one set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLoginReplay = null;
        target.tvReplaySwitch = null;
        target.lllLoginReplayUid = null;
        target.lllLoginReplayRoomid = null;
        target.lllLoginReplayLiveid = null;
        target.lllLoginReplayRecordid = null;
        target.lllLoginReplayName = null;
        target.lllLoginReplayPassword = null;
        target.mRoot = null;

        // Dropping the listener releases the target captured by the anonymous listener.
        btnLoginReplayView.setOnClickListener(null);
        btnLoginReplayView = null;
    }
}
