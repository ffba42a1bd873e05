/*
 * Renders dictionary labels where at most one row, the one at checkedIndex, gets the selected
 * style: a visible tab line, primary-colour text and a tinted background. Every other row gets
 * black text on white.
 */
package com.fensavo.app.freemen.ui.common.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

public class FirstPostLabelAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> {

    /**
     * -1 matches no item position, so initially no row is selected.
     */
    private int checkedIndex = -1;

    public FirstPostLabelAdapter(List<SystemDict> list) {
        super(R.layout.c_post_label_first_item_view, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemDict item) {
        holder.setText(R.id.labelName, item.getName());
        if (checkedIndex == getItemPosition(item)) {
            holder.setVisible(R.id.tabLine, true);
            holder.setTextColor(R.id.labelName, ContextCompat.getColor(getContext(), R.color.colorPrimary));
            holder.itemView.setBackgroundResource(R.color.color_f8f7fc);
        } else {
            holder.setVisible(R.id.tabLine, false);
            holder.setTextColor(R.id.labelName, ContextCompat.getColor(getContext(), R.color.black));
            holder.itemView.setBackgroundResource(R.color.white);
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    /**
     * Returns early when the index is unchanged, avoiding a full rebind; otherwise all rows are
     * redrawn so both the old and the new selection update.
     */
    public void setCheckedIndex(int checkedIndex) {
        if (this.checkedIndex == checkedIndex) {
            return;
        }
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }
}
