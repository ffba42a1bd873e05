/*
 * Shows a centred 300 dp confirm box whose message and both button labels come from the caller.
 * Each button dismisses the box, then calls its own optional listener.
 */
package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.CDoubleButtonConfirmDialogBinding;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

/**
 * 双按钮操作确认框
 */

public class DoubleButtonConfirmDialog {

    /**
     * cancelAble goes straight to the builder's setCancelAble. Either listener may be null, and
     * its button then only closes the box.
     */
    public static void build(Activity activity,
                             String contentText,
                             String cancelText,
                             String confirmText,
                             boolean cancelAble,
                             OnOperateConfirmListener listener,
                             OnOperateCancelListener cancelListener){

        final CDoubleButtonConfirmDialogBinding viewBinding = CDoubleButtonConfirmDialogBinding.inflate(activity.getLayoutInflater());
        final ApplicationDialog[] holder = new ApplicationDialog[1];
        viewBinding.content.setText(contentText);
        viewBinding.confirm.setText(confirmText);
        viewBinding.cancel.setText(cancelText);

        viewBinding.confirm.setOnClickListener(view -> {
            holder[0].dismiss();
            if (null != listener) listener.onConfirm();
        });

        // Only this button calls cancelListener; closing the box any other way calls neither
        // listener.
        viewBinding.cancel.setOnClickListener(view -> {
            holder[0].dismiss();
            if (null != cancelListener) cancelListener.onCancel();
        });

        holder[0] = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                .setContentView(viewBinding.getRoot())
                .setWidthAndHeight(DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(cancelAble)
                .show();
    }

    /**
     * Separate interfaces let a caller pass a confirm action without a cancel action.
     */
    public interface OnOperateConfirmListener{
        void onConfirm();
    }

    public interface OnOperateCancelListener{
        void onCancel();
    }
}
