/*
 * Shows a dialog that can't be cancelled, whose only button starts GuideActivity and then finishes
 * the activities ActivityController tracks. The last dialog is kept in a static field, so a call
 * made while one is still showing returns without opening another.
 */
package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.fensavo.app.freemen.databinding.TokenInvalidDialogBinding;
import com.fensavo.app.freemen.ui.common.activity.GuideActivity;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

/**
 * token 过期通用 对话框
 */
public class TokenInvalidDialog {

    private static ApplicationDialog dialog;

    public static void build(Activity activity) {
        // Repeated calls while a dialog shows do nothing, so several such calls in a row produce
        // one dialog.
        if (dialog != null && dialog.isShowing()) return;
        TokenInvalidDialogBinding dialogBinding = TokenInvalidDialogBinding.inflate(activity.getLayoutInflater());

        dialogBinding.confirm.setOnClickListener(v -> {
            dialog.dismiss();
            // The activity passed to the build that made this dialog is the context for starting
            // GuideActivity, before finishAll closes the tracked activities.
            activity.startActivity(new Intent(activity, GuideActivity.class));
            ActivityController.finishAll();
        });

        // setCancelAble(false) is given, so the button is meant to be the way out of this dialog.
        dialog = new ApplicationDialog.Builder(activity)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(DisplayUtils.dp2px(270f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
