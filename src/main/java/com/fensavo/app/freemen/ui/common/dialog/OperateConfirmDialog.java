/*
 * Shows a centred dialog, 270 dp wide, with a message and cancel and confirm buttons, and reports
 * the pressed button to the listener as a boolean. The two shorter build overloads fill in
 * defaults and forward to the full one. Each button dismisses the dialog first and then calls the
 * listener, which is called only from these two buttons.
 */
package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.COperateConfirmDialogBinding;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

/**
 * 通用确认取消对话框
 */
public class OperateConfirmDialog {

    public static void build(Activity activity, String content, OnOperateConfirmListener listener) {
        // Defaults cancelAble to true.
        build(activity, content, true, listener);
    }

    public static void build(Activity activity, String content, boolean cancelAble, OnOperateConfirmListener listener) {
        // Passes null for both button texts, so the layout's own labels stay.
        build(activity, content, null, null, cancelAble, listener);
    }

    public static void build(Activity activity,
                             String content,
                             String cancelText,
                             String confirmText,
                             boolean cancelAble,
                             OnOperateConfirmListener listener) {
        COperateConfirmDialogBinding dialogBinding = COperateConfirmDialogBinding.inflate(activity.getLayoutInflater());

        dialogBinding.content.setText(content);
        // Null or empty text keeps the label from the layout; for example build(a, "Delete?",
        // null, "Yes", true, l) keeps the cancel label and shows "Yes" on the confirm button.
        if (!TextUtils.isEmpty(cancelText)) dialogBinding.cancel.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) dialogBinding.confirm.setText(confirmText);

        final ApplicationDialog[] holder = new ApplicationDialog[1];
        dialogBinding.cancel.setOnClickListener(v -> {
            holder[0].dismiss();
            if (listener != null) {
                // false marks the cancel button, so callers can tell the two presses apart through
                // one callback.
                listener.onConfirm(false);
            }
        });

        dialogBinding.confirm.setOnClickListener(v -> {
            holder[0].dismiss();
            if (listener != null) {
                listener.onConfirm(true);
            }
        });

        // Built last. The handlers above use the local holder, which by then points to this
        // dialog.
        holder[0] = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(DisplayUtils.dp2px(270f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(cancelAble)
                .show();
    }

    /**
     * confirm is true for the confirm button and false for cancel.
     */
    public interface OnOperateConfirmListener { void onConfirm(boolean confirm); }
}
