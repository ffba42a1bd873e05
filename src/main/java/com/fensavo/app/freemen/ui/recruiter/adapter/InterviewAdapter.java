/*
 * Binds each interview record in a recruiter's list to one row. The row shows the avatar, a
 * candidate summary, the applied position, the interview mode, contacts and time, an expandable
 * detail block, and a status label that decides which action views appear. Every visible state is
 * read from the RInterviewJobSeeker bean in convert, so a change to the bean's expand flag or
 * status only shows after the adapter rebinds that row. The load-more module lets the list page in
 * further records.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RInterviewJobSeeker;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.LabelView;

import java.util.ArrayList;
import java.util.List;

public class InterviewAdapter extends BaseQuickAdapter<RInterviewJobSeeker, BaseViewHolder> implements LoadMoreModule {
    public InterviewAdapter() {
        super(R.layout.r_interview_item_view);
        // Taps on showInterviewInfo, unpass, interviewPass, sendAgain and userinfo go to the
        // adapter's child-click listener with the row position, instead of being handled as a
        // click on the whole row.
        addChildClickViewIds(R.id.showInterviewInfo,R.id.unpass,R.id.interviewPass,R.id.sendAgain,R.id.userinfo);
    }

    @Override
    protected void convert(BaseViewHolder holder, RInterviewJobSeeker item) {
        // The avatar id is appended to a fixed file-view prefix, and the gray launcher icon shows
        // while the image loads.
        Glide.with(getContext()).load("https://files.example/user/file/view/"+item.getAvatar()).placeholder(R.mipmap.ic_launcher_gray).into((ImageView) holder.getView(R.id.avatar));
        // setVisible hides the badge but keeps its space, so the row layout does not shift whether
        // or not a video resume URL exists.
        holder.setVisible(R.id.videoResume,!TextUtils.isEmpty(item.getResUrl()));
        holder.setText(R.id.name,item.getDisplayName());
        // Sex 1 picks the male icon, and any other value, including 0, gets the female icon.
        if(item.getSex()==1){
            holder.setImageResource(R.id.gender,R.mipmap.ic_gender_male);
        } else {
            holder.setImageResource(R.id.gender,R.mipmap.ic_gender_female);
        }
        holder.setText(R.id.score,String.valueOf(item.getScore()));
        // Summary pieces are collected first and only the ones present are joined. A missing
        // education, birthday or level drops both its piece and its separator, and experience
        // years always come first.
        List<String> infoList = new ArrayList<>();
        infoList.add(getContext().getString(R.string.year_with_blank, StringUtils.oneSitNumberFormat(item.getExpYear())));
        if(item.getEducationType()!=null){
            infoList.add(item.getEducationType().getItemText());
        }
        if(!TextUtils.isEmpty(item.getBirthday())){
            infoList.add(getContext().getString(R.string.age_with_blank,String.valueOf(DateUtils.getAgeByBirth(item.getBirthday()))));
        }
        if(!TextUtils.isEmpty(item.getJobLevelNames())){
            infoList.add(item.getJobLevelNames());
        }
        // Puts "  |  " between pieces but not after the last one: pieces A, B, C give "A  |  B  |
        // C", and a single piece gives just "A".
        StringBuffer basicInfo = new StringBuffer();
        for (int i = 0; i < infoList.size(); i++) {
            basicInfo.append(infoList.get(i));
            if (i != infoList.size() - 1) {
                basicInfo.append("  |  ");
            }
        }
        holder.setText(R.id.basicInfo,basicInfo);
        holder.setText(R.id.acceptJob,getContext().getString(R.string.applied_position_with_blank,item.getCompanyJobName()));
        // Interview type 1 shows the address line and its divider with the interview address. Any
        // other type is shown as online, and both views are removed from the layout.
        if(item.getInterviewType()==1){
            holder.setText(R.id.interviewType,R.string.interview_underline);
            holder.setGone(R.id.address,false);
            holder.setGone(R.id.interviewAddressLine,false);
            holder.setText(R.id.address,getContext().getString(R.string.interview_address_with_blank,item.getInterviewAddress()));
        } else {
            holder.setText(R.id.interviewType,R.string.interview_online);
            holder.setGone(R.id.address,true);
            holder.setGone(R.id.interviewAddressLine,true);
        }
        holder.setText(R.id.contact,getContext().getString(R.string.contact_with_blank,item.getInterviewContact()));
        holder.setText(R.id.contactWay,getContext().getString(R.string.contact_way_with_blank,item.getInterviewPhone()));
        // The sent "yyyy-MM-dd HH:mm:ss" is shown as "yyyy/MM/dd HH:mm". If parsing throws,
        // including for a null date, the raw string is shown instead.
        try {
            holder.setText(R.id.interviewTime, getContext().getString(R.string.interview_time_with_blank,
                    DateUtils.yyyyMMddHHmmWithSlantSdf.format(DateUtils.yyyyMMddHHmmssSdf.parse(item.getInterviewDate()))));
        } catch (Exception e) {
            holder.setText(R.id.interviewTime, getContext().getString(R.string.interview_time_with_blank,item.getInterviewDate()));
        }
        // The bean's expand flag drives both the arrow icon and whether the detail block is in the
        // layout, so the state survives view recycling.
        if(item.isExpand()){
            holder.setImageResource(R.id.directIcon,R.mipmap.ic_r_main_page_to_top);
            holder.setGone(R.id.interviewInfoView,false);
        } else {
            holder.setImageResource(R.id.directIcon,R.mipmap.ic_r_main_page_to_bottom);
            holder.setGone(R.id.interviewInfoView,true);
        }
        // The jobType view shows only for job type 1; otherwise it is hidden but keeps its space.
        holder.setVisible(R.id.jobType,item.getJobType()==1);
        LabelView statusTv = holder.getView(R.id.status);
        // Only status 1 shows operateView, and only statuses 2 and 5 show sendAgain. Every case
        // sets both views explicitly, because a recycled row still holds the last row's
        // visibility.
        switch (item.getStatus()){
            case 0:
                statusTv.setText(getContext().getString(R.string.wait_replay));
                holder.setGone(R.id.operateView,true);
                holder.setGone(R.id.sendAgain,true);
                break;
            case 1:
                statusTv.setText(getContext().getString(R.string.wait_interview));
                holder.setGone(R.id.operateView,false);
                holder.setGone(R.id.sendAgain,true);
                break;
            case 2:
                statusTv.setText(getContext().getString(R.string.had_refused));
                holder.setGone(R.id.operateView,true);
                holder.setGone(R.id.sendAgain,false);
                break;
            case 3:
                statusTv.setText(getContext().getString(R.string.unpass));
                holder.setGone(R.id.operateView,true);
                holder.setGone(R.id.sendAgain,true);
                break;
            case 4:
                statusTv.setText(getContext().getString(R.string.had_pass));
                holder.setGone(R.id.operateView,true);
                holder.setGone(R.id.sendAgain,true);
                break;
            case 5:
                statusTv.setText(getContext().getString(R.string.timed_out));
                holder.setGone(R.id.operateView,true);
                holder.setGone(R.id.sendAgain,false);
                break;
        }
        // The unread dot is removed once isCompanyRead is 1 and shown for any other value.
        holder.setGone(R.id.readPoint, item.getIsCompanyRead() == 1);
    }
}
