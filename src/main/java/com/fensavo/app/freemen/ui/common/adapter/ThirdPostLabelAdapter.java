/*
 * Renders labels whose highlight depends only on each item's own checked flag: checked items get
 * the rounded coloured background, white text and a visible delete view, and all others are reset
 * to no background, black text and a hidden delete view. Taps on the label or delete view reach
 * the caller through BaseQuickAdapter's child click listener.
 */
package com.fensavo.app.freemen.ui.common.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

public class ThirdPostLabelAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> {

    public ThirdPostLabelAdapter(List<SystemDict> list) {
        super(R.layout.c_post_label_third_item_view, list);
        addChildClickViewIds(R.id.labelName, R.id.delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemDict item) {
        holder.setText(R.id.labelName, item.getName());
        if (item.isChecked()) {
            holder.setBackgroundResource(R.id.labelName, R.drawable.main_color_button_round_5_background);
            holder.setTextColor(R.id.labelName, ContextCompat.getColor(getContext(), R.color.white));
            holder.setVisible(R.id.delete, true);
        } else {
            holder.setBackgroundResource(R.id.labelName, 0);
            holder.setTextColor(R.id.labelName, ContextCompat.getColor(getContext(), R.color.black));
            holder.setVisible(R.id.delete, false);
        }
    }
}
