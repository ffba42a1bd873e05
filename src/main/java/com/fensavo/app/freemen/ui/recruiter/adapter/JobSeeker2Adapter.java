/*
 * Binds job-seeker cards: name, an optional video-resume button, an avatar whose border colour
 * depends on sex, a one-line summary, a score drawn twice in a bundled font, and up to two
 * work-experience rows. Taps on the avatar, content and checkbox are reported as child clicks; the
 * checkbox is visible only while choose mode is on, and its image follows each item's checked
 * flag. The ViewHolder builds the experience rows itself by inflating them into its own layout.
 * Paging comes from LoadMoreModule.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeExperience;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.ui.common.activity.SingleVideoPlayActivity;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.ListUtils;
import com.fensavo.app.freemen.utils.ParamsUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.StrokeTextView;
import com.fensavo.app.freemen.widget.roundview.RoundImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JobSeeker2Adapter extends BaseQuickAdapter<RJobSeeker, JobSeeker2Adapter.ViewHolder>
        implements LoadMoreModule {

    private final int enterPage;
    private boolean isChooseMode = false;
    /**
     * User job ids, replaced wholesale by setDitchThroughList; the getter hands back the same list
     * instance.
     */
    private List<Integer> ditchThroughList = new ArrayList<>();
    private Typeface harmonyTypeface;

    public JobSeeker2Adapter(int enterPage) {
        super(R.layout.r_home2_item_view);
        this.enterPage = enterPage;
        addChildClickViewIds(R.id.avatarView,R.id.content,R.id.checkbox);
    }

    @Override
    protected void convert(ViewHolder helper, RJobSeeker item) {

        // Outside choose mode the checkbox is hidden.
        helper.setGone(R.id.checkbox,!isChooseMode);
        if (item.isChecked()){
            helper.setImageResource(R.id.checkbox,R.mipmap.ic_r_home_item_checked);
        }else {
            helper.setImageResource(R.id.checkbox,R.mipmap.ic_r_home_item_normal);
        }

        TextView nameView = helper.getView(R.id.name);
        String userName = item.getDisplayName();
        if (ditchThroughList.size()!=0){
            ditchThroughList.contains(item.getUserJobId());
        }
        nameView.setText(userName);

        helper.setVisible(R.id.videoResume,!TextUtils.isEmpty(item.getResUrl()));
        // The listener is replaced on every bind so it always plays the current item's video,
        // whose file name is appended to the host's video path.
        helper.findView(R.id.videoResume).setOnClickListener((v)->{
            SingleVideoPlayActivity.goIntent(getContext(),"https://app-host.example/user/file/video/"+item.getResUrl());
        });

        RoundImageView avatarView = helper.getView(R.id.avatar);

        // Sex 1 gets one border colour, and every other value gets the other.
        if (item.getSex() ==1){
            avatarView.getHelper().setBorderColor(Color.parseColor("#FFFFFF"));
        }else {
            avatarView.getHelper().setBorderColor(Color.parseColor("#FFFFA6F2"));
        }

        // The avatar loads by file name from the host's view path, with the grey launcher icon
        // shown until it arrives.
        Glide.with(getContext())
                .load("https://app-host.example/user/file/view/"+item.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into(avatarView);

        // Experience years always come first; education, age and job levels follow only when
        // present, joined by "  |  ", so three parts get two separators.
        List<String> infoList = new ArrayList<>();
        infoList.add(getContext().getString(R.string.year_with_blank,
                StringUtils.oneSitNumberFormat(item.getExpYear())));

        if (item.getEducationType()!=null){
            infoList.add(item.getEducationType().getItemText());
        }
        if (!TextUtils.isEmpty(item.getBirthday())){
            infoList.add(getContext().getString(R.string.age_with_blank,String.valueOf(DateUtils.getAgeByBirth(item.getBirthday()))));
        }

        if (!TextUtils.isEmpty(item.getJobLevelNames())){
            infoList.add(item.getJobLevelNames());
        }
        StringBuffer basicInfoBuffer = new StringBuffer();
        for (int i = 0; i < infoList.size(); i++) {
            basicInfoBuffer.append(infoList.get(i));
            if (i != infoList.size()-1){
                basicInfoBuffer.append("  |  ");
            }
        }
        helper.setText(R.id.basicInfo,basicInfoBuffer);

        //分数
        harmonyTypeface = harmonyTypeface==null?Typeface.createFromAsset(getContext().getAssets(),"fonts/harmony.ttf"):harmonyTypeface;
        // Both views get the same space-padded text and font, so the stroke view lines up exactly
        // with the plain one.
        String scoreInfoText = " "+item.getScore()+" ";
        TextView score = helper.getView(R.id.score);
        score.setTypeface(harmonyTypeface);
        StrokeTextView scoreStroke = helper.getView(R.id.scoreStroke);
        scoreStroke.setTypeface(harmonyTypeface);
        score.setText(scoreInfoText);
        scoreStroke.setText(scoreInfoText);


        //添加工作经历
        if (item.getUserWorkExpList()!=null){
            // addExperiences clears the layout first, so a recycled holder never keeps rows from
            // an earlier item.
            helper.addExperiences(item.getUserWorkExpList());
        }
        //如果没有经历了 隐藏整个经历位置
        int visiable = item.getUserWorkExpList()==null||item.getUserWorkExpList().isEmpty()?View.GONE:View.VISIBLE;
        helper.setGone(R.id.workExperienceRv,visiable==View.GONE);

        //技能
        List<SystemDict> skillList = new ArrayList<>();
        // More than three skills are cut to the first two plus a "···" entry; three or fewer are
        // kept as they are.
        if (ListUtils.isListNotEmpty(item.getSkillIds())){
            List<SystemDict> allSkill = ParamsUtils.dictInfoList2dictList(item.getSkillIds());
            if (allSkill.size()>3){
                skillList.addAll(allSkill.subList(0,2));
                skillList.add(new SystemDict("···"));
            }else {
                skillList.addAll(allSkill);
            }
        }

    }

    public void setChooseMode(boolean chooseMode) {
        isChooseMode = chooseMode;
        notifyDataSetChanged();
    }

    public void setDitchThroughList(List<Integer> ditchThroughList) {
        this.ditchThroughList = ditchThroughList;
        notifyDataSetChanged();
    }

    public List<Integer> getDitchThroughList(){
        return this.ditchThroughList;
    }

    public class ViewHolder extends BaseViewHolder {
        LinearLayout workExperienceLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            workExperienceLayout = itemView.findViewById(R.id.workExperienceRv);
        }

        /**
         * Inflates one row per experience and stops after the second, so at most two rows are ever
         * shown.
         */
        public void addExperiences(List<JResumeExperience> experienceList) {
            workExperienceLayout.removeAllViews();
            int count = 0;
            for (JResumeExperience experience : experienceList) {
                LayoutInflater.from(getContext()).inflate(R.layout.r_job_seeker_resume_item2_view, workExperienceLayout);

                // inflate() returns the parent, so look up the row that was just added
                View view = workExperienceLayout.getChildAt(count);
                TextView jobName = view.findViewById(R.id.jobName);
                TextView duration = view.findViewById(R.id.duration);
                TextView time = view.findViewById(R.id.time);

                jobName.setText(experience.getJobName());
                // Both dates are parsed in yyyy-MM-dd form.
                Date startDate = DateUtils.getDate(experience.getStartDate(), "yyyy-MM-dd");
                Date endDate = DateUtils.getDate(experience.getEndDate(), "yyyy-MM-dd");

                // Only the year and month fields count, not days: 2019-11 to 2021-03 gives 2 years
                // and -8 months, borrowed to 1 year 4 months and shown as "1年4个月"; years never go
                // below 0, and months print even when 0.
                int year = endDate.getYear() - startDate.getYear();
                int month = endDate.getMonth() - startDate.getMonth();
                if (month < 0) {
                    year -= 1;
                    month += 12;
                }
                year = Math.max(year, 0);

                StringBuilder infoBuilder = new StringBuilder();
                if (year > 0) {
                    infoBuilder.append(year + "年");
                }
                infoBuilder.append(month + "个月");
                duration.setText(infoBuilder);
                // The period is shown with slashes, so 2019-11-01 and 2021-03-01 become
                // "2019/11/01-2021/03/01".
                time.setText(experience.getStartDate().replace("-", "/") +
                        "-" + experience.getEndDate().replace("-", "/"));
                count++;
                if (count>=2)break;
            }
        }
    }
}
