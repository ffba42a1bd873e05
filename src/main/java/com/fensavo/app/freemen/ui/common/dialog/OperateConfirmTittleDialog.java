/*
 * Shows a centred dialog, 270 dp wide, with a title above the message and cancel and confirm
 * buttons, reporting the pressed button as a boolean after dismissing. No setCancelAble call is
 * made, so whether it can be cancelled follows the builder's default.
 */
package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.COperateConfirmWithTittleDialogViewBinding;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

public class OperateConfirmTittleDialog {

    public static void build(Activity activity, String title, String content, OnOperateConfirmListener listener) {

        COperateConfirmWithTittleDialogViewBinding dialogBinding = COperateConfirmWithTittleDialogViewBinding.inflate(activity.getLayoutInflater());
        // The holder is filled only after the handlers are attached; they run only after show(),
        // by which time it is set.
        final ApplicationDialog[] holder = new ApplicationDialog[1];

        dialogBinding.title.setText(title);
        dialogBinding.content.setText(content);

        dialogBinding.cancel.setOnClickListener(v -> {
            holder[0].dismiss();
            if (listener != null) {
                listener.onConfirm(false);
            }
        });

        dialogBinding.confirm.setOnClickListener(v -> {
            holder[0].dismiss();
            if (listener != null) {
                listener.onConfirm(true);
            }
        });

        holder[0] = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(DisplayUtils.dp2px(270f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }

    /**
     * Same shape as OperateConfirmDialog's interface but a separate type, so a listener for one
     * can't be passed to the other.
     */
    public interface OnOperateConfirmListener { void onConfirm(boolean confirm); }
}
