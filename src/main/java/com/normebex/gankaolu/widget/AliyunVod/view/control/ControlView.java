/*
 * Builds the video control bar in code: a half-transparent black strip with a play/pause label
 * that stretches over the free width and a full-screen label that wraps its text at the right.
 * Taps on either label go to the listener set for it, if any. The bar plays or pauses nothing
 * itself, so its owner must call setPlayState to keep the label in step with the player.
 */
package com.normebex.gankaolu.widget.AliyunVod.view.control;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The player's control bar: a play/pause button and a screen mode button, whose taps go to the
 * listeners given.
 */
public class ControlView extends LinearLayout {

    public interface OnScreenModeClickListener {
        void onClick();
    }

    public interface OnPlayStateClickListener {
        void onPlayStateClick();
    }

    private final TextView playState;
    private OnScreenModeClickListener onScreenModeClickListener;
    private OnPlayStateClickListener onPlayStateClickListener;

    public ControlView(Context context) {
        this(context, null);
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0x80000000);
        // Created first so it sits at the left; its weight of 1 gives it all the width the
        // full-screen label leaves.
        playState = button(context, "播放", 1);
        button(context, "全屏", 0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the tap is ignored; the setters may be called at any time
                // after construction.
                if (onScreenModeClickListener != null) {
                    onScreenModeClickListener.onClick();
                }
            }
        });
        playState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPlayStateClickListener != null) {
                    onPlayStateClickListener.onPlayStateClick();
                }
            }
        });
    }

    private TextView button(Context context, String text, float weight) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextColor(Color.WHITE);
        b.setGravity(weight > 0 ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
        // 10 dp of padding turned into pixels, e.g. 25 px at density 2.5.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        b.setPadding(pad, pad, pad, pad);
        // A weighted label gets width 0 so that the weight alone sizes it; the full-screen label,
        // with weight 0, wraps its text.
        addView(b, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return b;
    }

    /** Shows whether the video plays (the button then offers to pause). */
    public void setPlayState(boolean playing) {
        playState.setText(playing ? "暂停" : "播放");
    }

    public void setOnScreenModeClickListener(OnScreenModeClickListener l) {
        onScreenModeClickListener = l;
    }

    public void setOnPlayStateClickListener(OnPlayStateClickListener l) {
        onPlayStateClickListener = l;
    }
}
