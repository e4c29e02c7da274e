// Stands in for the Ping++ payment SDK (com.pingplusplus.android.Pingpp). No payment is taken:
// every payment answers unpaid.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class Pingpp {
    public static boolean DEBUG;
    public static final int REQUEST_CODE_PAYMENT = 2001;

    /**
     * The pay_result every payment answers with while it is null: "fail". Only test code (a class
     * of this package under src/test/java) sets it, e.g. to "success"; no main code does.
     */
    static String resultForTests;

    /**
     * Answers the activity's onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK, data) on the main
     * thread, with the extras pay_result, error_msg and extra_msg, as the payment screen would on
     * returning. The charge is not sent anywhere.
     */
    public static void createPayment(final Activity activity, String charge) {
        final String result = resultForTests == null ? "fail" : resultForTests;
        final Intent data = new Intent()
                .putExtra("pay_result", result)
                .putExtra("error_msg", "success".equals(result) ? "" : "payment_unavailable")
                .putExtra("extra_msg", "success".equals(result) ? "" : "no payment channel here");
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onResult.setAccessible(true);
                onResult.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
