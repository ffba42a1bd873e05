/*
 * Shows a full-width bottom-sheet date picker; on confirm it closes the dialog and passes the
 * picker's date string to the callback, in whatever format datePicker.getDate returns.
 */
package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.fensavo.app.freemen.databinding.CDateChooseDialogBinding;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

public class DateChooseDialog {

    public interface OnDateChooseListener {
        void onChecked(String date);
    }

    public static void build(Activity context, OnDateChooseListener listener) {
        CDateChooseDialogBinding binding = CDateChooseDialogBinding.inflate(context.getLayoutInflater());
        final ApplicationDialog[] holder = new ApplicationDialog[1];

        // holder[0] is filled by show() below before any click can reach this lambda; with a null
        // listener the click only closes the dialog.
        binding.confirm.setOnClickListener(v -> {
            holder[0].dismiss();
            if (listener != null) {
                listener.onChecked(binding.datePicker.getDate());
            }
        });


        holder[0] = new ApplicationDialog.Builder(context)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true).show();
    }


}
