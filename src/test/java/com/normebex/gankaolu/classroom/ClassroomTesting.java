package com.normebex.gankaolu.classroom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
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

/** What the area Q tests share: tables holding a test's rows only, hosts, rows and texts on screen. */
final class ClassroomTesting {
    static final String PHONE = "13900000018";
    private final Map<String, List<JsonObject>> saved = new HashMap<>();

    void signIn() {
        TestServer.signIn(PHONE);
        AppData.TokenFals = false;
        AppData.Finish = false;
        AppData.isShowing = false;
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

    static TextView text(Activity a, String s) {
        return text(a.getWindow().getDecorView(), s);
    }

    /** Waits for the list row showing s and taps it. */
    static void tapRow(Activity a, String s) {
        TestServer.waitFor(() -> text(a, s) != null);
        View v = text(a, s);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** The next screen the activity starts (waiting for it). */
    static Intent next(Activity a) {
        TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }
}
