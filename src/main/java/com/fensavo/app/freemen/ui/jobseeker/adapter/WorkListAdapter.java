/*
 * Shows work-history rows with company name, job name and a date range. Each end of the range is
 * reformatted with yyyyMMWithSlantSdf when it parses. It is kept as raw text when it does not
 * parse, and left blank when it is empty.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JWork;
import com.fensavo.app.freemen.utils.DateUtils;

import java.text.ParseException;

public class WorkListAdapter extends BaseQuickAdapter<JWork, BaseViewHolder> {

    public WorkListAdapter() {
        super(R.layout.j_work_history_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, JWork jWork) {
        //公司名称
        helper.setText(R.id.companyName, jWork.getCompanyName());
        //岗位名称
        helper.setText(R.id.jobName, jWork.getJobName());
        StringBuffer sb = new StringBuffer();
        // TextUtils.isEmpty treats null and "" alike, so neither value reaches parse.
        if (!TextUtils.isEmpty(jWork.getStartDate())) {
            try {
                sb.append(DateUtils.yyyyMMWithSlantSdf.format(DateUtils.yyyyMMddSdf.parse(jWork.getStartDate())));
            } catch (ParseException e) {
                sb.append(jWork.getStartDate());
            }
        }
        // The dash is appended in every case. A missing start gives "-" followed by the end, and
        // two missing dates give just "-".
        sb.append("-");
        if (!TextUtils.isEmpty(jWork.getEndDate())) {
            try {
                sb.append(DateUtils.yyyyMMWithSlantSdf.format(DateUtils.yyyyMMddSdf.parse(jWork.getEndDate())));
            } catch (ParseException e) {
                sb.append(jWork.getEndDate());
            }
        }
        //工作时间
        helper.setText(R.id.dateRange, sb);
    }

}
