/*
 * Shows month numbers and highlights the one equal to a single stored value, switching the
 * checkbox, line backgrounds, title background and text colours between a checked style and a
 * normal style. Data comes through BaseQuickAdapter, and setCheckedMonth moves the highlight and
 * rebinds all rows.
 */
package com.fensavo.app.freemen.ui.common.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;

public class DateRangeMonthAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Starts at 0, so no month is highlighted before setCheckedMonth is called unless the data
     * itself contains 0.
     */
    private int checkedMonth;

    public DateRangeMonthAdapter() {
        super(R.layout.c_date_range_month_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setText(R.id.month, String.valueOf(item));
        // Both branches set every styled view, because holders are recycled and a row leaving the
        // checked state must be fully reset.
        if (checkedMonth == item) {
            holder.setVisible(R.id.checkbox, true);
            holder.setBackgroundResource(R.id.verticalLineLeft, R.drawable.date_range_month_vertical_line_background_checked);
            holder.setBackgroundResource(R.id.verticalLineRight, R.drawable.date_range_month_vertical_line_background_checked);
            holder.setBackgroundResource(R.id.title, R.drawable.date_range_month_title_background_checked);
            holder.setTextColor(R.id.month, ContextCompat.getColor(getContext(), R.color.color_fc685a));
            holder.setTextColor(R.id.monthText, ContextCompat.getColor(getContext(), R.color.color_f97172));
        } else {
            holder.setVisible(R.id.checkbox, false);
            holder.setBackgroundResource(R.id.verticalLineLeft, R.drawable.date_range_month_vertical_line_background_normal);
            holder.setBackgroundResource(R.id.verticalLineRight, R.drawable.date_range_month_vertical_line_background_normal);
            holder.setBackgroundResource(R.id.title, R.drawable.date_range_month_title_background_normal);
            holder.setTextColor(R.id.month, ContextCompat.getColor(getContext(), R.color.color_333333));
            holder.setTextColor(R.id.monthText, ContextCompat.getColor(getContext(), R.color.color_666666));
        }
    }

    public void setCheckedMonth(int checkedMonth) {
        this.checkedMonth = checkedMonth;
        // Always refreshes every row, even when the value is unchanged, since the previously
        // checked row must also be restyled.
        notifyDataSetChanged();
    }
}
