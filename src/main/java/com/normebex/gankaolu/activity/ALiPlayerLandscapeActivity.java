/*
 * onCreate locks the screen to landscape and full screen, finds the player view and queues the
 * start position. It then sets the prepare, error and screen-mode listeners, and last hands the
 * player the vid and playAuth from the intent. Playback starts only from onPrepared. The
 * overridden finish stores the player's current position in AppData.VideoTime and sets RESULT_OK
 * before closing. Lifecycle calls are passed on to the player.
 */
package com.normebex.gankaolu.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.blankj.utilcode.util.ToastUtils;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.widget.AliyunVod.view.control.ControlView;
import com.normebex.gankaolu.widget.AliyunVod.widget.AliyunVodPlayerView;

/**
 * Plays one video full screen in landscape, from the extras "vid", "playAuth" and "position" (the
 * millisecond to start at). Leaving it, by back or by the screen mode button, hands the position
 * reached back to the list through AppData.VideoTime.
 */
public class ALiPlayerLandscapeActivity extends AppCompatActivity {
    AliyunVodPlayerView mAliyunVodPlayerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_aliplayer_landscape);
        mAliyunVodPlayerView = findViewById(R.id.videoplayer);
        // A missing "position" extra gives 0, the start of the video.
        mAliyunVodPlayerView.seekTo(getIntent().getIntExtra("position", 0));
        mAliyunVodPlayerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Playback starts here, once the player reports the source prepared.
                mAliyunVodPlayerView.start();
            }
        });
        mAliyunVodPlayerView.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int i, int i1, String s) {
                // The error codes and text are ignored; only a fixed toast is shown.
                ToastUtils.showShort("视频播放失败");
            }
        });
        mAliyunVodPlayerView.getControlView().setOnScreenModeClickListener(new ControlView.OnScreenModeClickListener() {
            @Override
            public void onClick() {
                // Goes through the overridden finish, so this exit saves the position too.
                finish();
            }
        });
        AliyunPlayAuth.AliyunPlayAuthBuilder builder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        builder.setVid(getIntent().getStringExtra("vid"));
        builder.setPlayAuth(getIntent().getStringExtra("playAuth"));
        // Given last, after every listener has been set.
        mAliyunVodPlayerView.setAuthInfo(builder.build());
    }

    @Override
    public void finish() {
        // Read before super.finish, while the player view is still alive; its onDestroy comes
        // later.
        AppData.VideoTime = mAliyunVodPlayerView.getCurrentPosition();
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAliyunVodPlayerView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAliyunVodPlayerView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAliyunVodPlayerView.onDestroy();
    }
}
