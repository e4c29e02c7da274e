package com.normebex.gankaolu.major;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the area J tests share: a signed-in user, tables holding only a test's rows, and views by text. */
final class MajorTesting {
    private final Map<String, List<JsonObject>> saved = new HashMap<>();

    /** Signs a user in, with the token flags of an earlier test cleared. */
    static void signIn() {
        TestServer.signIn("13900000011");
        AppData.TokenFals = false;
        AppData.Finish = false;
    }

    /** The table holds just these rows until restore(). */
    void put(String table, JsonObject... rows) {
        Store s = TestServer.store();
        synchronized (s) {
            List<JsonObject> t = s.table(table);
            saved.putIfAbsent(table, new ArrayList<>(t));
            t.clear();
            t.addAll(Arrays.asList(rows));
        }
    }

    void restore() {
        Store s = TestServer.store();
        synchronized (s) {
            saved.forEach((name, rows) -> {
                s.table(name).clear();
                s.table(name).addAll(rows);
            });
        }
    }

    /** The shown TextView whose text contains s, or null. */
    static TextView text(View v, String s) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    static TextView text(Activity a, String s) {
        return text(a.getWindow().getDecorView(), s);
    }

    /** Waits for the row showing s and taps it. */
    static void tap(Activity a, String s) {
        TestServer.waitFor(() -> text(a, s) != null);
        ((View) text(a, s).getParent()).performClick();
    }

    /** The data rows of a list (neither its empty view nor its footer). */
    static int rows(RecyclerView list) {
        int n = 0;
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 0) n++;
        }
        return n;
    }

    /** Lays the list out and taps its row. */
    static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
