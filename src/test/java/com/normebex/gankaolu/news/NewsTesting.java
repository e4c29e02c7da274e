package com.normebex.gankaolu.news;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.Tables;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

/** What the area H tests share: a signed-in user, articles, tables holding a test's rows only, rows and pulls. */
final class NewsTesting extends Tables {
    static final String PHONE = "13900000019";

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
