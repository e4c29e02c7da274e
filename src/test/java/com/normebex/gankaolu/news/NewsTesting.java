package com.normebex.gankaolu.news;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the area H tests share: a signed-in user, tables holding a test's rows only, hosts, rows and texts. */
final class NewsTesting {
    static final String PHONE = "13900000019";
    private final Map<String, List<JsonObject>> saved = new HashMap<>();

    static void signIn() {
        TestServer.signIn(PHONE);
        AppData.TokenFals = false;
        AppData.Finish = false;
        AppData.Login = false;
    }

    /** An article of the type, reported on the day (2020-06-dd). */
    static JsonObject news(int id, int type, String title, int day) {
        return Store.row("id", id, "newsType", type, "title", title, "coverImgUrl", "static/news/" + id + ".png",
                "generalInfo", title + "的摘要", "source", "来源" + type, "reportTime", String.format("2020-06-%02d", day),
                "content", "<p>" + title + "的正文</p>");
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

    static AppCompatActivity host(Fragment f) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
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

    /** The data rows of a list (not its empty view or footer). */
    static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        int n = 0;
        for (int i = 0; a != null && i < a.getItemCount(); i++) if (a.getItemViewType(i) == 0) n++;
        return n;
    }

    /** Lays the list out shorter than its rows, scrolled to the row, and gives the row's view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end (which asks for more). */
    static void scrollToEnd(RecyclerView list) {
        row(list, 0);
        list.scrollBy(0, 100000);
    }

    /** Scrolls the list to its top, pulls its refresh layout down and lets go (which asks for a refresh). */
    static void pullDown(RecyclerView list) {
        list.scrollBy(0, -100000);
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {10, 200, 600, 600};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
