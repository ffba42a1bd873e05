/*
 * Shows a centred 300 dp dialog where the user types a greeting. Confirm passes the trimmed text
 * to the listener.
 */
package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.CGreetingInputDialogBinding;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.ToastUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

/**
 * 打招呼信息录入dialog
 */

public class GreetingInputDialog {

    public static void build(Activity activity, OnInputConfirmListener listener){

        final CGreetingInputDialogBinding viewBinding = CGreetingInputDialogBinding.inflate(activity.getLayoutInflater());
        final ApplicationDialog[] holder = new ApplicationDialog[1];

        viewBinding.confirm.setOnClickListener(view -> {

            // StringUtils.isNoChars decides whether the input is blank. In that case a toast is
            // shown and the dialog stays open for more input.
            if (StringUtils.isNoChars(viewBinding.content.getText().toString())){
                ToastUtils.showToast(activity, activity.getString(R.string.please_enter_greeting_content));
                return;
            }

            holder[0].dismiss();
            // The text is read again and trimmed here, so leading and trailing spaces never reach
            // the listener.
            if (null != listener) listener.onConfirm(viewBinding.content.getText().toString().trim());
        });

        holder[0] = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                .setContentView(viewBinding.getRoot())
                .setWidthAndHeight(DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }

    /**
     * Receives the greeting text after trimming.
     */
    public interface OnInputConfirmListener{
        void onConfirm(String content);
    }
}
