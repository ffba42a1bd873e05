/*
 * Declares one success callback that hands a JWorkAttendanceStatistics object to the attendance
 * statistics view.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JWorkAttendanceStatistics;

public interface IJWorkAttendanceStatisticsView {
    //获取考勤统计回调
    void onGetWorkAttendanceStatisticsSuccess(JWorkAttendanceStatistics jWorkAttendanceStatistics);
}
