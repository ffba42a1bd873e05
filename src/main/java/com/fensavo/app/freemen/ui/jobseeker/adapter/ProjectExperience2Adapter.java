/*
 * Binds each resume project to a list row showing its name, a start~end date range and its
 * description. BaseQuickAdapter calls convert once per bound item, and taps on projectNameView are
 * passed to the host's child-click listener.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeProject;
import com.fensavo.app.freemen.utils.DateUtils;

/**
 * 项目经验
 */
public class ProjectExperience2Adapter extends BaseQuickAdapter<JResumeProject, BaseViewHolder> {

    public ProjectExperience2Adapter() {
        this(true);
    }

    public ProjectExperience2Adapter(boolean isEditMode) {
        super(R.layout.j_project_experience_item2_view);
        addChildClickViewIds(R.id.projectNameView);
    }

    @Override
    protected void convert(BaseViewHolder helper, JResumeProject item) {
        helper.setText(R.id.projectName, item.getProjectName());

        // Both dates are parsed with yyyyMMddSdf and re-formatted with yyyyMMWithSpotSdf; if
        // either one fails to parse, the catch shows both raw strings joined by ~ instead.
        try {
            helper.setText(R.id.date,
                    DateUtils.yyyyMMWithSpotSdf.format(
                            DateUtils.yyyyMMddSdf.parse(item.getProjectStartDate()))
                            + "~"
                            + DateUtils.yyyyMMWithSpotSdf.format(DateUtils.yyyyMMddSdf.parse(item.getProjectEndDate()))
            );
        } catch (Exception e) {
            helper.setText(R.id.date, item.getProjectStartDate() + "~" + item.getProjectEndDate());
        }

        // 项目描述
        helper.setText(R.id.desc, item.getProjectDescription());
    }
}
