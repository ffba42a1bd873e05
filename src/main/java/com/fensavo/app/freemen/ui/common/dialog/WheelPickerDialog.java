/*
 * Shows a full-width dialog from the bottom with a title and a wheel picker over a list of
 * strings, preselecting selectedPosition. Confirm dismisses the dialog and passes the wheel's
 * current index, together with the string at that index in data, to the listener.
 */
package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.fensavo.app.freemen.databinding.CWheelPickerDialogBinding;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

import java.util.List;

/**
 * 通用滚轮选择器 弹窗
 */
public class WheelPickerDialog {

    public static void build(Activity activity, String title, int selectedPosition, List<String> data, OnDataChooseListener listener) {
        CWheelPickerDialogBinding dialogBinding = CWheelPickerDialogBinding.inflate(activity.getLayoutInflater());
        final ApplicationDialog[] holder = new ApplicationDialog[1];

        dialogBinding.title.setText(title);

        dialogBinding.wheelPicker.setData(data);
        // Sets the wheel to the caller's index before the dialog is shown, so it opens on that
        // entry.
        dialogBinding.wheelPicker.setSelectedItemPosition(selectedPosition, false);

        dialogBinding.confirm.setOnClickListener(v -> {
            holder[0].dismiss();
            // The same list fed to the wheel is indexed here, so position and string match; for
            // data ["A","B","C"] with the wheel on 1 the listener gets (1, "B").
            if (listener != null)
                listener.onChecked(dialogBinding.wheelPicker.getCurrentItemPosition(), data.get(dialogBinding.wheelPicker.getCurrentItemPosition()));
        });


        holder[0] = new ApplicationDialog.Builder(activity)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    /**
     * Receives the chosen index and its string together, once per confirm press.
     */
    public interface OnDataChooseListener {
        void onChecked(int position, String data);
    }
}
