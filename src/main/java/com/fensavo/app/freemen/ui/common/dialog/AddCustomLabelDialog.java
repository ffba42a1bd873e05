/*
 * Shows a 300dp-wide dialog with one text field and a confirm button, and passes a non-empty label
 * name to the callback after the dialog has closed.
 */
package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.ToastUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

public class AddCustomLabelDialog {

    public interface OnAddLabelListener {
        void onAdd(String labelName);
    }

    public static void build(Activity context, OnAddLabelListener listener) {
        // Inflated with a null parent, so the root's own layout params are ignored and the size
        // comes from setWidthAndHeight below.
        View rootView = LayoutInflater.from(context).inflate(R.layout.c_add_custom_label_dialog, null);
        EditText content = rootView.findViewById(R.id.content);
        final ApplicationDialog[] holder = new ApplicationDialog[1];

        rootView.findViewById(R.id.confirm).setOnClickListener(confirmView -> {
            // Empty text only shows a toast and leaves the dialog open; TextUtils.isEmpty checks
            // only the length, so a label made of spaces passes.
            if (TextUtils.isEmpty(content.getText())) {
                ToastUtils.showToast(context, context.getResources().getString(R.string.please_enter_label_name));
                return;
            }
            // Dismisses before calling back, so the listener runs with the dialog already closed;
            // with a null listener the click just closes it.
            holder[0].dismiss();

            if (listener != null) {
                listener.onAdd(content.getText().toString());
            }
        });

        // Assigned after the listener is attached. A click can only happen once the dialog is
        // shown, so holder[0] is set by then.
        holder[0] = new ApplicationDialog.Builder(context, R.style.dialog_scale_anim)
                .setContentView(rootView)
                .setWidthAndHeight(DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }

}
