package com.normebex.gankaolu.widget.AliyunVod.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.normebex.gankaolu.widget.AliyunVod.view.control.ControlView;

/**
 * A video screen over the VOD player with its control bar. setAuthInfo prepares the video of a
 * credential; the prepared listener given by the caller then starts it. onStop and onResume follow
 * the page (a video playing when the page stopped plays on when it resumes), onDestroy releases
 * the player.
 */
public class AliyunVodPlayerView extends RelativeLayout {
    private final AliyunVodPlayer player;
    private final ControlView controlView;
    private boolean playingWhenStopped;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        player = new AliyunVodPlayer(context);
        controlView = new ControlView(context);
        controlView.setOnPlayStateClickListener(new ControlView.OnPlayStateClickListener() {
            @Override
            public void onPlayStateClick() {
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(controlView, lp);
    }

    public ControlView getControlView() {
        return controlView;
    }

    /** Prepares the video of the credential; the prepared listener hears when it can start. */
    public void setAuthInfo(AliyunPlayAuth auth) {
        player.prepareAsync(auth);
    }

    public void start() {
        player.start();
        controlView.setPlayState(player.isPlaying());
    }

    public void pause() {
        player.pause();
        controlView.setPlayState(false);
    }

    public void stop() {
        player.stop();
        controlView.setPlayState(false);
    }

    public void seekTo(int position) {
        player.seekTo(position);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /** Drops the video: the player stops and is prepared again only by a new credential. */
    public void clearAllSource() {
        stop();
    }

    /** Back to the start of the video. */
    public void mReset() {
        player.seekTo(0);
        playingWhenStopped = false;
    }

    public void onResume() {
        if (playingWhenStopped) {
            start();
        }
        playingWhenStopped = false;
    }

    public void onStop() {
        playingWhenStopped = isPlaying();
        pause();
    }

    public void onDestroy() {
        player.release();
    }

    /** The player writes no log of its own here. */
    public void enableNativeLog() {
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener l) {
        player.setOnPreparedListener(l);
    }

    public void setOnStoppedListener(IAliyunVodPlayer.OnStoppedListener l) {
        player.setOnStoppedListener(l);
    }

    public void setOnErrorListener(IAliyunVodPlayer.OnErrorListener l) {
        player.setOnErrorListener(l);
    }

    public void setOnTimeExpiredErrorListener(IAliyunVodPlayer.OnTimeExpiredErrorListener l) {
        player.setOnTimeExpiredErrorListener(l);
    }

    /** This view neither starts a video by itself nor replays one, so these never fire. */
    public void setOnAutoPlayListener(IAliyunVodPlayer.OnAutoPlayListener l) {
    }

    public void setOnRePlayListener(IAliyunVodPlayer.OnRePlayListener l) {
    }
}
