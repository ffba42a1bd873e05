/*
 * Binds a recruiter's workers into a load-more list. Each row shows an avatar fetched by Glide
 * from a URL built with the avatar id, a video-resume marker, the name, a gender icon, the job,
 * the work period, a status label and an unread dot. Only one row at a time shows its operation
 * panel: setCheckedIndex stores a position and rebinds every row, and convert shows operateView
 * only on the row at that position. Taps on exit, comment, delay, warning, operateView and
 * userinfo go to the child-click listener.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RWorkJobSeeker;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.widget.LabelView;

import java.text.ParseException;

public class WorkJobSeekerAdapter extends BaseQuickAdapter<RWorkJobSeeker, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * No row has position -1, so every operation panel starts hidden.
     */
    private int checkedIndex = -1;

    public WorkJobSeekerAdapter() {
        super(R.layout.r_job_seeker_work_item_view);
        addChildClickViewIds(R.id.exit, R.id.comment, R.id.delay, R.id.warning, R.id.operateView, R.id.userinfo);
    }

    @Override
    protected void convert(BaseViewHolder holder, RWorkJobSeeker jobSeeker) {
        Glide.with(getContext()).load("https://app.example/user/file/view/" + jobSeeker.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray).into((ImageView) holder.getView(R.id.avatar));
        holder.setVisible(R.id.videoResume, !TextUtils.isEmpty(jobSeeker.getResUrl()));
        holder.setText(R.id.name, jobSeeker.getDisplayName());
        // Sex 1 gets the male icon, and every other value gets the female icon.
        if (jobSeeker.getSex() == 1) {
            holder.setImageResource(R.id.gender, R.mipmap.ic_gender_male);
        } else {
            holder.setImageResource(R.id.gender, R.mipmap.ic_gender_female);
        }
        holder.setText(R.id.acceptJob, getContext().getString(R.string.applied_position_with_blank, jobSeeker.getJobName()));
        // Start and end are read as full timestamps and shown as dates joined by "~". If either
        // fails to parse, workTime is cleared.
        try {
            holder.setText(R.id.workTime, getContext().getString(R.string.work_time_with_blank
                    , DateUtils.yyyyMMddSdf.format(DateUtils.yyyyMMddHHmmssSdf.parse(jobSeeker.getStartDate())) + "~" + DateUtils.yyyyMMddSdf.format(DateUtils.yyyyMMddHHmmssSdf.parse(jobSeeker.getEndDate()))));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.setText(R.id.workTime, "");
        }
        LabelView statusView = holder.getView(R.id.status);
        // 0: in work, 1: exited, 2: commented
        switch (jobSeeker.getStatus()) {
            case 0:
                statusView.setText(getContext().getString(R.string.in_work));
                holder.setGone(R.id.comment, true);
                break;
            case 1:
                statusView.setText(getContext().getString(R.string.had_exist));
                // Only an exited worker (status 1) shows the comment button. Workers in work or
                // already commented keep it hidden.
                holder.setGone(R.id.comment, false);
                break;
            case 2:
                statusView.setText(getContext().getString(R.string.had_comment));
                holder.setGone(R.id.comment, true);
                break;
        }
        // The dot is hidden once the company has read the record (flag 1).
        holder.setGone(R.id.readPoint, jobSeeker.getIsCompanyRead() == 1);
        // With checkedIndex 2, only the row at position 2 shows operateView and every other row
        // hides it.
        holder.setGone(R.id.operateView, checkedIndex != getItemPosition(jobSeeker));
    }

    public void setCheckedIndex(int index) {
        checkedIndex = index;
        // A full refresh collapses the row that was open before, not only the newly chosen one.
        notifyDataSetChanged();
    }
}
