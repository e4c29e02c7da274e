package com.normebex.gankaolu.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.normebex.gankaolu.server.Store;

import java.util.function.BooleanSupplier;

/** What a test needs of the stand-in server (run it with ServerTestRunner). */
public final class TestServer {

    private TestServer() {
    }

    /** The server's data, to seed a test's rows or check what a screen saved. */
    public static Store store() {
        return ServerTestRunner.server().store();
    }

    /** Idles the main looper until the condition holds; fails the test after about 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for the server's answer");
    }
}
