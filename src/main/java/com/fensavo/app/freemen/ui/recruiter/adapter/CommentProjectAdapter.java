/*
 * Lists comment items with a name, a description and a happy/angry face pair whose checked images
 * follow the entry's isRight value. Taps on either face go to the child-click listener, where the
 * caller can change isRight and refresh the row.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;

import org.jetbrains.annotations.NotNull;

public class CommentProjectAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> {

    public CommentProjectAdapter() {
        super(R.layout.r_job_seeker_comment_project_item_view);
        // Both face containers are registered so each tap reports which face was chosen through
        // its view id.
        addChildClickViewIds(R.id.happyView, R.id.angryView);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, SystemDict dict) {
        holder.setText(R.id.name, dict.getName());
        holder.setText(R.id.desc, dict.getRemark());

        // -1 leaves both faces unchecked, 0 checks angry and 1 checks happy; any other value
        // changes neither image.
        if (dict.getIsRight() == -1) {
            holder.setImageResource(R.id.happy, R.mipmap.ic_r_job_seeker_comment_happy_normal);
            holder.setImageResource(R.id.angry, R.mipmap.ic_r_job_seeker_comment_angry_normal);
        } else if (dict.getIsRight() == 0) {
            holder.setImageResource(R.id.happy, R.mipmap.ic_r_job_seeker_comment_happy_normal);
            holder.setImageResource(R.id.angry, R.mipmap.ic_r_job_seeker_comment_angry_checked);
        } else if (dict.getIsRight() == 1) {
            holder.setImageResource(R.id.happy, R.mipmap.ic_r_job_seeker_comment_happy_checked);
            holder.setImageResource(R.id.angry, R.mipmap.ic_r_job_seeker_comment_angry_normal);
        }
    }
}
