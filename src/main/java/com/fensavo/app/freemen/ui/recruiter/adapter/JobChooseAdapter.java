/*
 * Shows the recruiter's jobs as a single-choice list. Each row has a job summary and a checkbox
 * icon drawn from checkedIndex, the one selected data position. setCheckedIndex changes the choice
 * and rebinds every row, and getCheckedIndex reads it back.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class JobChooseAdapter extends BaseQuickAdapter<RJob, BaseViewHolder> {

    /**
     * Data index of the chosen job. It starts at -1, which matches no row, so nothing is checked
     * at first.
     */
    private int checkedIndex = -1;

    public JobChooseAdapter() {
        super(R.layout.r_job_choose_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, RJob item) {
        holder.setText(R.id.jobName, item.getJobName());
        List<String> infoList = new ArrayList<>();
        // Each bound is formatted with year_with_blank on its own and joined with "~". The bounds
        // go through oneSitNumberFormat, so 3.0 shows as 3.
        infoList.add(getContext().getString(R.string.year_with_blank, StringUtils.oneSitNumberFormat(item.getExpLow())) + "~" + getContext().getString(R.string.year_with_blank, StringUtils.oneSitNumberFormat(item.getExpHigh())));
        // Every education type becomes its own piece of the summary.
        if (item.getEducationType() != null && item.getEducationType().size() > 0) {
            for (int i = 0; i < item.getEducationType().size(); i++) {
                infoList.add(item.getEducationType().get(i).getItemText());
            }
        }

        // Job type 1 prefers the level range ("first~last" rank names, or the single name) and
        // falls back to salary. Job type 2 uses only salary, and a low salary of 0 adds no piece.
        if (item.getJobType() == 1) {
            if (item.getJobLevels() != null && item.getJobLevels().size() > 0) {
                if (item.getJobLevels().size() > 1) {
                    infoList.add(item.getJobLevels().get(0).getRankName() + "~" + item.getJobLevels().get(item.getJobLevels().size() - 1).getRankName());
                } else {
                    infoList.add(item.getJobLevels().get(0).getRankName());
                }
            } else if (item.getSalaryLow() != 0) {
                infoList.add(StringUtils.salaryFormat(item.getSalaryLow()) + (item.getSalaryHigh() != 0 ? ("~" + StringUtils.salaryFormat(item.getSalaryHigh())) : ""));
            }
        } else if (item.getJobType() == 2) {
            if (item.getSalaryLow() != 0) {
                infoList.add(StringUtils.salaryFormat(item.getSalaryLow()) + (item.getSalaryHigh() != 0 ? ("~" + StringUtils.salaryFormat(item.getSalaryHigh())) : ""));
            }
        }

        // Puts "  |  " between pieces but not after the last one, so a single piece shows with no
        // separator.
        StringBuffer basicInfo = new StringBuffer();
        for (int i = 0; i < infoList.size(); i++) {
            basicInfo.append(infoList.get(i));
            if (i != infoList.size() - 1) {
                basicInfo.append("  |  ");
            }
        }
        holder.setText(R.id.jobInfo, basicInfo);
        // getItemPosition gives the index in the data list, so a header does not shift which row
        // matches checkedIndex.
        if (getItemPosition(item) == checkedIndex) {
            holder.setImageResource(R.id.checkbox, R.mipmap.ic_r_interview_type_checkbox_checked);
        } else {
            holder.setImageResource(R.id.checkbox, R.mipmap.ic_r_address_checkbox_normal);
        }

    }

    /**
     * notifyDataSetChanged rebinds all rows, so the previously checked row also loses its icon.
     * The index is not bounds-checked: a value outside the data leaves every row unchecked.
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }
}
