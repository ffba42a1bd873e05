/*
 * Binds each project of a shared resume to a row with its name, a start~end date range, the
 * technology names joined into one line, and the description. The dates are reformatted from
 * yyyyMMddSdf to yyyyMMWithSpotSdf, and the raw strings are shown if parsing fails.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeProject;
import com.fensavo.app.freemen.utils.DateUtils;

/**
 * 分享简历项目经历
 */
public class ShareProjectExperienceAdapter extends BaseQuickAdapter<JResumeProject, BaseViewHolder> {

    public ShareProjectExperienceAdapter() {
        super(R.layout.r_share_project_experience_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, JResumeProject item) {
        helper.setText(R.id.projectName, item.getProjectName());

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

        // 技能名称
        StringBuffer skillBuffer = new StringBuffer();
        // Item texts are joined with the 、 separator, with none after the last: technologies A and
        // B give A、B.
        if (item.getProjectTechnology() != null) {
            for (int i = 0; i < item.getProjectTechnology().size(); i++) {
                skillBuffer.append(item.getProjectTechnology().get(i).getItemText());
                if (i < item.getProjectTechnology().size() - 1) {
                    skillBuffer.append("、");
                }
            }
        }
        helper.setText(R.id.skillNames, skillBuffer);
        // If the technology list is null or empty, the text is empty and setGone removes
        // skillNames from the layout.
        helper.setGone(R.id.skillNames, TextUtils.isEmpty(skillBuffer));


        // 项目描述
        helper.setText(R.id.desc, item.getProjectDescription());
    }
}
