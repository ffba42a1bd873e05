// Stand-in for Easemob IM 3.x's com.hyphenate.util.EasyUtils: asks the system whether the app's task holds
// only one activity.
package com.hyphenate.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class EasyUtils {

    /**
     * True when the app's top task holds exactly one activity, so finishing it would leave the app.
     */
    public static boolean isSingleActivity(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        return tasks != null && tasks.size() > 0 && tasks.get(0).numActivities == 1;
    }
}
