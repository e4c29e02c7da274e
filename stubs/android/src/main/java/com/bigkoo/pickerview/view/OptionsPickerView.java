// Stands in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), which no registry
// serves: a dialog with one to three linked columns of options (NumberPickers) under a bar with
// cancel, the title and confirm. The second column lists options2.get(first index), the third
// options3.get(first index).get(second index). An option's label is its getPickerViewText() when
// it has one, else its text.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final LinearLayout columns;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private boolean filling;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        options = builder;
        Context context = builder.context;
        // This stub always shows the picker in a Dialog; the library, unless set to dialog mode,
        // adds its view to the activity's decor view instead.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = new TextView(context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            int[] at = selection();
            if (options.selectListener != null) {
                options.selectListener.onOptionsSelect(at[0], at[1], at[2], v);
            }
            dialog.dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        columns = new LinearLayout(context);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < pickers.length; i++) {
            final int column = i;
            NumberPicker picker = new NumberPicker(context) {
                /** A value set in code turns the linked columns as a scroll does. */
                @Override
                public void setValue(int value) {
                    int old = getValue();
                    super.setValue(value);
                    if (!filling && old != getValue()) {
                        onColumnChanged(column);
                    }
                }
            };
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setTextColor(builder.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                    context.getResources().getDisplayMetrics()));
            picker.setOnValueChangedListener((p, oldValue, newValue) -> onColumnChanged(column));
            pickers[i] = picker;
            columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog.setContentView(root);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        options2 = options2Items;
        options3 = options3Items;
        pickers[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        pickers[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fill(pickers[0], options1);
        fillLinked(1);
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void onColumnChanged(int column) {
        fillLinked(column + 1);
        if (options.changeListener != null) {
            int[] at = selection();
            options.changeListener.onOptionsSelectChanged(at[0], at[1], at[2]);
        }
    }

    /** Refills the columns from the given one on, after an earlier column turned. */
    private void fillLinked(int from) {
        int[] at = selection();
        if (from <= 1 && options2 != null) {
            fill(pickers[1], at[0] < options2.size() ? options2.get(at[0]) : null);
        }
        at = selection();
        if (from <= 2 && options3 != null) {
            List<List<T>> second = at[0] < options3.size() ? options3.get(at[0]) : null;
            fill(pickers[2], second != null && at[1] < second.size() ? second.get(at[1]) : null);
        }
    }

    /** The index chosen in each column, 0 for a column that is hidden or empty. */
    private int[] selection() {
        int[] at = new int[3];
        for (int i = 0; i < pickers.length; i++) {
            at[i] = pickers[i].getVisibility() == View.VISIBLE ? pickers[i].getValue() : 0;
        }
        return at;
    }

    private void fill(NumberPicker picker, List<T> items) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = label(items.get(i));
        }
        filling = true;
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setEnabled(count > 0);
        filling = false;
    }

    /**
     * Any item whose class has a public getPickerViewText method is labelled by it, found by
     * reflection, where the library checks for its IPickerViewData interface; if the call fails or
     * throws, the item's toString is used.
     */
    private static String label(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }
}
