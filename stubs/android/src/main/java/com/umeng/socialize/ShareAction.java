// Stands in for Umeng share's ShareAction (com.umeng.socialize). No sharing app is installed
// here, so a share starts on the first offered platform and fails there.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Answers the listener on the main thread: onStart, then onError (the app is not installed). */
    public void open() {
        if (listener == null || platforms.length == 0) {
            return;
        }
        final SHARE_MEDIA platform = platforms[0];
        final UMShareListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onStart(platform);
            l.onError(platform, new IllegalStateException(platform + " is not installed"));
        });
    }
}
