// Stands in for utilcode's ToastUtils (com.blankj.utilcode.util): a short toast from any thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Toast shown;

    public static void showShort(final CharSequence text) {
        // A null text shows no toast here, where the library shows the text "null" instead.
        if (text == null) {
            return;
        }
        runOnMain(() -> {
            cancel();
            shown = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
            shown.show();
        });
    }

    public static void cancel() {
        runOnMain(() -> {
            if (shown != null) {
                shown.cancel();
                shown = null;
            }
        });
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
