/*
 * Lists report types from SystemDict entries, showing each entry's name as the title and its
 * remark as the description, with data supplied later through BaseQuickAdapter.
 */
package com.fensavo.app.freemen.ui.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;

public class ReportTypeAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> {

    public ReportTypeAdapter() {
        super(R.layout.c_report_type_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemDict item) {
        holder.setText(R.id.title, item.getName());
        holder.setText(R.id.desc, item.getRemark());
    }
}
