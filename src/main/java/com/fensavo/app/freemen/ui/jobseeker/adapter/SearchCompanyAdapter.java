/*
 * Shows each company name with a checkbox image chosen from its isChecked flag. The flag lives on
 * the JCompany item, so changing a selection means updating the item and re-binding its row.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JCompany;

/**
 * 搜索公司
 */
public class SearchCompanyAdapter extends BaseQuickAdapter<JCompany, BaseViewHolder> {

    public SearchCompanyAdapter() {
        super(R.layout.j_search_company_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, JCompany item) {
        helper.setText(R.id.companyName, item.getCompanyName());
        if (item.isChecked()) {
            helper.setImageResource(R.id.checkbox, R.mipmap.ic_r_interview_type_checkbox_checked);
        } else {
            helper.setImageResource(R.id.checkbox, R.mipmap.ic_r_address_checkbox_normal);
        }
    }
}
