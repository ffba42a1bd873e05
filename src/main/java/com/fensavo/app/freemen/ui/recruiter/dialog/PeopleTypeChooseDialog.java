/*
 * Shows a bottom-sheet dialog for choosing a job type and sends the choice to the listener as a
 * code: 2 for regular, 1 for freemen. Each button dismisses the dialog before calling the
 * listener, and a null listener is allowed.
 */
package com.fensavo.app.freemen.ui.recruiter.dialog;

import android.app.Activity;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.RChooseJobTypeDialogBinding;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

public class PeopleTypeChooseDialog {

    public interface OnChooseTypeClickListener{
        void onClick(int position);
    }

    public static void buildDialog(Activity context, OnChooseTypeClickListener listener){
        final RChooseJobTypeDialogBinding binding = RChooseJobTypeDialogBinding.inflate(context.getLayoutInflater());
        // The lambdas must capture a final reference, but the dialog is built after them. This
        // one-slot array is filled by show() in the same call, before any tap can arrive.
        final ApplicationDialog[] holder = new ApplicationDialog[1];
        // 2: regular job, 1: freemen job
        binding.regular.setOnClickListener(v -> {
            holder[0].dismiss();
            if(listener != null){
                listener.onClick(2);
            }
        });
        binding.freemen.setOnClickListener(v -> {
            holder[0].dismiss();
            if(listener != null){
                listener.onClick(1);
            }
        });
        // Here -1 and -2 are the Android layout values for match_parent and wrap_content, so the
        // sheet spans the full width and wraps its height.
        holder[0] = new ApplicationDialog.Builder(context, R.style.dialog_from_bottom_anim)
                .setWidthAndHeight(-1, -2)
                .setContentView(binding.getRoot())
                .fromBottom(true)
                .show();
    }

}
