/*
 * Binds job-seeker rows in a paged list, each with a checkbox, name, avatar, badges, a summary
 * line, a nested work-experience list and a row of skill tags. enterPage and ditchThroughList
 * together decide whether the name and avatar are blurred. Callers replace ditchThroughList
 * through setDitchThroughList, and setChooseMode toggles the checkboxes; both setters rebind every
 * row. The nested lists get their layout managers once in ViewHolder, while fresh adapters are
 * attached on each convert call. Expanded state is kept on each RJobSeeker, so it survives
 * recycling.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import android.graphics.BlurMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.ListUtils;
import com.fensavo.app.freemen.utils.ParamsUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.glide.BlurTransformation;

import java.util.ArrayList;
import java.util.List;

public class JobSeekerAdapter extends BaseQuickAdapter<RJobSeeker, JobSeekerAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * Fixed for the adapter's lifetime; convert blurs when it is 1 and uses read/unread coloring
     * when it is 4.
     */
    private final int enterPage;

    //是否打开了多选模式
    private boolean isChooseMode = false;
    //不做遮罩处理的 userJobId 列表
    private List<Integer> ditchThroughList = new ArrayList<>();

    public JobSeekerAdapter(int enterPage) {
        super(R.layout.r_job_seeker_item_view);
        this.enterPage = enterPage;
        // Registers these three views with the child-click listener, so taps on them are reported
        // apart from taps on the whole row.
        addChildClickViewIds(R.id.avatarView, R.id.content, R.id.checkbox);
    }

    @Override
    protected void convert(ViewHolder holder, RJobSeeker item) {
        // Uses GONE, so the checkbox takes no space when choose mode is off.
        holder.setGone(R.id.checkbox, !isChooseMode);
        if (item.isChecked()) {
            holder.setImageResource(R.id.checkbox, R.mipmap.ic_r_interview_type_checkbox_checked);
        } else {
            holder.setImageResource(R.id.checkbox, R.mipmap.ic_r_address_checkbox_normal);
        }

        TextView nameTv = holder.getView(R.id.name);
        // Padded with one space on each side, and the blur span below covers the padding too: a
        // two-letter name gives a four-character span from 0 to 4.
        String name = " " + item.getDisplayName() + " ";

        // True only when this row's userJobId is in the list; an empty list short-circuits to
        // false.
        boolean isCheck = ditchThroughList.size() != 0 && ditchThroughList.contains(item.getUserJobId());

        // The request is built first so the blur transform can be added conditionally before the
        // placeholder and into are applied.
        RequestBuilder<Drawable> requestBuilder = Glide.with(getContext())
                .load("https://files.example/user/file/view/" + item.getAvatar());

        // Blurs only when enterPage is 1 and the row is not in ditchThroughList.
        if (!isCheck && enterPage == 1) {
            // 模糊处理姓名和头像
            SpannableString spannableString = new SpannableString(name);
            MaskFilter maskFilter = new BlurMaskFilter(50f, BlurMaskFilter.Blur.NORMAL);
            spannableString.setSpan(new MaskFilterSpan(maskFilter), 0, name.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            nameTv.setText(spannableString);
            nameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));

            requestBuilder.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 4)));
        } else {
            // Setting a plain string replaces any blurred span left on a recycled holder.
            nameTv.setText(name);
            // Both colors are set on each of these paths, so a recycled row never keeps another
            // row's gray.
            if (enterPage == 4 && item.getIsRead() == 1) {
                //已读
                holder.setTextColor(R.id.name, ContextCompat.getColor(getContext(), R.color.color_999999));
                holder.setTextColor(R.id.basicInfo, ContextCompat.getColor(getContext(), R.color.color_999999));
            } else {
                //未读
                holder.setTextColor(R.id.name, ContextCompat.getColor(getContext(), R.color.black));
                holder.setTextColor(R.id.basicInfo, ContextCompat.getColor(getContext(), R.color.color_333333));
            }
        }

        requestBuilder.placeholder(R.mipmap.ic_launcher_gray);
        requestBuilder.into((ImageView) holder.getView(R.id.avatar));

        // setVisible uses INVISIBLE, so the video badge keeps its space when there is no URL.
        holder.setVisible(R.id.videoResume, !TextUtils.isEmpty(item.getResUrl()));
        // Any sex value other than 1 shows the female icon.
        if (item.getSex() == 1) {
            holder.setImageResource(R.id.gender, R.mipmap.ic_gender_male);
        } else {
            holder.setImageResource(R.id.gender, R.mipmap.ic_gender_female);
        }
        holder.setVisible(R.id.isCollect, item.getIsStore() == 1);

        List<String> basicInfoList = new ArrayList<>();
        // Experience is always the first entry; education, age and job levels are added only when
        // present.
        basicInfoList.add(getContext().getString(R.string.year_with_blank,
                StringUtils.oneSitNumberFormat(item.getExpYear())));
        if (item.getEducationType() != null) {
            basicInfoList.add(item.getEducationType().getItemText());
        }
        if (!TextUtils.isEmpty(item.getBirthday())) {
            int age = DateUtils.getAgeByBirth(item.getBirthday());
            basicInfoList.add(getContext().getString(R.string.age_with_blank, String.valueOf(age)));
        }
        if (!TextUtils.isEmpty(item.getJobLevelNames())) {
            basicInfoList.add(item.getJobLevelNames());
        }
        // Entries are joined with a padded bar and no trailing separator, so A, B and C give "A  |
        // B  |  C".
        StringBuffer basicInfo = new StringBuffer();
        for (int i = 0; i < basicInfoList.size(); i++) {
            basicInfo.append(basicInfoList.get(i));
            if (i != (basicInfoList.size() - 1)) {
                basicInfo.append("  |  ");
            }
        }
        holder.setText(R.id.basicInfo, basicInfo);
        holder.setText(R.id.score, String.valueOf(item.getScore()));

        // A new nested adapter on each bind, so its click listener captures this row's item and
        // holder.
        JobSeekerResumeAdapter jobSeekerResumeAdapter = new JobSeekerResumeAdapter();
        if (item.getUserWorkExpList() != null) {
            jobSeekerResumeAdapter.addData(item.getUserWorkExpList());
        }
        jobSeekerResumeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the first row toggles, and only when there is more than one entry to reveal.
            if (position == 0) {
                if (jobSeekerResumeAdapter.getData().size() > 1) {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.workExperienceRv.getLayoutParams();
                    // The flag lives on the item, so the state survives scrolling and rebinding.
                    item.setExpand(!item.isExpand());
                    if (item.isExpand()) {
                        linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    } else {
                        // The collapsed height is fixed at 25dp.
                        linearParams.height = DisplayUtils.dp2px(25);
                    }
                    holder.workExperienceRv.setLayoutParams(linearParams);

                    jobSeekerResumeAdapter.setExpand(item.isExpand());
                }
            }
        });
        holder.workExperienceRv.setAdapter(jobSeekerResumeAdapter);
        // Height is set again from the item on each bind, because a recycled holder may still
        // carry another row's expanded height.
        LinearLayout.LayoutParams rvParams = (LinearLayout.LayoutParams) holder.workExperienceRv.getLayoutParams();
        rvParams.height = item.isExpand() ? LinearLayout.LayoutParams.WRAP_CONTENT : DisplayUtils.dp2px(25);
        holder.workExperienceRv.setLayoutParams(rvParams);
        // Tells the nested adapter which arrow to draw on its first row.
        jobSeekerResumeAdapter.setExpand(item.isExpand());
        // Hidden entirely when the seeker has no work experience.
        holder.setGone(R.id.workExperienceRv, jobSeekerResumeAdapter.getData().size() == 0);


        List<SystemDict> labels = new ArrayList<>();
        // More than three skills collapse to two tags plus a "···" tag, so five skills give three
        // tags, while exactly three are all shown.
        if (ListUtils.isListNotEmpty(item.getSkillIds())) {
            List<SystemDict> allSkillIds = ParamsUtils.dictInfoList2dictList(item.getSkillIds());
            // 若标签多于三个，前两个展示TAG，第三个TAG展示为“…”
            if (allSkillIds.size() > 3) {
                // 取前两个标签
                labels.addAll(allSkillIds.subList(0, 2));
                // 第三项为“…”
                labels.add(new SystemDict("···"));
            } else {
                labels.addAll(allSkillIds);
            }
        }
        SkillTagAdapter skillTagAdapter = new SkillTagAdapter();
        skillTagAdapter.addData(labels);
        holder.mSkillTagRv.setAdapter(skillTagAdapter);
    }

    /**
     * 设置是否可以多选
     */
    public void setChooseMode(boolean chooseMode) {
        // Rebinds all rows so each checkbox is shown or hidden.
        isChooseMode = chooseMode;
        notifyDataSetChanged();
    }

    /**
     * 设置不遮罩的 userJobId 列表
     */
    public void setDitchThroughList(List<Integer> ditchThroughList) {
        // Keeps the caller's list itself, not a copy; later changes to it appear only after
        // another rebind.
        this.ditchThroughList = ditchThroughList;
        notifyDataSetChanged();
    }

    /**
     * 获取不遮罩的 userJobId 列表
     */
    public List<Integer> getDitchThroughList() {
        // Returns the same list instance that convert reads.
        return ditchThroughList;
    }

    /**
     * Holds the two nested lists; their layout managers are created once here, while convert swaps
     * in new adapters on each bind.
     */
    public class ViewHolder extends BaseViewHolder {

        RecyclerView workExperienceRv;

        RecyclerView mSkillTagRv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            workExperienceRv = itemView.findViewById(R.id.workExperienceRv);
            mSkillTagRv = itemView.findViewById(R.id.skill_tag_recycler_view);
            workExperienceRv.setLayoutManager(new LinearLayoutManager(JobSeekerAdapter.this.getContext()));
            // Skill tags scroll horizontally, while the work-experience list is vertical.
            mSkillTagRv.setLayoutManager(new LinearLayoutManager(JobSeekerAdapter.this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
