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

    /**
     * Holds only the latest dialog. Each button dismisses it at click time.
     */
    private static ApplicationDialog dialog;


    public static void build(Activity activity, OnGenderCheckListener listener){
        // Inflated with no parent, so the dialog supplies the width and height.
        View view = LayoutInflater.from(activity).inflate(R.layout.c_gender_choose_dialog, null);
        view.findViewById(R.id.male).setOnClickListener(view2 -> {
            dialog.dismiss();
            // Male is reported as 1 and female as 0.
            if (null != listener) listener.onChecked(1);
        });

        view.findViewById(R.id.female).setOnClickListener(view2 -> {
            dialog.dismiss();
            if (null != listener) listener.onChecked(0);
        });

        // Cancel closes the dialog without calling the listener.
        view.findViewById(R.id.cancel).setOnClickListener(view3 -> {
            dialog.dismiss();
        });

        dialog = new ApplicationDialog.Builder(activity)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    public interface OnGenderCheckListener{
        void onChecked(int gender);
    }
}
