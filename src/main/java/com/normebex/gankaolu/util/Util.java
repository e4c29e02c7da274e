package com.normebex.gankaolu.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Small helpers of the screens.
 */
public class Util {

    /**
     * Opens the dialer with the number filled in; the user places the call (so no CALL_PHONE
     * permission is needed).
     */
    public static void callPhone(String phoneNum, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
