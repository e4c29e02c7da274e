package com.bokecc.dwlivedemo_new.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bokecc.dwlivedemo_new.R;
import com.bokecc.dwlivedemo_new.fragment.LiveFragment;
import com.bokecc.dwlivedemo_new.fragment.PushFragment;
import com.bokecc.dwlivedemo_new.fragment.ReplayFragment;

/**
 * The sign-in to a live room: one of its forms (watching the live broadcast, watching a replay,
 * pushing a stream) at a time in fl, the extra "fragmentIndex" picking the first (0 live, 1
 * replay), the title offering the others. The forms read the room's fields from this screen's
 * extras: "ccAccount", "liveRoomId", "liveItemId", "liveRecordId", "loginLiveName" and
 * "loginLivePassword". No scanner is part of this app, so the layout has no scan icon.
 */
public class LoginActivity extends AppCompatActivity {

    private static final String[] TITLES = {"观看直播", "观看回放", "推流"};

    @Nullable
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @Nullable
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @Nullable
    @BindView(R.id.iv_nav_cbb)
    ImageView ivNavCbb;
    @Nullable
    @BindView(R.id.rl_na_title)
    RelativeLayout rlNaTitle;
    @Nullable
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @Nullable
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @Nullable
    @BindView(R.id.fl)
    FrameLayout fl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_d);
        ButterKnife.bind(this);
        show(getIntent().getIntExtra("fragmentIndex", 0));
    }

    private void show(int index) {
        Fragment form = index == 1 ? new ReplayFragment() : index == 2 ? new PushFragment() : new LiveFragment();
        tvNavTitle.setText(TITLES[index == 1 || index == 2 ? index : 0]);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, form).commit();
    }

    @Optional
    @OnClick({R.id.iv_back, R.id.rl_na_title, R.id.iv_scan})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_na_title:
                new AlertDialog.Builder(this).setItems(TITLES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        show(which);
                    }
                }).show();
                break;
        }
    }
}
