package com.normebex.gankaolu.widget.TextView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A text that shows its first lines only; a tap unfolds the whole text line by line, a second tap
 * folds it again.
 */
public class ExpandableAnimationTextView extends AppCompatTextView implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 4;
    private boolean expanded = false;

    public ExpandableAnimationTextView(Context context) {
        this(context, null);
    }

    public ExpandableAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int lines = Math.max(getLineCount(), COLLAPSED_LINES);
        expanded = !expanded;
        ObjectAnimator animator = expanded
                ? ObjectAnimator.ofInt(this, "maxLines", COLLAPSED_LINES, lines)
                : ObjectAnimator.ofInt(this, "maxLines", lines, COLLAPSED_LINES);
        animator.setDuration(300).start();
    }
}
