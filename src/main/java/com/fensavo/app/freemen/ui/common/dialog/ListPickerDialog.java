/*
 * Shows a full-width dialog that rises from the bottom and lists SystemDict entries in a
 * RecyclerView. Tapping a row closes the dialog and hands that row's entry to the caller's
 * listener, while the cancel button only closes it. build inflates the layout, wires the adapter,
 * the divider and both handlers, and only then builds and shows the dialog.
 */
package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.CListPickerDialogBinding;
import com.fensavo.app.freemen.ui.common.adapter.ListDictAdapter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.List;

/**
 * 自定义字典表列表 选择对话框
 */
public class ListPickerDialog {

    public static void build(Activity activity, List<SystemDict> data, OnChooseConfirmListener confirmListener) {

        CListPickerDialogBinding dialogBinding = CListPickerDialogBinding.inflate(activity.getLayoutInflater());
        // The one-element array is effectively final, so the lambdas below may capture it, yet its
        // slot can still be filled once the dialog exists.
        final ApplicationDialog[] holder = new ApplicationDialog[1];

        dialogBinding.dictRv.setLayoutManager(new LinearLayoutManager(activity));
        ListDictAdapter adapter = new ListDictAdapter();
        // A null list leaves the adapter empty, so the dialog opens with no rows and only cancel
        // can close it.
        if (data != null) adapter.addData(data);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Dismissing before the callback lets the listener open another dialog. That new
            // dialog has its own holder and must not be closed by this handler.
            holder[0].dismiss();
            if (confirmListener != null) {
                // position is the tapped row, so the listener gets the SystemDict that backs it;
                // with a null listener a tap just closes the dialog.
                confirmListener.onConfirm(adapter.getItem(position));
            }
        });
        dialogBinding.dictRv.setAdapter(adapter);

        // Draws a thin divider in the color_dddddd colour between rows, 0.6 dp thick after dp2px
        // turns it into pixels.
        dialogBinding.dictRv.addItemDecoration(new SpacesItemDecoration.Builder(activity)
                .mode(0)
                .color(ContextCompat.getColor(activity, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.6f))
                .create());

        // Cancel closes the dialog without calling the listener.
        dialogBinding.cancel.setOnClickListener(v -> holder[0].dismiss());

        // Assigned after the handlers are attached. The handlers run only after show(), so by then
        // the holder is set.
        holder[0] = new ApplicationDialog.Builder(activity, R.style.dialog_from_bottom_anim)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(dialogBinding.getRoot())
                .fromBottom(true)
                .show();
    }

    /**
     * Called once with the picked entry, after the dialog has already been dismissed.
     */
    public interface OnChooseConfirmListener {
        void onConfirm(SystemDict dict);
    }
}
