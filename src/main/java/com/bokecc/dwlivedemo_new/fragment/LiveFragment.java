/*
 * Fills four rows from the host activity's intent extras when the view is built. A button press
 * sends their trimmed texts to DWLive.startLogin, and the button stays disabled until the listener
 * answers. onLogin opens PcLivePlayActivity, and onException shows the message in a toast. Both
 * answers first check the button field, because onDestroyView unbinds the views and leaves it
 * null.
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
 * The sign-in to a live broadcast: account, room, the viewer's name and the room's password. It
 * opens the room in PcLivePlayActivity; a refusal shows its reason.
 */
public class LiveFragment extends Fragment {

    @BindView(R.id.btn_login_live)
    Button btnLoginLive;
    @BindView(R.id.lll_login_live_uid)
    LoginLineLayout lllLoginLiveUid;
    @BindView(R.id.lll_login_live_roomid)
    LoginLineLayout lllLoginLiveRoomid;
    @BindView(R.id.lll_login_live_name)
    LoginLineLayout lllLoginLiveName;
    @BindView(R.id.lll_login_live_password)
    LoginLineLayout lllLoginLivePassword;
    @BindView(R.id.ll_login_live_root)
    LinearLayout mRoot;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_live, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Extras are read from the activity's intent. A missing key gives null, which the row's
        // EditText shows as an empty field.
        Intent extras = getActivity().getIntent();
        lllLoginLiveUid.setTitle("CC账号ID").setText(extras.getStringExtra("ccAccount"));
        lllLoginLiveRoomid.setTitle("直播间ID").setText(extras.getStringExtra("liveRoomId"));
        lllLoginLiveName.setTitle("昵称").setText(extras.getStringExtra("loginLiveName"));
        // setTitle and setPassword return the row so the chain can go on; setText returns nothing,
        // so it ends each chain.
        lllLoginLivePassword.setTitle("密码").setPassword().setText(extras.getStringExtra("loginLivePassword"));
        return view;
    }

    @OnClick(R.id.btn_login_live)
    void onClick() {
        // Disabled so a second press cannot start another login while one is pending.
        btnLoginLive.setEnabled(false);
        // Values go in the order account, room, name, password, each trimmed by
        // LoginLineLayout.getText.
        DWLive.getInstance().startLogin(new DWLiveLoginListener() {
            @Override
            public void onLogin() {
                // The field is null once onDestroyView has unbound the views, so an answer that
                // arrives after the form is gone does nothing.
                if (btnLoginLive != null) {
                    btnLoginLive.setEnabled(true);
                    startActivity(new Intent(getActivity(), PcLivePlayActivity.class));
                }
            }

            @Override
            public void onException(String message) {
                if (btnLoginLive != null) {
                    btnLoginLive.setEnabled(true);
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        }, lllLoginLiveUid.getText(), lllLoginLiveRoomid.getText(), lllLoginLiveName.getText(), lllLoginLivePassword.getText());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every binding made in onCreateView; after this the button field is null, which
        // the login answers check for.
        unbinder.unbind();
    }
}
