package com.normebex.gankaolu.score;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

/** The K tests' own data and what they read off a screen. */
final class K {

    private K() {
    }

    /** Signs a user of the province in, as the sign-in leaves it (token, "user" store). */
    static String signIn(String phone, String province) {
        Store s = TestServer.store();
        synchronized (s) {
            JsonObject u = TestServer.signIn(phone);
            u.addProperty("province", province);
        }
        SPUtils.getInstance("user").put("province", province);
        AppData.TokenFals = false;
        AppData.Finish = false;
        return phone;
    }

    /** Adds a row (name/value pairs) to a table of the server. */
    static void add(String table, Object... kv) {
        Store s = TestServer.store();
        synchronized (s) {
            s.insert(table, Store.row(kv));
        }
    }

    /** A drop line of the province's 理科 examinees to a college. */
    static void dropLine(String province, int year, String college, String collegeProvince, int score, int position) {
        add("dropLines", "province", province, "year", year, "subject", "理科", "collegeCode", "c-" + college,
                "collegeName", college, "collegeProvince", collegeProvince, "batch", "本科一批", "score", score,
                "positionSort", position);
    }

    /** Lays the list out and gives the texts of its rows, row by row. */
    static List<String> rowTexts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return texts(list);
    }

    /** The list of the page (fragment) of the class, once the pager has made it. */
    static RecyclerView list(FragmentActivity a, Class<? extends Fragment> page) {
        RecyclerView[] l = new RecyclerView[1];
        TestServer.waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) l[0] = f.getView().findViewById(R.id.recyclerView);
            }
            return l[0] != null;
        });
        return l[0];
    }

    /** The texts of the text views under the view. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
