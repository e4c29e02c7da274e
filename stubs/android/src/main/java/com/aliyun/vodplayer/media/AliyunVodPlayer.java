// Stands in for the Aliyun VOD player (com.aliyun.vodplayer.media.AliyunVodPlayer). No video is
// fetched or decoded: the player reports prepared, counts its position by the clock while it
// plays, and reports stopped.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class AliyunVodPlayer implements IAliyunVodPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPrepared;
    private OnStoppedListener onStopped;
    private OnErrorListener onError;
    private boolean prepared;
    private boolean playing;
    private int position;
    private long playingSince;

    public AliyunVodPlayer(Context context) {
    }

    /** Reports prepared on the main thread, or an error when the vid or credential is missing. */
    @Override
    public void prepareAsync(final AliyunPlayAuth auth) {
        main.post(() -> {
            if (auth == null || isEmpty(auth.getVid()) || isEmpty(auth.getPlayAuth())) {
                if (onError != null) {
                    onError.onError(-1, 0, "no vid or play auth");
                }
                return;
            }
            prepared = true;
            if (onPrepared != null) {
                onPrepared.onPrepared();
            }
        });
    }

    @Override
    public void start() {
        if (prepared && !playing) {
            playing = true;
            playingSince = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void pause() {
        position = getCurrentPosition();
        playing = false;
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
        if (onStopped != null) {
            onStopped.onStopped();
        }
    }

    @Override
    public void seekTo(int position) {
        this.position = Math.max(0, position);
        playingSince = SystemClock.uptimeMillis();
    }

    @Override
    public int getCurrentPosition() {
        return playing ? position + (int) (SystemClock.uptimeMillis() - playingSince) : position;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void release() {
        playing = false;
        prepared = false;
        main.removeCallbacksAndMessages(null);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnStoppedListener(OnStoppedListener listener) {
        onStopped = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    /** Kept for the view to hand on; a stand-in credential never expires. */
    @Override
    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
