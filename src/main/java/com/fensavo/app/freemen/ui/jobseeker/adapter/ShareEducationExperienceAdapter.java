/*
 * Binds each education entry of a shared resume to a row with its school, education level text,
 * major and description.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeEducation;

/**
 * 分享简历教育经历
 */
public class ShareEducationExperienceAdapter extends BaseQuickAdapter<JResumeEducation, BaseViewHolder> {

    public ShareEducationExperienceAdapter() {
        super(R.layout.r_share_education_experince_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, JResumeEducation item) {
        helper.setText(R.id.schoolName, item.getSchoolName());

        // 学历
        if (item.getEducationType() != null) {
            helper.setText(R.id.education, item.getEducationType().getItemText());
        }

        helper.setText(R.id.major, item.getMajor());
        helper.setText(R.id.desc, item.getDescription());
    }
}
