/*
 * Lists resume work-experience entries with company name, a start~end date range, job name and
 * description. An edit-mode flag fixed at construction decides whether the editMode view shows.
 * The company name view is registered for child clicks.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeExperience;
import com.fensavo.app.freemen.utils.DateUtils;

public class WorkExperienceAdapter extends BaseQuickAdapter<JResumeExperience, BaseViewHolder> {

    private final boolean isEditMode;

    public WorkExperienceAdapter() {
        // Building the adapter with no argument turns edit mode on.
        this(true);
    }

    public WorkExperienceAdapter(boolean isEditMode) {
        super(R.layout.j_work_experience_item2_view);
        addChildClickViewIds(R.id.companyNameView);
        this.isEditMode = isEditMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, JResumeExperience item) {
        holder.setText(R.id.companyName, item.getCompanyName());
        try {
            String startDate = DateUtils.yyyyMMWithSpotSdf.format(DateUtils.yyyyMMddSdf.parse(item.getStartDate()));
            String endDate = DateUtils.yyyyMMWithSpotSdf.format(DateUtils.yyyyMMddSdf.parse(item.getEndDate()));
            holder.setText(R.id.date, startDate + "~" + endDate);
        } catch (Exception e) {
            // Any failure lands here, including a parse error or a null date, since parse(null)
            // throws. The raw start and end strings are then shown joined by "~".
            holder.setText(R.id.date, item.getStartDate() + "~" + item.getEndDate());
        }
        holder.setText(R.id.job, item.getJobName());
        holder.setText(R.id.desc, item.getJobDescription());
        // setGone removes the view and its space when edit mode is off.
        holder.setGone(R.id.editMode, !isEditMode);
    }

}
