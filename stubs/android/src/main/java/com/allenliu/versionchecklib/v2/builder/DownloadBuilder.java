// Stands in for AllenVersionChecker's DownloadBuilder (com.allenliu.versionchecklib.v2.builder):
// shows the update dialog; nothing is downloaded or installed.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

public class DownloadBuilder {
    private final RequestVersionListener listener;
    private ForceUpdateListener forceUpdateListener;

    DownloadBuilder(RequestVersionListener listener) {
        this.listener = listener;
    }

    /** Nothing is downloaded, so there is nothing to download again. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        return this;
    }

    /** Makes the update forced: declining it calls the listener's onShouldForceUpdate. */
    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    /**
     * Asks the listener for the UIData (no request is made, so the result it gets is empty) and
     * shows it in a dialog. "更新" closes it (no download); "取消" closes it and, when the update is
     * forced, calls onShouldForceUpdate.
     */
    public void executeMission(Context context) {
        UIData data = listener.onRequestVersionSuccess("");
        if (data == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(data.getTitle())
                .setMessage(data.getContent())
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton("更新", (dialog, which) -> dialog.dismiss())
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    if (forceUpdateListener != null) {
                        forceUpdateListener.onShouldForceUpdate();
                    }
                })
                .show();
    }
}
