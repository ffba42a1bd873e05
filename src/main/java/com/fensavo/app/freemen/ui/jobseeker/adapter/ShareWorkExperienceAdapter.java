/*
 * Binds each work experience of a shared resume to a row showing the company and job joined by ·,
 * the date range and the job description.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeExperience;
import com.fensavo.app.freemen.utils.DateUtils;

/**
 * 分享简历工作经历
 */
public class ShareWorkExperienceAdapter extends BaseQuickAdapter<JResumeExperience, BaseViewHolder> {

    public ShareWorkExperienceAdapter() {
        super(R.layout.r_share_work_experince_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, JResumeExperience item) {
        helper.setText(R.id.companyName, item.getCompanyName() + "·" + item.getJobName());

        // The dates are parsed with yyyyMMddSdf and re-formatted with yyyyMMWithSpotSdf; if either
        // end fails, the row falls back to the raw strings joined by ~.
        try {
            helper.setText(R.id.date,
                    DateUtils.yyyyMMWithSpotSdf.format(
                            DateUtils.yyyyMMddSdf.parse(item.getStartDate()))
                            + "~"
                            + DateUtils.yyyyMMWithSpotSdf.format(DateUtils.yyyyMMddSdf.parse(item.getEndDate()))
            );
        } catch (Exception e) {
            helper.setText(R.id.date, item.getStartDate() + "~" + item.getEndDate());
        }

        // 工作描述
        helper.setText(R.id.desc, item.getJobDescription());
    }
}
