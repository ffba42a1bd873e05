/*
 * Shows short centred toasts, cancelling the previous one first so that quick successive calls
 * replace each other instead of queuing; empty or null messages are ignored.
 */
package com.fensavo.app.freemen.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast
 */
public class ToastUtils {

    /**
     * The last toast shown; it is built from the application context, so it holds no Activity.
     */
    private static Toast toast;

    /**
     * 居中显示的Toast
     */
    public static void showToast(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
