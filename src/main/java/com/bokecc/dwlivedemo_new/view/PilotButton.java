/*
 * Passes each pressed-state change on to the button and sets its alpha to 0.6 while pressed and
 * back to 1 otherwise.
 */
package com.bokecc.dwlivedemo_new.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A start screen button that dims while it is pressed.
 */
public class PilotButton extends AppCompatButton {

    public PilotButton(Context context) {
        this(context, null);
    }

    public PilotButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.6f : 1f);
    }
}
