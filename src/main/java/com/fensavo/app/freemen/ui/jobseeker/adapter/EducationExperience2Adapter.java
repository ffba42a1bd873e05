/*
 * Renders each JResumeEducation as a row with school name, date range, major with education type,
 * and description. The host chooses edit mode at construction, and the no-argument constructor
 * picks edit mode; outside it the editMode view is gone. schoolNameView is registered for child
 * clicks.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeEducation;
import com.fensavo.app.freemen.utils.DateUtils;

import java.util.Objects;

public class EducationExperience2Adapter extends BaseQuickAdapter<JResumeEducation,BaseViewHolder> {
    private final boolean isEditMode;

    public EducationExperience2Adapter(){
        this(true);
    }

    public EducationExperience2Adapter(boolean isEditMode){
        super(R.layout.j_education_experince_item2_view);
        addChildClickViewIds(R.id.schoolNameView);
        this.isEditMode = isEditMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, JResumeEducation experience) {
        helper.setText(R.id.schoolName,experience.getSchoolName());
        try{
            // Both dates are parsed with yyyyMMddSdf and reformatted with yyyyMMWithSpotSdf,
            // joined by "~"; requireNonNull turns a null parse result into an exception, so any
            // parse problem lands in the catch, which shows the raw strings.
            helper.setText(R.id.date, DateUtils.yyyyMMWithSpotSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddSdf.parse(experience.getStartDate()))) + "~" + DateUtils.yyyyMMWithSpotSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddSdf.parse(experience.getEndDate()))));
        }catch (Exception e){
            helper.setText(R.id.date, experience.getStartDate()+"~"+experience.getEndDate());
        }

        if(experience.getEducationType() != null) {
            // With an education type the line reads major, a dot, then the type's text; without
            // one it shows the major alone.
            helper.setText(R.id.majorAndEducationType, experience.getMajor() + "." + experience.getEducationType().getItemText());
        }else{
            helper.setText(R.id.majorAndEducationType, experience.getMajor());
        }
        helper.setText(R.id.desc, experience.getDescription());
        helper.setGone(R.id.editMode,!isEditMode);
    }
}
