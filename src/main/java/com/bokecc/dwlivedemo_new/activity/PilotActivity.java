/*
 * Fullscreen start screen with two buttons that both open LoginActivity, passing the extra
 * "fragmentIndex" as 0 for live and 1 for replay.
 */
package com.bokecc.dwlivedemo_new.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bokecc.dwlivedemo_new.R;
import com.bokecc.dwlivedemo_new.view.PilotButton;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

public class PilotActivity extends AppCompatActivity {

    @BindView(R.id.btn_start_live)
    PilotButton btnStartLive;
    @BindView(R.id.btn_start_replay)
    PilotButton btnStartReplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the layout is built without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pilot_d);

        // Sets a static field on the SDK's HttpUtil, so detailed HTTP logging applies to the whole
        // process, not just this screen.
        HttpUtil.LOG_LEVEL = HttpUtil.HttpLogLevel.DETAIL;
        // Binding must follow setContentView, since the generated binding looks up views under the
        // window's decor view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_start_live, R.id.btn_start_replay})
    void onClick(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        switch (view.getId()) {
            case R.id.btn_start_live:
            // Any other id falls through to the live case, so the extra is always 0 or 1.
            default:
                intent.putExtra("fragmentIndex", 0);
                break;
            case R.id.btn_start_replay:
                intent.putExtra("fragmentIndex", 1);
                break;

        }
        startActivity(intent);
    }
}
