package com.normebex.gankaolu.classroom;

import static com.normebex.gankaolu.testing.Views.text;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.normebex.gankaolu.testing.Tables;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

/** What the area Q tests share: a signed-in user, tables holding a test's rows only, and rows on screen. */
final class ClassroomTesting extends Tables {
    static final String PHONE = "13900000018";

    void signIn() {
        TestServer.signIn(PHONE);
        AppData.TokenFals = false;
        AppData.Finish = false;
        AppData.isShowing = false;
    }

    /** Waits for the list row showing s and gives it. */
    static View row(Activity a, String s) {
        TestServer.waitFor(() -> text(a, s) != null);
        View v = text(a, s);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Waits for the list row showing s and taps it. */
    static void tapRow(Activity a, String s) {
        row(a, s).performClick();
    }
}
