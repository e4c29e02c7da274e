package com.normebex.gankaolu.newgaokao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import org.robolectric.shadows.ShadowToast;

/** What the area N tests share: a signed-in user, rows and taps. */
final class NewGaokaoTesting {
    static final String PHONE = "13900000015";

    static void signIn() {
        TestServer.signIn(PHONE);
        AppData.TokenFals = false;
        AppData.isShowing = false;
    }

    static Store store() {
        return TestServer.store();
    }

    /** A report of the user as the server keeps it. */
    static JsonObject report(String id, String questionType, String score, String scorePercent, String top3, String question3) {
        JsonObject r = Store.row("id", id, "mobilePhone", PHONE, "questionType", questionType, "score", score,
                "scorePercent", scorePercent, "hldDatas", "2,1,0,1,2,2", "top3", top3, "question3", question3);
        synchronized (store()) {
            store().delete("newGaokaoReports", x -> Store.str(x, "id").equals(id));
            store().insert("newGaokaoReports", r);
        }
        return r;
    }

    /** Waits until the list shows n rows. */
    static void waitRows(RecyclerView list, int n) {
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
    }

    /** Lays the list out on a phone-sized area. */
    static void lay(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** Taps the child view id of the list's row at position (scrolled into view first). */
    static void tapInRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        lay(list);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one click a frame). */
    static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen the activity starts (waiting for it). */
    static Intent next(Activity a) {
        TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }
}
