/*
 * Lets the user pick a salary range from a list of Float values by tapping two rows. The fields
 * startIndex and endIndex hold the selection. Every click updates them, redraws all rows and
 * reports the ordered range, or (-1,-1) while incomplete, to the listener. Rows between the two
 * indices inclusive are highlighted, and so is a lone start row.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.utils.StringUtils;

/**
 * 薪资范围选择Adapter
 */
public class SalaryRangeAdapter extends BaseQuickAdapter<Float, BaseViewHolder> {

    /**
     * -1 means unset. Either index may be the larger one, so the getters and the highlighting use
     * min and max.
     */
    private int startIndex = -1;
    private int endIndex = -1;

    private OnSalaryRangeChangedListener onSalaryRangeChangedListener;

    public SalaryRangeAdapter() {
        super(R.layout.c_choose_condition_dict_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Float item) {
        helper.setText(R.id.dict_name, StringUtils.salaryFormat(item.floatValue()));

        // The position comes from looking the value up in the data list, not from the holder.
        final int position = getItemPosition(item);
        if (startIndex != -1 && endIndex == -1 && startIndex == position) {
            helper.setBackgroundResource(R.id.dict_name, R.drawable.main_color_button_round_3_background);
            helper.setTextColor(R.id.dict_name, ContextCompat.getColor(getContext(), R.color.white));
        } else if (startIndex != -1 && endIndex != -1
                && Math.min(startIndex, endIndex) <= position
                && Math.max(startIndex, endIndex) >= position) {
            helper.setBackgroundResource(R.id.dict_name, R.drawable.main_color_button_round_3_background);
            helper.setTextColor(R.id.dict_name, ContextCompat.getColor(getContext(), R.color.white));
        } else {
            helper.setBackgroundResource(R.id.dict_name, R.drawable.r_search_filter_conditions_education_normal_background);
            helper.setTextColor(R.id.dict_name, ContextCompat.getColor(getContext(), R.color.color_111111));
        }

        helper.getView(R.id.dict_name).setOnClickListener(view -> {
            // Tap cycle over the values [5,10,15,20]: a tap on index 2 sets start=2 and reports
            // (-1,-1). A tap on index 0 then sets end=0 and reports (0,2). A third tap on index 3
            // starts over with start=3 and end=-1. Tapping the start row again while end is unset
            // changes nothing.
            if (startIndex == -1 && endIndex == -1) {
                startIndex = position;
            } else if (startIndex != -1 && endIndex == -1) {
                if (position != startIndex) {
                    endIndex = position;
                }
            } else if (startIndex != -1) {
                startIndex = position;
                endIndex = -1;
            }
            notifyDataSetChanged();
            if (onSalaryRangeChangedListener != null) {
                if (startIndex != -1 && endIndex != -1) {
                    onSalaryRangeChangedListener.onChange(Math.min(startIndex, endIndex),
                            Math.max(startIndex, endIndex));
                } else {
                    onSalaryRangeChangedListener.onChange(-1,-1);
                }
            }
        });
    }

    /**
     * With only a start chosen this returns -1 and getEndIndex returns the start; with nothing
     * chosen both return -1.
     */
    public int getStartIndex() {
        return Math.min(startIndex, endIndex);
    }

    public int getEndIndex() {
        return Math.max(startIndex, endIndex);
    }

    public void setOnSalaryRangeChangedListener(OnSalaryRangeChangedListener onSalaryRangeChangedListener) {
        this.onSalaryRangeChangedListener = onSalaryRangeChangedListener;
    }

    /**
     * Matches values by exact float equality. If a value appears more than once, the last match
     * wins, and an index with no match keeps its previous value. The listener is not called.
     */
    public void setDefaultRange(float lower, float upper) {
        for (int i = 0; i < getData().size(); i++) {
            if (lower == getData().get(i)) {
                startIndex = i;
            }

            if (upper == getData().get(i)) {
                endIndex = i;
            }
        }
        notifyDataSetChanged();
    }

    public interface OnSalaryRangeChangedListener {
        void onChange(int startIndex, int endIndex);
    }
}
