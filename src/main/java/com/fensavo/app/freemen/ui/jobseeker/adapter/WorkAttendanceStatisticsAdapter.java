/*
 * Shows attendance statistics rows, each holding a date text and a description text taken straight
 * from the item without formatting.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JWorkAttendanceStatisticsDate;

public class WorkAttendanceStatisticsAdapter extends BaseQuickAdapter<JWorkAttendanceStatisticsDate, BaseViewHolder> {

    public WorkAttendanceStatisticsAdapter() {
        super(R.layout.j_work_attendance_statistics_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, JWorkAttendanceStatisticsDate item) {
        // No check is made here, so whatever the item's getters return is set as the shown text.
        helper.setText(R.id.date, item.getDate());
        helper.setText(R.id.desc, item.getDesc());
    }

}
