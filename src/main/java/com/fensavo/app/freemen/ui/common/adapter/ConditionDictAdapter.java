/*
 * Shows filter dictionary options as chips in single-select or multi-select mode, fixed at
 * construction. Single mode keeps the selection in checkedIndex, while multi mode keeps it on each
 * SystemDict's checked flag. convert styles each chip from whichever store the mode uses, and
 * setCheckedIndex and reset change that store and trigger a redraw.
 */
package com.fensavo.app.freemen.ui.common.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条件字典选择，支持单选和多选
 */

public class ConditionDictAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> {
    /**
     * 单选模式
     */
    public static final int MODE_SINGLE = 1;
    /**
     * 多选模式
     */
    public static final int MODE_MULTIPLE = 2;
    /**
     * 单选模式下标记选择
     */
    private int checkedIndex = -1;
    /**
     * Any value other than MODE_SINGLE or MODE_MULTIPLE makes convert set only the text and makes
     * setCheckedIndex do nothing.
     */
    private final int mode;

    public ConditionDictAdapter(int mode) {
        super(R.layout.c_choose_condition_dict_item_view);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemDict item) {
        holder.setText(R.id.dict_name, item.getName());
        if (mode == MODE_SINGLE) {
            // Compares against the item's position in the data list, so a checkedIndex of -1
            // highlights nothing.
            if (checkedIndex == getItemPosition(item)) {
                holder.setBackgroundResource(R.id.dict_name, R.drawable.r_search_filter_conditions_education_checked_background);
                holder.setTextColor(R.id.dict_name, ContextCompat.getColor(getContext(), R.color.colorPrimary));
            } else {
                holder.setBackgroundResource(R.id.dict_name, R.drawable.r_search_filter_conditions_education_normal_background);
                holder.setTextColor(R.id.dict_name, ContextCompat.getColor(getContext(), R.color.color_111111));
            }
        } else if (mode == MODE_MULTIPLE) {
            if (item.isChecked()) {
                holder.setBackgroundResource(R.id.dict_name, R.drawable.main_color_button_round_3_background);
                holder.setTextColor(R.id.dict_name, ContextCompat.getColor(getContext(), R.color.white));
            } else {
                holder.setBackgroundResource(R.id.dict_name, R.drawable.r_search_filter_conditions_education_normal_background);
                holder.setTextColor(R.id.dict_name, ContextCompat.getColor(getContext(), R.color.color_111111));
            }
        }
    }

    public void setCheckedIndex(int index) {
        if (mode == MODE_SINGLE) {
            // Single mode redraws all rows because the previously checked row must be unstyled
            // too. Selecting the already checked index keeps it checked rather than clearing it.
            checkedIndex = index;
            notifyDataSetChanged();
        } else if (mode == MODE_MULTIPLE) {
            // Multi mode toggles the flag: selecting index 2 twice checks it and then unchecks it.
            // An out-of-range index throws from the list.
            getData().get(index).setChecked(!getData().get(index).isChecked());
            notifyItemChanged(index);
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    /**
     * Reads only the checked flags, so in single mode it reflects flags set elsewhere, not
     * checkedIndex.
     */
    public List<SystemDict> getChecked() {
        List<SystemDict> checked = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isChecked()){
                checked.add(getData().get(i));
            }
        }
        return checked;
    }

    public void reset() {
        if (mode == MODE_SINGLE) {
            checkedIndex = -1;
        } else if (mode == MODE_MULTIPLE) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }
}
