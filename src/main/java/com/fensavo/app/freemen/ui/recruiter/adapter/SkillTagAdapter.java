/*
 * Shows each SystemDict's name as a tag, including the "···" entry that JobSeekerAdapter adds for
 * long skill lists.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;

public class SkillTagAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> {

    public SkillTagAdapter() {
        super(R.layout.r_skill_tag_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemDict item) {
        holder.setText(R.id.skill_name, item.getName());
    }
}
