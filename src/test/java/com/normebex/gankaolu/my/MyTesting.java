package com.normebex.gankaolu.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import org.robolectric.shadows.ShadowDialog;

/** What the area G tests share: a signed-in user of the test's own, taps, rows and pickers. */
final class MyTesting {

    /** Signs the phone's user in, keeping the phone in the "user" store as the sign-in does. */
    static JsonObject signIn(String phone) {
        JsonObject u = TestServer.signIn(phone);
        AppData.TokenFals = false;
        SPUtils.getInstance("user").put("phoneNum", phone);
        SPUtils.getInstance("user").put("phone", phone);
        return u;
    }

    /** Taps the view (ButterKnife takes the next tap only after the main looper has run). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list's row at the position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** True once a picker is shown (and no longer the loading dialog). */
    static boolean pickerShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), NumberPicker.class, null) != null;
    }

    /** Turns the first column of the picker shown last to the index and confirms. */
    static void pick(int index) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(root, NumberPicker.class, null)).setValue(index);
        tap(find(root, Button.class, "确定"));
    }

    /** Turns the first column of the picker shown last to the label and confirms. */
    static void pick(String label) {
        NumberPicker column = (NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null);
        pick(java.util.Arrays.asList(column.getDisplayedValues()).indexOf(label));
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
