/*
 * Lists dictionary entries as rows with a title taken from the name and a description taken from
 * the remark.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;

import org.jetbrains.annotations.NotNull;

public class ApplyFreemenIntroduceAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> {

    public ApplyFreemenIntroduceAdapter() {
        super(R.layout.r_apply_freemen_introduce_item_view);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, SystemDict dict) {
        holder.setText(R.id.title, dict.getName());
        holder.setText(R.id.desc, dict.getRemark());
    }
}
