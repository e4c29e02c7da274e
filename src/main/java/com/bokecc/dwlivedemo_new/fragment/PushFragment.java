/*
 * Fills the four rows from string resources bound by ButterKnife. A press sends their trimmed
 * texts to DWLive.startLogin with the button disabled. Both answers go through answer, which
 * re-enables the button and toasts either a fixed success text or the error message. No other
 * screen is opened.
 */
package com.bokecc.dwlivedemo_new.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bokecc.dwlivedemo_new.R;
import com.bokecc.dwlivedemo_new.view.LoginLineLayout;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;

/**
 * The sign-in of a presenter who pushes a stream to a room, its fields filled with the demo's
 * test account. This app holds no pushing screen, so a sign-in only reports its answer.
 */
public class PushFragment extends Fragment {

    @BindView(R.id.id_login_push_root)
    LinearLayout mRoot;
    @BindView(R.id.btn_login_push)
    Button btnLoginPush;
    @BindView(R.id.lll_login_push_uid)
    LoginLineLayout pushUidLayout;
    @BindView(R.id.lll_login_push_roomid)
    LoginLineLayout pushRoomidLayout;
    @BindView(R.id.lll_login_push_name)
    LoginLineLayout pushNameLayout;
    @BindView(R.id.lll_login_push_password)
    LoginLineLayout pushPasswordLayout;
    /**
     * These strings are bound in the same ButterKnife.bind call as the views, so they are set
     * before onCreateView copies them into the rows.
     */
    @BindString(R.string.test_userid)
    String mUserId;
    @BindString(R.string.test_username)
    String mUserName;
    @BindString(R.string.test_roomid)
    String mRoomId;
    @BindString(R.string.test_passwd)
    String mPasswd;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_push, container, false);
        unbinder = ButterKnife.bind(this, view);
        pushUidLayout.setTitle("CC账号ID").setText(mUserId);
        pushRoomidLayout.setTitle("直播间ID").setText(mRoomId);
        pushNameLayout.setTitle("昵称").setText(mUserName);
        pushPasswordLayout.setTitle("密码").setPassword().setText(mPasswd);
        return view;
    }

    @OnClick(R.id.btn_login_push)
    void onClick() {
        // Stays disabled until answer runs, so presses during a pending login start nothing.
        btnLoginPush.setEnabled(false);
        DWLive.getInstance().startLogin(new DWLiveLoginListener() {
            @Override
            public void onLogin() {
                // Success carries no message from the listener, so a fixed text is shown instead.
                answer("登录成功");
            }

            @Override
            public void onException(String message) {
                answer(message);
            }
        }, pushUidLayout.getText(), pushRoomidLayout.getText(), pushNameLayout.getText(), pushPasswordLayout.getText());
    }

    private void answer(String message) {
        // Null after onDestroyView, so an answer that arrives late is skipped entirely, toast
        // included.
        if (btnLoginPush != null) {
            btnLoginPush.setEnabled(true);
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding is what makes btnLoginPush null for the check in answer.
        unbinder.unbind();
    }
}
