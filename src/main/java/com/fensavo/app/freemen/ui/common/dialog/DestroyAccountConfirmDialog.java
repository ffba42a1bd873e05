/*
 * Shows a centred, scale-animated dialog 270 dp wide that asks the user to confirm a step before
 * account cancellation.
 */
package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.CDestoryAccountConfirmDialogBinding;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

/**
 * 注销前信息确认dialog
 */

public class DestroyAccountConfirmDialog {

    public static void build(Activity activity, OnOperateConfirmListener listener){

        final CDestoryAccountConfirmDialogBinding viewBinding = CDestoryAccountConfirmDialogBinding.inflate(activity.getLayoutInflater());
        final ApplicationDialog[] holder = new ApplicationDialog[1];

        // Both buttons dismiss first and then report through the same callback, false for cancel
        // and true for confirm, so the caller sees either choice.
        viewBinding.cancel.setOnClickListener(view -> {
            holder[0].dismiss();
            if (null != listener) listener.onConfirm(false);
        });

        viewBinding.confirm.setOnClickListener(view -> {
            holder[0].dismiss();
            if (null != listener) listener.onConfirm(true);
        });

        holder[0] = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                .setContentView(viewBinding.getRoot())
                .setWidthAndHeight(DisplayUtils.dp2px(270), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }
    /**
     * The flag is true only when the confirm button was pressed.
     */
    public interface OnOperateConfirmListener{
        void onConfirm(boolean flag);
    }
}
