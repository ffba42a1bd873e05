/*
 * Shows a centred dialog, 300 dp wide, with a message and one button labelled by the caller.
 * Pressing it dismisses the dialog and then calls the listener with no arguments. A holder array
 * lets the click handler reach the dialog that is built after it.
 */
package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.CSingleButtonConfirmDialogBinding;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

/**
 * 通用确认 对话框
 */
public class SingleButtonConfirmDialog {

    public static void build(Activity activity, String content, String confirmText, boolean cancelAble, OnOperateConfirmListener listener) {

        CSingleButtonConfirmDialogBinding dialogBinding = CSingleButtonConfirmDialogBinding.inflate(activity.getLayoutInflater());
        final ApplicationDialog[] holder = new ApplicationDialog[1];

        dialogBinding.content.setText(content);
        // Set unconditionally, so the caller's text always replaces the layout's label, even when
        // it is null.
        dialogBinding.confirm.setText(confirmText);

        dialogBinding.confirm.setOnClickListener(v -> {
            holder[0].dismiss();
            if (listener != null) {
                // With a null listener the button only closes the dialog.
                listener.onConfirm();
            }
        });

        holder[0] = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(DisplayUtils.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(cancelAble)
                .show();
    }

    public interface OnOperateConfirmListener { void onConfirm(); }
}
