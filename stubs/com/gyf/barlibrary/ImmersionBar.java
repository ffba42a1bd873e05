// Replaces ImmersionBar 2.x (com.gyf.barlibrary), which no registry serves: a small working replacement
// written from the app's calls. It makes the activity's status bar transparent with the content drawn
// under it, picks dark or light status icons, and sizes the views that stand in for the bar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

/**
 * Chain started by with(activity); nothing changes on the window until init().
 */
public class ImmersionBar {
    private final Activity activity;
    private boolean darkFont;
    private View statusBarView;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * true gives dark icons and text in the status bar, for light pages.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        this.darkFont = isDarkFont;
        return this;
    }

    /**
     * A view at the top of the page that init() gives the status bar's height, so the page's own
     * content starts below the bar.
     */
    public ImmersionBar statusBarView(View view) {
        this.statusBarView = view;
        return this;
    }

    /**
     * Applies the settings: transparent status bar, content laid out under it, icon colour.
     */
    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (statusBarView != null) {
            setStatusBarView(activity, statusBarView);
        }
    }

    public static void setStatusBarView(Activity activity, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getStatusBarHeight(activity);
        view.setLayoutParams(params);
    }

    public static void setStatusBarView(Fragment fragment, View view) {
        setStatusBarView(fragment.requireActivity(), view);
    }

    /**
     * The system's status bar height in pixels, 0 where the system defines none.
     */
    public static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
