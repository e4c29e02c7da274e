package com.normebex.gankaolu.simulation;

import static com.normebex.gankaolu.testing.TestServer.store;
import static com.normebex.gankaolu.testing.Views.click;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import org.robolectric.shadows.ShadowDialog;

/** What the area M tests share: a signed-in examinee of 湖北, queries, rows and dialogs. */
final class SimulationTesting {
    static final String PHONE = "13900000014";

    /** Signs the examinee in (province 湖北) and forgets the picks an earlier test left. */
    static void signIn() {
        JsonObject u = TestServer.signIn(PHONE);
        synchronized (store()) {
            u.addProperty("province", "湖北");
        }
        SPUtils.getInstance("user").put("province", "湖北");
        AppData.TokenFals = false;
        AppData.spSelected = false;
        AppData.spMajorName = "";
        AppData.spSelectedMajorList.clear();
    }

    /** A use of the simulated application already taken for the subject and score; its id. */
    static String query(String subject, int score) {
        synchronized (store()) {
            return Store.str(store().insert("simulationQueries", Store.row("mobilePhone", PHONE, "province", "湖北",
                    "subject", subject, "score", score, "reportId", "")), "id");
        }
    }

    /** The intent SelectedVolunteerAcademyActivity gives the application of 本科一批 (理科, 600). */
    static Intent application(String id) {
        return new Intent().putExtra("name", "本科一批").putExtra("prevProfessionBatchArray", "本科一批").putExtra("id", id)
                .putExtra("score", "600").putExtra("subject", "理科").putExtra("professionBatch", "本科一批").putExtra("year", "2020");
    }

    /** The row's view at position, the list laid out on a phone-sized area. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view id of the dialog shown last. */
    static void clickInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(id));
    }
}
