package com.normebex.gankaolu.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, oldest first, shared by every instance: BaseActivity adds each screen as it
 * is created and drops it as it is destroyed, so finishActivity closes the screen on top (for a
 * fragment, the screen that holds it).
 */
public class FinishActivityManager {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public void addActivity(Activity activity) {
        synchronized (ACTIVITIES) {
            if (!ACTIVITIES.contains(activity)) {
                ACTIVITIES.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (ACTIVITIES) {
            ACTIVITIES.remove(activity);
        }
    }

    /**
     * Finishes the screen on top and drops it.
     */
    public void finishActivity() {
        Activity top;
        synchronized (ACTIVITIES) {
            if (ACTIVITIES.isEmpty()) {
                return;
            }
            top = ACTIVITIES.remove(ACTIVITIES.size() - 1);
        }
        if (!top.isFinishing()) {
            top.finish();
        }
    }
}
