/*
 * Binds workers into a plain selectable list without load-more. Each row shows a checkbox image
 * drawn from the record's own check flag, plus the avatar, video-resume marker, name, gender, job
 * and work period. Taps on the checkbox go to the child-click listener. Because convert only reads
 * isCheck, the image changes only after the record's flag is changed and the row is bound again.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RWorkJobSeeker;
import com.fensavo.app.freemen.utils.DateUtils;

import java.text.ParseException;

public class WorkJobSeekerInWorkAdapter extends BaseQuickAdapter<RWorkJobSeeker, BaseViewHolder> {

    public WorkJobSeekerInWorkAdapter() {
        super(R.layout.r_job_seeker_work_choose_item_view);
        addChildClickViewIds(R.id.checkbox);
    }

    @Override
    protected void convert(BaseViewHolder holder, RWorkJobSeeker jobSeeker) {
        // The check state lives on the record, so a recycled row always redraws the right image.
        if(jobSeeker.isCheck()){
            holder.setImageResource(R.id.checkbox, R.mipmap.ic_r_interview_type_checkbox_checked);
        }else{
            holder.setImageResource(R.id.checkbox, R.mipmap.ic_r_address_checkbox_normal);
        }
        // The avatar id is added to a fixed file-view URL, and a gray launcher icon shows while it
        // loads.
        Glide.with(getContext()).load("https://app.example/user/file/view/" + jobSeeker.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray).into((ImageView) holder.getView(R.id.avatar));
        holder.setVisible(R.id.videoResume, !TextUtils.isEmpty(jobSeeker.getResUrl()));
        holder.setText(R.id.name, jobSeeker.getDisplayName());
        if (jobSeeker.getSex() == 1) {
            holder.setImageResource(R.id.gender, R.mipmap.ic_gender_male);
        } else {
            holder.setImageResource(R.id.gender, R.mipmap.ic_gender_female);
        }
        holder.setText(R.id.acceptJob, getContext().getString(R.string.applied_position_with_blank, jobSeeker.getJobName()));
        // Both timestamps are reduced to dates and joined with "~". If either one fails to parse,
        // the work time text is cleared.
        try {
            holder.setText(R.id.workTime, getContext().getString(R.string.work_time_with_blank
                    , DateUtils.yyyyMMddSdf.format(DateUtils.yyyyMMddHHmmssSdf.parse(jobSeeker.getStartDate())) + "~" + DateUtils.yyyyMMddSdf.format(DateUtils.yyyyMMddHHmmssSdf.parse(jobSeeker.getEndDate()))));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.setText(R.id.workTime, "");
        }
    }
}
