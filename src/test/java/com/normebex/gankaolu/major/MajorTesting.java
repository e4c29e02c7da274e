package com.normebex.gankaolu.major;

import static com.normebex.gankaolu.testing.Views.text;

import android.app.Activity;
import android.view.View;

import com.normebex.gankaolu.testing.Tables;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

/** What the area J tests share: a signed-in user, tables holding only a test's rows, and taps on views by text. */
final class MajorTesting extends Tables {

    /** Signs a user in, with the token flags of an earlier test cleared. */
    static void signIn() {
        TestServer.signIn("13900000011");
        AppData.TokenFals = false;
        AppData.Finish = false;
    }

    /** Waits for the row showing s and taps it. */
    static void tap(Activity a, String s) {
        TestServer.waitFor(() -> text(a, s) != null);
        ((View) text(a, s).getParent()).performClick();
    }
}
