package com.fensavo.app.freemen.utils;

import android.app.Activity;
import android.view.View;

/**
 * Status bar appearance.
 */
public class StatusBarUtils {

    /**
     * dark true draws the status bar icons and text dark, for light screens; false draws them
     * light, for dark screens such as the image previews.
     */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
