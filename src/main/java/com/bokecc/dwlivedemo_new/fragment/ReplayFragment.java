/*
 * Fills six rows from the host activity's intent extras and sends their trimmed texts to
 * DWLive.startReplayLogin when the button is pressed. The button stays disabled until the answer
 * arrives. Success opens PcLivePlayActivity and a failure toasts the message. Both answers first
 * make sure the view is still bound.
 */
package com.bokecc.dwlivedemo_new.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bokecc.dwlivedemo_new.R;
import com.bokecc.dwlivedemo_new.activity.PcLivePlayActivity;
import com.bokecc.dwlivedemo_new.view.LoginLineLayout;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;

/**
 * The sign-in to the replay of a broadcast: account, room, broadcast and recording ids, the
 * viewer's name and the room's password. It opens the replay in PcLivePlayActivity; a refusal
 * shows its reason.
 */
public class ReplayFragment extends Fragment {

    @BindView(R.id.btn_login_replay)
    Button btnLoginReplay;
    @BindView(R.id.replay_switch)
    TextView tvReplaySwitch;
    @BindView(R.id.lll_login_replay_uid)
    LoginLineLayout lllLoginReplayUid;
    @BindView(R.id.lll_login_replay_roomid)
    LoginLineLayout lllLoginReplayRoomid;
    @BindView(R.id.lll_login_replay_liveid)
    LoginLineLayout lllLoginReplayLiveid;
    @BindView(R.id.lll_login_replay_recordid)
    LoginLineLayout lllLoginReplayRecordid;
    @BindView(R.id.lll_login_replay_name)
    LoginLineLayout lllLoginReplayName;
    @BindView(R.id.lll_login_replay_password)
    LoginLineLayout lllLoginReplayPassword;
    @BindView(R.id.ll_replay_login_layout)
    LinearLayout mRoot;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_replay, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The account, room, name and password keys are the same ones LiveFragment reads, so
        // switching forms in one screen shows the same values; liveItemId and liveRecordId are
        // read only here. A missing key shows as an empty field.
        Intent extras = getActivity().getIntent();
        lllLoginReplayUid.setTitle("CC账号ID").setText(extras.getStringExtra("ccAccount"));
        lllLoginReplayRoomid.setTitle("直播间ID").setText(extras.getStringExtra("liveRoomId"));
        lllLoginReplayLiveid.setTitle("直播ID").setText(extras.getStringExtra("liveItemId"));
        lllLoginReplayRecordid.setTitle("回放ID").setText(extras.getStringExtra("liveRecordId"));
        lllLoginReplayName.setTitle("昵称").setText(extras.getStringExtra("loginLiveName"));
        // setText returns nothing, so it must end each chain.
        lllLoginReplayPassword.setTitle("密码").setPassword().setText(extras.getStringExtra("loginLivePassword"));
        return view;
    }

    @OnClick(R.id.btn_login_replay)
    void onClick() {
        // Disabled so repeated presses cannot start parallel replay logins.
        btnLoginReplay.setEnabled(false);
        // Six values in this order: account, room, broadcast id, recording id, name and password,
        // each trimmed by getText.
        DWLive.getInstance().startReplayLogin(new DWLiveLoginListener() {
            @Override
            public void onLogin() {
                // Null after onDestroyView has unbound the views, so an answer that arrives once
                // the form is gone is ignored.
                if (btnLoginReplay != null) {
                    btnLoginReplay.setEnabled(true);
                    // Opens the same player screen that the live sign-in opens.
                    startActivity(new Intent(getActivity(), PcLivePlayActivity.class));
                }
            }

            @Override
            public void onException(String message) {
                // The error message from the login is shown as it is, in a short toast.
                if (btnLoginReplay != null) {
                    btnLoginReplay.setEnabled(true);
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        }, lllLoginReplayUid.getText(), lllLoginReplayRoomid.getText(), lllLoginReplayLiveid.getText(),
                lllLoginReplayRecordid.getText(), lllLoginReplayName.getText(), lllLoginReplayPassword.getText());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings, which the null checks in the login answers rely on.
        unbinder.unbind();
    }
}
