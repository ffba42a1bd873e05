/*
 * Fills list rows for jobs, with paged loading and an accept button in each row. convert writes
 * the salary range, logo, job name, short company name and remaining count. The date row, its icon
 * and its type label are shown only when the job type is 1.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.StringUtils;

import java.text.ParseException;

public class WaitAgainJobAdapter extends BaseQuickAdapter<JJob, BaseViewHolder> implements LoadMoreModule {

    public WaitAgainJobAdapter() {
        super(R.layout.j_wait_again_job_item_view);
        // Registering the accept id makes taps on it report through the adapter's child-click
        // callback, along with the row position.
        addChildClickViewIds(R.id.accept);
    }

    /**
     * The two salary bounds are each passed through StringUtils.salaryFormat and joined with "-".
     * The logo address is a fixed prefix plus the company avatar value, with a grey icon shown
     * while it loads.
     */
    @Override
    protected void convert(BaseViewHolder helper, JJob jJob) {
        // 工资
        helper.setText(R.id.salary, StringUtils.salaryFormat(jJob.getSalaryLow()) + "-" + StringUtils.salaryFormat(jJob.getSalaryHigh()));
        // 工作日期
        if (jJob.getJobType() == 1) {
            helper.setVisible(R.id.dateIcon, true);
            helper.setVisible(R.id.jobType, true);
            helper.setVisible(R.id.date, true);
            // Both dates are parsed with yyyyMMddHHmmssSdf, reformatted with yyyyMMWithSpotSdf and
            // joined with "-".
            try {
                // If either date fails to parse, the date text is cleared and the exception is
                // printed.
                helper.setText(R.id.date, DateUtils.yyyyMMWithSpotSdf.format(DateUtils.yyyyMMddHHmmssSdf.parse(jJob.getStartDate())) + "-" +
                        DateUtils.yyyyMMWithSpotSdf.format(DateUtils.yyyyMMddHHmmssSdf.parse(jJob.getEndDate())));
            } catch (ParseException e) {
                helper.setText(R.id.date, "");
                e.printStackTrace();
            }
        } else {
            // Rows are recycled, so the date views are hidden here explicitly; otherwise a reused
            // type-1 row could keep showing its date.
            helper.setVisible(R.id.dateIcon, false);
            helper.setVisible(R.id.jobType, false);
            helper.setVisible(R.id.date, false);
        }
        // 发布职位的公司logo
        Glide.with(getContext())
                .load("https://app.example/user/file/view/" + jJob.getCompanyAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) helper.getView(R.id.companyAvatar));
        // 职位名称
        helper.setText(R.id.jobName, jJob.getJobName());
        // 发布职位的公司
        helper.setText(R.id.companyName, jJob.getShortName());
        // 剩余招聘数量
        helper.setText(R.id.surplusRecruit, getContext().getString(R.string.people_with_blank, String.valueOf(jJob.getJobFree())));
    }

}
