/*
 * Binds a recruiter's job postings to rows. Each row shows the job name, a summary of experience
 * range, education and level or salary, and an owner line naming who posted it. The draggable
 * module turns on the library's drag and swipe support for this list.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class JobAdapter extends BaseQuickAdapter<RJob, BaseViewHolder> implements DraggableModule {
    public JobAdapter() {
        super(R.layout.r_job_list_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, RJob item) {
        holder.setText(R.id.jobName, item.getJobName());
        List<String> infoList = new ArrayList<>();
        // Both bounds go into a single year_with_blank argument as "low~high", with each bound
        // passed through oneSitNumberFormat first.
        infoList.add(getContext().getString(R.string.year_with_blank, StringUtils.oneSitNumberFormat(item.getExpLow()) + "~" + StringUtils.oneSitNumberFormat(item.getExpHigh())));
        // Every education type becomes its own piece of the summary.
        if (item.getEducationType() != null && item.getEducationType().size() > 0) {
            for (int i = 0; i < item.getEducationType().size(); i++) {
                infoList.add(item.getEducationType().get(i).getItemText());
            }
        }

        // For job type 1, levels take priority. Several levels give "first~last" rank names in
        // list order, and one level gives its own name. Without levels, a nonzero low salary is
        // used instead. Job type 2 uses only salary.
        if (item.getJobType() == 1) {
            if (item.getJobLevels() != null && item.getJobLevels().size() > 0) {
                if (item.getJobLevels().size() > 1) {
                    infoList.add(item.getJobLevels().get(0).getRankName() + "~" + item.getJobLevels().get(item.getJobLevels().size() - 1).getRankName());
                } else {
                    infoList.add(item.getJobLevels().get(0).getRankName());
                }
            } else if (item.getSalaryLow() != 0) {
                // The low salary appears alone when the high salary is 0; when both are nonzero
                // they show as "low~high" after salaryFormat.
                infoList.add(StringUtils.salaryFormat(item.getSalaryLow()) + (item.getSalaryHigh() != 0 ? ("~" + StringUtils.salaryFormat(item.getSalaryHigh())) : ""));
            }
        } else if (item.getJobType() == 2) {
            if (item.getSalaryLow() != 0) {
                infoList.add(StringUtils.salaryFormat(item.getSalaryLow()) + (item.getSalaryHigh() != 0 ? ("~" + StringUtils.salaryFormat(item.getSalaryHigh())) : ""));
            }
        }

        // Puts "  |  " between pieces but not after the last one: A, B, C give "A  |  B  |  C".
        StringBuffer basicInfo = new StringBuffer();
        for (int i = 0; i < infoList.size(); i++) {
            basicInfo.append(infoList.get(i));
            if (i != infoList.size() - 1) {
                basicInfo.append("  |  ");
            }
        }
        holder.setText(R.id.jobInfo, basicInfo);
        // Name and job title are joined with " - " only when both exist. "A" and "B" give "From: A
        // - B", and only "B" gives "From: B".
        StringBuffer ownerInfo = new StringBuffer();
        if (!TextUtils.isEmpty(item.getCompanyUserName())) {
            ownerInfo.append(item.getCompanyUserName());
        }
        if (!TextUtils.isEmpty(item.getCompanyUserName()) && !TextUtils.isEmpty(item.getCompanyUserJobName())) {
            ownerInfo.append(" - ");
        }
        if (!TextUtils.isEmpty(item.getCompanyUserJobName())) {
            ownerInfo.append(item.getCompanyUserJobName());
        }
        // The owner line is removed when there is nothing to show, or when the posting's company
        // user id equals the logged-in user id.
        if (TextUtils.isEmpty(ownerInfo) || item.getCompanyUserId() == UserUtils.getInstance().getUserId()) {
            holder.setGone(R.id.ownerInfo, true);
        } else {
            holder.setGone(R.id.ownerInfo, false);
            holder.setText(R.id.ownerInfo, ownerInfo.insert(0,"From: "));
        }

    }
}
