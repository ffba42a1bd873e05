package com.fensavo.app.freemen.utils;

import android.util.Log;

/**
 * Timing checkpoints in the log. Each record(label) logs the time since the previous checkpoint;
 * record(null) logs the total since the first checkpoint and starts over.
 */
public class DebugUtil {

    private static final String TAG = "DebugUtil";

    private static long startTime;
    private static long lastTime;
    private static String lastLabel;

    public static void record(String label) {
        long now = System.currentTimeMillis();
        if (lastLabel != null) {
            Log.d(TAG, lastLabel + ": " + (now - lastTime) + "ms");
        }
        if (label == null) {
            if (startTime != 0) {
                Log.d(TAG, "total: " + (now - startTime) + "ms");
            }
            startTime = 0;
            lastLabel = null;
            return;
        }
        if (startTime == 0) {
            startTime = now;
        }
        lastTime = now;
        lastLabel = label;
    }
}
