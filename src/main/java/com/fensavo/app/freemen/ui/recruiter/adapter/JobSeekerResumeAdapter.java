/*
 * Lists one seeker's work experience as "company · job" rows. When there is more than one entry,
 * the first row carries an up or down arrow. The parent row passes the expanded flag in through
 * setExpand, which rebinds the list so the arrow matches.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeExperience;

public class JobSeekerResumeAdapter extends BaseQuickAdapter<JResumeExperience, BaseViewHolder> {

    private boolean isExpand = false;

    public JobSeekerResumeAdapter() {
        super(R.layout.r_job_seeker_resume_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, JResumeExperience item) {
        holder.setText(R.id.companyName, item.getCompanyName() + " · " + item.getJobName());
        // The arrow goes only on the first row and only when there is something to expand.
        if (holder.getAbsoluteAdapterPosition() == 0 && getData().size() > 1) {
            holder.getView(R.id.direction).setVisibility(View.VISIBLE);
            if (isExpand) {
                holder.setImageResource(R.id.direction, R.mipmap.ic_r_main_page_to_top);
            } else {
                holder.setImageResource(R.id.direction, R.mipmap.ic_r_main_page_to_bottom);
            }
        } else {
            // INVISIBLE keeps the arrow's slot, so the text of every row stays aligned.
            holder.getView(R.id.direction).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置该列表是否展开
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
        // Rebinds all rows, though only the first row's arrow depends on the flag.
        notifyDataSetChanged();
    }
}
