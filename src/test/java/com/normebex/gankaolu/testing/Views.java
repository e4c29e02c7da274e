package com.normebex.gankaolu.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** What tests read off a screen and how they use it: views by text or id, hosts, rows, taps, pickers, toasts, the next screen. */
public final class Views {

    private Views() {
    }

    /** The shown TextView whose text contains s, or null. */
    public static TextView text(View v, String s) {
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

    public static TextView text(Activity a, String s) {
        return text(a.getWindow().getDecorView(), s);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static AppCompatActivity host(Fragment f) {
        return host(f, null);
    }

    /** The fragment in an activity started with the intent, as the screen that shows it is. */
    public static AppCompatActivity host(Fragment f, Intent intent) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    /** The view of the activity's fragment of the class. */
    public static View page(FragmentActivity a, Class<? extends Fragment> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + c.getSimpleName());
    }

    /** Scrolls the list, laid out shorter than its rows, to its end (which asks for more). */
    public static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        list.scrollBy(0, 100000);
    }

    /** The data rows of a list (not its empty view or footer). */
    public static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        int n = 0;
        for (int i = 0; a != null && i < a.getItemCount(); i++) if (a.getItemViewType(i) == 0) n++;
        return n;
    }

    /** Waits until the list shows n rows. */
    public static void waitRows(RecyclerView list, int n) {
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
    }

    /** Lays the list out and gives the view of its row. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the list out and taps its row. */
    public static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one click a frame). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen the activity starts (waiting for it). */
    public static Intent next(Activity a) {
        TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** True once a picker is shown (and no longer the loading dialog). */
    public static boolean pickerShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), NumberPicker.class, null) != null;
    }

    /** Turns the first column of the picker shown last to the index and confirms, as a user does. */
    public static void pick(int index) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(root, NumberPicker.class, null)).setValue(index);
        click(find(root, Button.class, "确定"));
    }

    /** Turns the first column of the picker shown last to the label and confirms. */
    public static void pick(String label) {
        NumberPicker column = (NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null);
        pick(Arrays.asList(column.getDisplayedValues()).indexOf(label));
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
