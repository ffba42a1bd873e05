/*
 * Shows a bottom dialog with a date picker and a time picker whose seconds are turned off. Confirm
 * dismisses it and passes the date text and time text, joined by one space, to the listener.
 */
package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.fensavo.app.freemen.databinding.CDateTimeChooseDialogBinding;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

/**
 * 时间选择dialog
 */

public class DateTimeChooseDialog {

    public static void build(Activity activity, OnDateTimeChooseListener listener){

        final CDateTimeChooseDialogBinding viewBinding = CDateTimeChooseDialogBinding.inflate(activity.getLayoutInflater());
        final ApplicationDialog[] holder = new ApplicationDialog[1];

        viewBinding.timePicker.setNeedSecond(false);

        viewBinding.confirm.setOnClickListener(view -> {
            holder[0].dismiss();
            if (null != listener){
                // The result text is whatever getDate and getTime return, so its format follows
                // those pickers.
                listener.onChecked(viewBinding.datePicker.getDate() + " " + viewBinding.timePicker.getTime());
            }
        });

        holder[0] = new ApplicationDialog.Builder(activity)
                .setContentView(viewBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    public interface OnDateTimeChooseListener{
        void onChecked(String date);
    }
}
