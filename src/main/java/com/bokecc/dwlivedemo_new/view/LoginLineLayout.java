/*
 * Builds its two children in code: a title at least five ems wide, and a single-line EditText with
 * weight 1 that takes the rest of the row. setTitle and setPassword return the row for chaining.
 * setText and getText go to the field, and getText trims the typed text.
 */
package com.bokecc.dwlivedemo_new.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a sign-in form: its title and the field the viewer fills in.
 */
public class LoginLineLayout extends LinearLayout {
    private final TextView title;
    private final EditText field;

    public LoginLineLayout(Context context) {
        this(context, null);
    }

    public LoginLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        title = new TextView(context);
        title.setTextColor(Color.parseColor("#333333"));
        title.setMinEms(5);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        field = new EditText(context);
        field.setSingleLine();
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public LoginLineLayout setTitle(String s) {
        title.setText(s);
        // The hint is the title behind a fixed prompt prefix, so an empty field still names what
        // it wants.
        field.setHint("请输入" + s);
        return this;
    }

    /** The field hides what is typed. */
    public LoginLineLayout setPassword() {
        // The password variation only applies within the text class, so both flags are combined.
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return this;
    }

    public void setText(String s) {
        field.setText(s);
    }

    public String getText() {
        // Trims both ends: "  abc " gives "abc", and an all-space entry gives "".
        return field.getText().toString().trim();
    }
}
