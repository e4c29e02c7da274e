/*
 * Each addNewInfo call, while running is true, adds a white single-line TextView at the top of one
 * of four equal bands. It then animates the view's translationX from the layout's width to minus
 * that width over 8000 ms, and removes the view when the animation ends. start and stop switch
 * running, and stop also removes every item still present.
 */
package com.bokecc.dwlivedemo_new.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * The barrage over the player: each message given while it runs flies once across it, right to
 * left, on a line of its own chosen at random.
 */
public class BarrageLayout extends FrameLayout {
    /**
     * Number of bands the height is split into.
     */
    private static final int LINES = 4;
    private final Random random = new Random();
    private boolean running;

    public BarrageLayout(Context context) {
        this(context, null);
    }

    public BarrageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        running = true;
    }

    /** Stops taking messages and clears those flying. */
    public void stop() {
        running = false;
        removeAllViews();
    }

    public void addNewInfo(String info) {
        if (!running) {
            return;
        }
        final TextView item = new TextView(getContext());
        item.setText(info);
        item.setTextColor(Color.WHITE);
        item.setSingleLine();
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        // Integer band height times a random band from 0 to 3; for example, height 400 gives 100,
        // so the margin is 0, 100, 200 or 300, and height 402 also gives 100.
        lp.topMargin = getHeight() / LINES * random.nextInt(LINES);
        addView(item, lp);
        // Before layout the width is 0; the floor of 1 still gives the item a flight from 1 to -1,
        // so its end listener runs and removes it.
        int width = Math.max(getWidth(), 1);
        ObjectAnimator flight = ObjectAnimator.ofFloat(item, "translationX", width, -width);
        flight.setDuration(8000);
        flight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each flight removes its own item, so finished messages do not pile up in the
                // layout.
                removeView(item);
            }
        });
        flight.start();
    }
}
