package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.fensavo.app.freemen.databinding.CDateChooseDialogBinding;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

public class DateChooseDialog {
    private static ApplicationDialog dialog;

    public interface OnDateChooseListener {
        void onChecked(String date);
    }

    /**
     * Shows a bottom date picker. Confirm dismisses it and passes on the picker's date string in
     * whatever format the picker produces.
     */
    public static void build(Activity context, OnDateChooseListener listener) {
        CDateChooseDialogBinding binding = CDateChooseDialogBinding.inflate(context.getLayoutInflater());

        binding.confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onChecked(binding.datePicker.getDate());
            }
        });


        dialog = new ApplicationDialog.Builder(context)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true).show();
    }


}
