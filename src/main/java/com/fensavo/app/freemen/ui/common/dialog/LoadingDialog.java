package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

public class LoadingDialog {

    /**
     * Only one loading dialog is kept. Repeated build calls while it is showing reuse it.
     */
    private static ApplicationDialog requestDialog;
    private static Activity mActivity;
    /** The activity that the showing dialog was made on. */
    private static Activity owner;

    public static void build(Activity activity) {
        // Recorded before the finishing check, so dismiss() always checks against the last
        // activity passed in.
        mActivity = activity;
        if (activity.isFinishing()) return;
        // A new dialog is made only when none is showing. It cannot be cancelled by the user.
        if (requestDialog == null || !requestDialog.isShowing()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.loading_dialog, null);

            requestDialog = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                    .setContentView(view)
                    .setWidthAndHeight(DisplayUtils.dp2px(200f), DisplayUtils.dp2px(130f))
                    .setCancelAble(false)
                    .show();
            owner = activity;
        }
    }


    public static void dismiss() {
        // The dialog is dismissed even while the last activity is finishing.
        if (mActivity == null) return;
        if (requestDialog != null && requestDialog.isShowing()) {
            requestDialog.dismiss();
        }
        // Clearing the reference makes the next build create a fresh dialog.
        requestDialog = null;
        owner = null;
    }

    /** Dismisses the dialog only when it was made on that activity, which is going away. */
    public static void dismiss(Activity activity) {
        if (owner == activity) dismiss();
    }
}
