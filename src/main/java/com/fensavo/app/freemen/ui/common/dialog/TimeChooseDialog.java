/*
 * Shows a full-width dialog from the bottom that holds a time picker and a confirm button.
 * needSecond is applied to the picker before showing. Confirm dismisses the dialog and passes the
 * picker's getTime() string to the listener.
 */
package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.fensavo.app.freemen.databinding.CTimeChooseDialogBinding;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

/**
 * 通用选择 时间的弹窗
 */
public class TimeChooseDialog {

    public static void build(Activity activity, boolean needSecond, OnTimeChooseListener listener) {
        CTimeChooseDialogBinding dialogBinding = CTimeChooseDialogBinding.inflate(activity.getLayoutInflater());
        final ApplicationDialog[] holder = new ApplicationDialog[1];

        dialogBinding.timePicker.setNeedSecond(needSecond);

        dialogBinding.confirm.setOnClickListener(v -> {
            holder[0].dismiss();
            if (listener != null) {
                // The time is read at the moment of the press, so it reflects where the picker
                // stands then; its format comes from the picker.
                listener.onChecked(dialogBinding.timePicker.getTime());
            }
        });

        // No style is given, so the builder's default animation applies.
        holder[0] = new ApplicationDialog.Builder(activity)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }



    public interface OnTimeChooseListener { void onChecked(String time); }
}
