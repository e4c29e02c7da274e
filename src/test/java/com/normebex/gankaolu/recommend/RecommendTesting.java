package com.normebex.gankaolu.recommend;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.Tables;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.testing.Views;
import com.normebex.gankaolu.util.AppData;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * What the area L tests share: a signed-in examinee of 北京 (理科) with uses of a product, four
 * universities and their lines of the test's own, the "user" store, tabs, dialogs and taps.
 */
final class RecommendTesting extends Tables {
    static final String PHONE = "13900000013", SELECT = "1101", RISK = "901", REPORT = "501";

    void signIn(String product, int uses) {
        TestServer.signIn(PHONE);
        TestServer.store().setUses(PHONE, product, uses);
        AppData.TokenFals = false;
        AppData.Province = "北京";
        AppData.yearList = new ArrayList<>(Arrays.asList("2020", "2019"));
        AppData.subjectList = new ArrayList<>(Arrays.asList("理科", "文科"));
        put("universities", university("10001", "北京大学", "北京", "综合类"), university("10284", "南京大学", "江苏", "综合类"),
                university("10487", "华中科技大学", "湖北", "理工类"), university("10319", "南京师范大学", "江苏", "师范类"));
        // for a score of 645: 北京大学 out of reach, 南京大学 to sprint for, 华中科技大学 reliable, 南京师范大学 safe
        put("recommendLines", line("10001", "2020", 690), line("10001", "2019", 686), line("10284", "2020", 655),
                line("10284", "2019", 651), line("10487", "2020", 640), line("10487", "2019", 636), line("10319", "2020", 610));
        put("professionScores", Store.row("universityCode", "10284", "threeLevelName", "天文学"));
    }

    static JsonObject university(String code, String name, String province, String type) {
        return Store.row("universityCode", code, "universityName", name, "province", province, "collegeType", type, "schoolBadge", "");
    }

    static JsonObject line(String code, String year, int min) {
        return Store.row("universityCode", code, "province", "北京", "subject", "理科", "batch", "本科一批", "year", year,
                "maxScore", min + 12, "averageScore", min + 5.5, "minScore", min, "minScorePositionSort", (700 - min) * 60);
    }

    /** The "user" store of the app holds just these pairs. */
    static void user(Object... kv) {
        android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
                .getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Integer) e.putInt((String) kv[i], (Integer) kv[i + 1]);
            else e.putString((String) kv[i], (String) kv[i + 1]);
        }
        e.commit();
    }

    /** The list of the tab's fragment. */
    static RecyclerView tab(AppCompatActivity a, Class<? extends Fragment> c) {
        return (RecyclerView) Views.page(a, c);
    }

    /** Waits until the loading dialog shown last is closed. */
    static void loaded() {
        TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the view, letting the screen take the next tap (ButterKnife drops taps until the looper runs). */
    static void tap(Activity a, int id) {
        Views.click(a.findViewById(id));
    }
}
