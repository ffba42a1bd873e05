package com.fensavo.app.freemen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.fensavo.app.freemen.App;

/**
 * Screen sizes and dp conversion.
 */
public class DisplayUtils {

    /**
     * dp to px with the application's density, the one the layouts are measured with. Rounded to
     * the nearest pixel, so 0.6dp at density 2 gives 1px.
     */
    public static int dp2px(float dp) {
        float density = App.getApp().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * The display metrics of the context; widthPixels and heightPixels are the size of the app's
     * window area.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Height the activity's window can use when no keyboard is shown: the display height without
     * the navigation bar, less the status bar. Compared with the visible display frame to find the
     * keyboard height.
     */
    public static int getAvailableScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels - getStatusBarHeight(activity);
    }

    private static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
