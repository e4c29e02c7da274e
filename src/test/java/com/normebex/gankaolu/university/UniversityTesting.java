package com.normebex.gankaolu.university;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.normebex.gankaolu.bean.modle.School;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the area I tests share: a signed-in user of 江苏 (理科), tables holding a test's rows only, views by text. */
final class UniversityTesting {
    static final String PHONE = "13900000021";
    private final Map<String, List<JsonObject>> saved = new HashMap<>();

    /** Signs the user in and empties the compare slots, as MainActivity leaves them. */
    static void signIn() {
        Store s = TestServer.store();
        synchronized (s) {
            if (s.user(PHONE) == null) s.addUser(PHONE, "123456");
            s.user(PHONE).addProperty("province", "江苏");
            AppData.paramsToken.put("token", s.newToken(PHONE));
        }
        SPUtils.getInstance("user").put("province", "江苏");
        SPUtils.getInstance("user").put("subject", "理科");
        AppData.TokenFals = false;
        AppData.Finish = false;
        AppData.isShowing = false;
        AppData.yearList = new ArrayList<>(Arrays.asList("2020", "2019"));
        AppData.subjectList = new ArrayList<>(Arrays.asList("理科", "文科"));
        AppData.schoolList = new ArrayList<>();
        for (int i = 0; i < 4; i++) AppData.schoolList.add(new School("", false));
    }

    static JsonObject university(String code, String name, String province, int ranking, String... labels) {
        return Store.row("universityCode", code, "universityName", name, "schoolBadge", "", "collegeType", "综合类",
                "province", province, "city", province + "市", "educationalLevel", "本科", "enrollPhone", "0000-1234567",
                "enrollAddress", province + "大道1号", "enrollWeb", "http://admission.example.edu/" + code, "nationalRanking", ranking,
                "heat", 100, "department", "省属", "collegeProperty", "公办", "postgraduateStationNum", 0, "doctorStationNum", 0,
                "educationDirect", "否", "collegeLabels", labels, "describetion", name + "简介");
    }

    /** A 江苏 理科 本科一批 admission row. */
    static JsonObject score(String code, int year, int min) {
        return Store.row("universityCode", code, "year", year, "province", "江苏", "subject", "理科", "batch", "本科一批",
                "maxScore", min + 20, "averageScore", min + 8.0, "minScore", min, "enrollmentNum", 30, "controlLineScore", 500);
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

    /** The data rows of a list (not its empty view or footer). */
    static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        int n = 0;
        for (int i = 0; a != null && i < a.getItemCount(); i++) if (a.getItemViewType(i) == 0) n++;
        return n;
    }

    /** Lays the list out and gives the view of its row. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list, laid out shorter than its rows, to its end (which asks for more). */
    static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        list.scrollBy(0, 100000);
    }

    /** Turns the first column of the picker shown last to index and confirms. */
    static void pick(int index) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(root, NumberPicker.class, null)).setValue(index);
        find(root, Button.class, "确定").performClick();
    }

    private static View find(View v, Class<?> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((Button) v).getText().toString()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type, text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
