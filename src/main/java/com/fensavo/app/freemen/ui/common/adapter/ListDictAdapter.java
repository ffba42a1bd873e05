/*
 * Lists dictionary entries by name only, one row per SystemDict, with data supplied later through
 * BaseQuickAdapter because the constructor passes just the layout.
 */
package com.fensavo.app.freemen.ui.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;

public class ListDictAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> {

    public ListDictAdapter() {
        super(R.layout.c_list_dict_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemDict item) {
        holder.setText(R.id.dictName, item.getName());
    }
}
