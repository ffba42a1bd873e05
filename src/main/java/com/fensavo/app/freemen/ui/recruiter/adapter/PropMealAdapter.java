/*
 * Shows purchasable meal packages as a single-choice list. checkedIndex holds the selected
 * position. convert compares it with each item's position and styles the matching row as checked.
 * setCheckedIndex rebinds every row, so the old selection is repainted as normal.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.PropMeal;
import com.fensavo.app.freemen.utils.StringUtils;

public class PropMealAdapter extends BaseQuickAdapter<PropMeal, BaseViewHolder> {

    /**
     * Starts at -1, which matches no row position, so every row begins unselected.
     */
    private int checkedIndex = -1;

    public PropMealAdapter() {
        super(R.layout.r_prop_meal_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, PropMeal item) {
        holder.setText(R.id.title, item.getDescription());
        holder.setText(R.id.money, StringUtils.moneyFormat(item.getMoney()));

        // Each styled view is set in both branches, so a recycled holder never keeps the previous
        // row's checked look.
        if (checkedIndex == getItemPosition(item)) {
            holder.setBackgroundResource(R.id.content, R.drawable.r_prop_meal_background_checked);
            holder.setTextColor(R.id.title, ContextCompat.getColor(getContext(), R.color.color_ff8400));
            holder.setBackgroundColor(R.id.line, ContextCompat.getColor(getContext(), R.color.color_ff8400));
            holder.setTextColor(R.id.symbol, ContextCompat.getColor(getContext(), R.color.color_ff8400));
            holder.setTextColor(R.id.money, ContextCompat.getColor(getContext(), R.color.color_ff8400));

            // The point marker shows only on the checked row; elsewhere it is INVISIBLE, so the
            // layout does not shift.
            holder.setVisible(R.id.point, true);
        } else {
            holder.setBackgroundResource(R.id.content, R.drawable.r_prop_meal_background_normal);
            holder.setTextColor(R.id.title, ContextCompat.getColor(getContext(), R.color.color_111111));
            holder.setBackgroundColor(R.id.line, ContextCompat.getColor(getContext(), R.color.color_bbbbbb));
            holder.setTextColor(R.id.symbol, ContextCompat.getColor(getContext(), R.color.color_333333));
            holder.setTextColor(R.id.money, ContextCompat.getColor(getContext(), R.color.black));

            holder.setVisible(R.id.point, false);
        }
    }

    /**
     * 设置选中项
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        // A full rebind clears the old highlight as well as drawing the new one.
        notifyDataSetChanged();
    }

    /**
     * 获取当前选中项
     */
    public int getCheckedIndex() {
        // Still -1 if nothing has been chosen.
        return checkedIndex;
    }

}
