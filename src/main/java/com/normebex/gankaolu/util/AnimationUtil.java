package com.normebex.gankaolu.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Shows a panel by sliding it into its place from above or below, and hides it again. The
 * visibility changes at once (VISIBLE as the slide in starts, GONE as the panel leaves), so what
 * the screen holds never waits on the animation.
 */
public class AnimationUtil {

    private static final AnimationUtil INSTANCE = new AnimationUtil();

    public static AnimationUtil with() {
        return INSTANCE;
    }

    public void moveToViewBottom(View view, long duration) {
        hide(view);
    }

    /**
     * From below up into its place.
     */
    public void bottomMoveToViewLocation(View view, long duration) {
        show(view, 1f, duration);
    }

    public void moveToViewTop(View view, long duration) {
        hide(view);
    }

    /**
     * From above down into its place.
     */
    public void topMoveToViewLocation(View view, long duration) {
        show(view, -1f, duration);
    }

    private void show(View view, float fromY, long duration) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * A view that is GONE draws nothing, so no slide out is played.
     */
    private void hide(View view) {
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }
}
