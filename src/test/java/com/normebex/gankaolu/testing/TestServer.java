package com.normebex.gankaolu.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.util.AppData;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What a test needs of the stand-in server (run it with ServerTestRunner). */
public final class TestServer {

    private TestServer() {
    }

    /** The server's data, to seed a test's rows or check what a screen saved. */
    public static Store store() {
        return ServerTestRunner.server().store();
    }

    /**
     * Signs a user in as the sign-in screen would: the phone's user (registered with password
     * "secret1" if new) gets a token, which goes into AppData.paramsToken. Returns the user's row.
     */
    public static JsonObject signIn(String phone) {
        Store s = store();
        JsonObject u;
        synchronized (s) {
            u = s.user(phone) != null ? s.user(phone) : s.addUser(phone, "secret1");
            AppData.paramsToken.put("token", s.newToken(phone));
        }
        AppData.PHONENUM = phone;
        // What the sign-in resets, whatever an earlier test left.
        AppData.TokenFals = false;
        AppData.Login = false;
        AppData.Finish = false;
        AppData.VIP = "1".equals(Store.str(u, "userClassify"));
        return u;
    }

    /** Idles the main looper until the condition holds; fails the test after 30 s (a slow machine's answer). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > end) throw new AssertionError("timed out waiting for the server's answer");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
