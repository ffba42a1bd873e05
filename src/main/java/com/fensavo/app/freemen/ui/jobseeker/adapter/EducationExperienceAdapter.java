/*
 * Turns each JResumeEducation into a j_education_experince_item_view row showing school, dates,
 * major with education type and description. schoolNameView is registered for child clicks, and
 * the editMode view is shown only when the adapter was built in edit mode, which the no-argument
 * constructor selects.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeEducation;
import com.fensavo.app.freemen.utils.DateUtils;

import java.util.Objects;

public class EducationExperienceAdapter extends BaseQuickAdapter<JResumeEducation, BaseViewHolder>  {
    private final boolean isEditMode;

    public EducationExperienceAdapter(){
        this(true);
    }

    public EducationExperienceAdapter(boolean isEditMode){
        super(R.layout.j_education_experince_item_view);
        addChildClickViewIds(R.id.schoolNameView);
        this.isEditMode = isEditMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, JResumeEducation experience) {
        helper.setText(R.id.schoolName,experience.getSchoolName());
        try{
            // The start and end dates go through yyyyMMddSdf and come out in yyyyMMWithSpotSdf,
            // separated by "~"; a null parse result becomes an exception via requireNonNull, so
            // every failure falls to the catch, which shows the raw strings.
            helper.setText(R.id.date, DateUtils.yyyyMMWithSpotSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddSdf.parse(experience.getStartDate()))) + "~" + DateUtils.yyyyMMWithSpotSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddSdf.parse(experience.getEndDate()))));
        }catch (Exception e){
            helper.setText(R.id.date, experience.getStartDate()+"~"+experience.getEndDate());
        }

        // A null education type leaves only the major; otherwise the type's text follows the major
        // after a dot.
        if(experience.getEducationType() != null) {
            helper.setText(R.id.majorAndEducationType, experience.getMajor() + "." + experience.getEducationType().getItemText());
        }else{
            helper.setText(R.id.majorAndEducationType, experience.getMajor());
        }
        helper.setText(R.id.desc, experience.getDescription());
        helper.setGone(R.id.editMode,!isEditMode);
    }
}
