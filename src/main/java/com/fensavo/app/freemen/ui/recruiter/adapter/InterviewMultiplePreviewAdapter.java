/*
 * Binds one preview row per interview in a list of interview previews. Each row combines the
 * candidate's résumé (RJobSeeker) with the planned interview (RInterview) held by an
 * RMultipleInterviewPreview. A row shows the interview date, a candidate summary, the first work
 * experience, the interview mode with its address, contacts and an expandable detail block. The
 * applied position comes from the current job in UserUtils, not from the item, so every row shows
 * the same position. Taps on the info toggle and the three edit views go to the adapter's
 * child-click listener.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeExperience;
import com.fensavo.app.freemen.bean.RInterview;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.bean.RMultipleInterviewPreview;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class InterviewMultiplePreviewAdapter extends BaseQuickAdapter<RMultipleInterviewPreview, BaseViewHolder> {
    public InterviewMultiplePreviewAdapter() {
        super(R.layout.r_interview_multiple_item_view);
        addChildClickViewIds(R.id.showInterviewInfo,R.id.editAddress,R.id.editContactPeople,R.id.editContactWay);
    }

    @Override
    protected void convert(BaseViewHolder holder, RMultipleInterviewPreview item) {
        RJobSeeker userCVVo = item.getUserCVVo();
        RInterview interview = item.getInterview();
        // getItemPosition looks the item up in the data list. The divider is visible on every row
        // except the last: with three rows, rows 0 and 1 show it, and row 2 hides it but keeps its
        // space.
        int position = getItemPosition(item);
        holder.setVisible(R.id.line, position < getData().size() -1);
        // The date is parsed with the seconds pattern. On ParseException the date text is cleared
        // for this bind.
        try {
            // The parsed date is turned into milliseconds and formatted by emchatTimeFormat for
            // display.
            String time = DateUtils.emchatTimeFormat(DateUtils.yyyyMMddHHmmssSdf.parse(interview.getInterviewDate()).getTime());
            holder.setText(R.id.date,time);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.setText(R.id.date,"");
        }

        // The avatar id is appended to a fixed file-view prefix, and the gray launcher icon shows
        // while the image loads.
        Glide.with(getContext()).load("https://files.example/user/file/view/"+userCVVo.getAvatar()).placeholder(R.mipmap.ic_launcher_gray).into((ImageView) holder.getView(R.id.avatar));
        holder.setVisible(R.id.videoResume, !TextUtils.isEmpty(userCVVo.getResUrl()));
        holder.setText(R.id.name,userCVVo.getDisplayName());
        // Sex 1 picks the male icon, and any other value gets the female icon.
        if(userCVVo.getSex()==1){
            holder.setImageResource(R.id.gender,R.mipmap.ic_gender_male);
        } else {
            holder.setImageResource(R.id.gender,R.mipmap.ic_gender_female);
        }
        holder.setText(R.id.score,String.valueOf(userCVVo.getScore()));
        // Only the pieces present are collected, and experience years always come first. They are
        // then joined with "  |  " between them, so A, B give "A  |  B".
        List<String> infoList = new ArrayList<>();
        infoList.add(getContext().getString(R.string.year_with_blank, StringUtils.oneSitNumberFormat(userCVVo.getExpYear())));
        if(userCVVo.getEducationType() !=null){
            infoList.add(userCVVo.getEducationType().getItemText());
        }
        if(!TextUtils.isEmpty(userCVVo.getBirthday())){
            infoList.add(getContext().getString(R.string.age_with_blank,String.valueOf(DateUtils.getAgeByBirth(userCVVo.getBirthday()))));
        }
        if(!TextUtils.isEmpty(userCVVo.getJobLevelNames())){
            infoList.add(userCVVo.getJobLevelNames());
        }
        StringBuffer basicInfo = new StringBuffer();
        for (int i = 0; i < infoList.size(); i++) {
            basicInfo.append(infoList.get(i));
            if (i != infoList.size() - 1) {
                basicInfo.append("  |  ");
            }
        }
        holder.setText(R.id.basicInfo,basicInfo);

        // A null or empty work list removes the experience block; otherwise only the first entry
        // in the list is shown.
        if (userCVVo.getUserWorkExpList() == null || userCVVo.getUserWorkExpList().size() <= 0) {
            holder.setGone(R.id.workExperienceView,true);
        } else {
            holder.setGone(R.id.workExperienceView,false);
            JResumeExperience experience = userCVVo.getUserWorkExpList().get(0);
            holder.setText(R.id.companyName,experience.getCompanyName());
            // Both dates must be non-null, and each yyyy-MM-dd value is shown as yyyy/MM, joined
            // as "start~end". If either date fails to parse, the stack trace is printed and
            // timeDate is not set in this bind.
            if(experience.getStartDate()!=null && experience.getEndDate()!=null){
                try {
                    String start = DateUtils.yyyyMMWithSlantSdf.format(DateUtils.yyyyMMddSdf.parse(experience.getStartDate()));
                    String end = DateUtils.yyyyMMWithSlantSdf.format(DateUtils.yyyyMMddSdf.parse(experience.getEndDate()));
                    holder.setText(R.id.timeDate, start + "~" + end);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        holder.setText(R.id.jobName,userCVVo.getJobName());
        // The salary view is filled with the job level names, the same text that also appears in
        // basicInfo.
        holder.setText(R.id.salary,userCVVo.getJobLevelNames());


        holder.setText(R.id.acceptJob,getContext().getString(R.string.applied_position_with_blank,UserUtils.getInstance().getCurrentJob().getJobName()));
        // Type 1 shows the address block, using the building as the title and the address with its
        // extension appended directly, with no separator. Type 2 removes the block and its
        // divider. Any other value changes none of these views.
        if(interview.getInterviewType()==1){
            holder.setText(R.id.interviewType,R.string.interview_underline);
            holder.setGone(R.id.interviewAddressView,false);
            holder.setGone(R.id.interviewAddressLine,false);
            holder.setText(R.id.addressTitle, interview.getInterviewBuild());
            holder.setText(R.id.addressDetail,interview.getInterviewAddress() + interview.getInterviewAddressExt());

        } else if(interview.getInterviewType()==2){
            holder.setText(R.id.interviewType,R.string.interview_online);
            holder.setGone(R.id.interviewAddressView,true);
            holder.setGone(R.id.interviewAddressLine,true);
        }
        holder.setText(R.id.contact,getContext().getString(R.string.contact_with_blank,interview.getInterviewContact()));
        holder.setText(R.id.contactWay,getContext().getString(R.string.contact_way_with_blank,interview.getInterviewPhone()));

        // The item's expand flag picks the arrow icon and whether the detail block is in the
        // layout.
        if(item.isExpand()){
            holder.setImageResource(R.id.directIcon,R.mipmap.ic_r_main_page_to_top);
            holder.setGone(R.id.interviewInfoView,false);
        } else {
            holder.setImageResource(R.id.directIcon,R.mipmap.ic_r_main_page_to_bottom);
            holder.setGone(R.id.interviewInfoView,true);
        }
    }
}
