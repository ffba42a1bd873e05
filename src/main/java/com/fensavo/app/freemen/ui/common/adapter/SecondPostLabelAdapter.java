/*
 * Renders selectable labels with two independent highlight sources: an item's own checked flag,
 * and the single row at checkedIndex. Taps on a label or its delete view are registered as child
 * clicks, so BaseQuickAdapter reports them to the caller's child click listener, which decides how
 * the flags and the index change.
 */
package com.fensavo.app.freemen.ui.common.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

public class SecondPostLabelAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> {

    private int checkedIndex = -1;

    public SecondPostLabelAdapter(List<SystemDict> list) {
        super(R.layout.c_post_label_second_item_view, list);
        addChildClickViewIds(R.id.labelName, R.id.delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemDict item) {
        holder.setText(R.id.labelName, item.getName());
        // A checked item is highlighted and shows delete. An unchecked item never shows delete but
        // is still highlighted when it sits at checkedIndex, so a row can look selected without
        // being deletable.
        if (item.isChecked()) {
            holder.setBackgroundResource(R.id.labelName, R.drawable.main_color_button_round_5_background);
            holder.setTextColor(R.id.labelName, ContextCompat.getColor(getContext(), R.color.white));
            holder.setVisible(R.id.delete, true);
        } else {
            holder.setVisible(R.id.delete, false);
            if (checkedIndex == getItemPosition(item)) {
                holder.setBackgroundResource(R.id.labelName, R.drawable.main_color_button_round_5_background);
                holder.setTextColor(R.id.labelName, ContextCompat.getColor(getContext(), R.color.white));
            } else {
                // Resource 0 clears any background left from a recycled highlighted row.
                holder.setBackgroundResource(R.id.labelName, 0);
                holder.setTextColor(R.id.labelName, ContextCompat.getColor(getContext(), R.color.black));
            }
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        if (this.checkedIndex == checkedIndex) {
            return;
        }
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }
}
