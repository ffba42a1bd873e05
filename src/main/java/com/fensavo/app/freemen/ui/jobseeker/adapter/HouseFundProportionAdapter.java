/*
 * Lists proportion strings as single-choice chips. convert draws the chip whose position equals
 * checkedIndex with the checked background and primary text color, and resets every other chip, so
 * recycled views never keep an old highlight.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;

public class HouseFundProportionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int checkedIndex = -1;

    public HouseFundProportionAdapter() {
        super(R.layout.j_build_fund_proportion_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.dict_name, item);
        if (checkedIndex == getItemPosition(item)) {
            helper.setBackgroundResource(R.id.dict_name, R.drawable.r_search_filter_conditions_education_checked_background);
            helper.setTextColor(R.id.dict_name, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            helper.setBackgroundResource(R.id.dict_name, R.drawable.r_search_filter_conditions_education_normal_background);
            helper.setTextColor(R.id.dict_name, ContextCompat.getColor(getContext(), R.color.color_111111));
        }
    }

    /**
     * Returns early on the current index to skip a full rebind; passing -1 clears the choice.
     */
    public void setCheckedIndex(int checkedIndex) {
        if (this.checkedIndex == checkedIndex) {
            return;
        }
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }

    /**
     * Returns -1 while nothing has been chosen.
     */
    public int getCheckedIndex() {
        return checkedIndex;
    }
}
