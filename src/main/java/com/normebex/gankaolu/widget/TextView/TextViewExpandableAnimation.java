/*
 * A vertical layout holding a text folded to three lines, with a green label under it. Tapping the
 * label flips the unfolded flag, changes the label's word and animates the text's maxLines between
 * three and its line count. Callers set and read the text through setText and getText, which go to
 * the inner TextView.
 */
package com.normebex.gankaolu.widget.TextView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text folded to its first lines, with a label under it that unfolds the whole text ("展开")
 * and folds it again ("收起"), the lines rolling open or shut.
 */
public class TextViewExpandableAnimation extends LinearLayout {
    private static final int FOLDED_LINES = 3;
    private final TextView text;
    private final TextView toggle;
    private boolean unfolded;

    public TextViewExpandableAnimation(Context context) {
        this(context, null);
    }

    public TextViewExpandableAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        text = new TextView(context);
        text.setTextColor(Color.parseColor("#333333"));
        text.setMaxLines(FOLDED_LINES);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggle = new TextView(context);
        toggle.setTextColor(Color.parseColor("#2DB36B"));
        toggle.setGravity(Gravity.RIGHT);
        toggle.setText("展开");
        addView(toggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setUnfolded(!unfolded);
            }
        });
    }

    public void setText(CharSequence s) {
        text.setText(s);
    }

    public CharSequence getText() {
        return text.getText();
    }

    private void setUnfolded(boolean unfold) {
        // Never below three, so a short text animates from 3 to 3 instead of dropping under the
        // folded size; a 7-line text rolls between 3 and 7.
        int all = Math.max(text.getLineCount(), FOLDED_LINES);
        unfolded = unfold;
        toggle.setText(unfold ? "收起" : "展开");
        // ObjectAnimator calls setMaxLines on the text with each step's value, so the text grows
        // or shrinks a line at a time over 300 ms.
        ObjectAnimator.ofInt(text, "maxLines", unfold ? FOLDED_LINES : all, unfold ? all : FOLDED_LINES)
                .setDuration(300).start();
    }
}
