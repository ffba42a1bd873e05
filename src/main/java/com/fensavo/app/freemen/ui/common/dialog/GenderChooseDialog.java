/*
 * Shows a full-width bottom sheet built from the c_gender_choose_dialog layout, with male, female
 * and cancel rows. Each row dismisses the sheet.
 */
package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

/**
 * 性别选择框
 */

public class GenderChooseDialog {

    public static void build(Activity activity, OnGenderCheckListener listener){
        View view = LayoutInflater.from(activity).inflate(R.layout.c_gender_choose_dialog, null);
        final ApplicationDialog[] holder = new ApplicationDialog[1];
        view.findViewById(R.id.male).setOnClickListener(view2 -> {
            holder[0].dismiss();
            // The male row reports 1 and the female row reports 0 through onChecked.
            if (null != listener) listener.onChecked(1);
        });

        view.findViewById(R.id.female).setOnClickListener(view2 -> {
            holder[0].dismiss();
            if (null != listener) listener.onChecked(0);
        });

        // Cancel only closes the sheet; the listener is not called.
        view.findViewById(R.id.cancel).setOnClickListener(view3 -> {
            holder[0].dismiss();
        });

        holder[0] = new ApplicationDialog.Builder(activity)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    public interface OnGenderCheckListener{
        void onChecked(int gender);
    }
}
