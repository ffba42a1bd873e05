package com.fensavo.app.freemen.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities (added in onCreate, removed in onDestroy) so that a logout or a
 * switch of account can close them all at once.
 */
public class ActivityController {

    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every tracked activity that is not already finishing. Callers start the next screen
     * first; it is not created yet, so it stays. The list is copied because onDestroy removes entries.
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
