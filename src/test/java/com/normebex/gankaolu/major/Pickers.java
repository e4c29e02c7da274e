package com.normebex.gankaolu.major;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import org.robolectric.shadows.ShadowDialog;

/** Chooses in the picker dialog shown last, as a user turns its first column and confirms. */
final class Pickers {

    static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        ((NumberPicker) find(root, NumberPicker.class, null)).setValue(index);
        find(root, Button.class, "确定").performClick();
        // lets the screen take the next tap (ButterKnife drops taps until the looper runs)
        shadowOf(Looper.getMainLooper()).idle();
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
