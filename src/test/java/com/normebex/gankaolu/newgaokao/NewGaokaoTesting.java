package com.normebex.gankaolu.newgaokao;

import static com.normebex.gankaolu.testing.TestServer.store;
import static com.normebex.gankaolu.testing.Views.click;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

/** What the area N tests share: a signed-in user, reports and rows. */
final class NewGaokaoTesting {
    static final String PHONE = "13900000015";

    static void signIn() {
        TestServer.signIn(PHONE);
        AppData.TokenFals = false;
        AppData.isShowing = false;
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
}
