// Stands in for the Aliyun VOD player's IAliyunVodPlayer (com.aliyun.vodplayer.media): the player
// and the listeners it reports to.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    void prepareAsync(AliyunPlayAuth auth);

    void start();

    void pause();

    void stop();

    void seekTo(int position);

    int getCurrentPosition();

    boolean isPlaying();

    void release();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnStoppedListener(OnStoppedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener);

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnStoppedListener {
        void onStopped();
    }

    interface OnErrorListener {
        void onError(int what, int extra, String message);
    }

    interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    interface OnAutoPlayListener {
        void onAutoPlayStarted();
    }

    interface OnRePlayListener {
        void onReplaySuccess();
    }
}
