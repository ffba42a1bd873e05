/*
 * Declares two callbacks for an attendance calendar view: one delivers a JWorkAttendanceInfo
 * object, the other a list of JWorkAttendanceClockRecord entries.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JWorkAttendanceClockRecord;
import com.fensavo.app.freemen.bean.JWorkAttendanceInfo;

import java.util.List;

public interface IJWorkAttendanceCalendarView {
    //获取考勤信息回调
    void onGetWorkAttendanceInfoSuccess(JWorkAttendanceInfo jWorkAttendanceInfo);

    //获取打卡记录回调
    void onGetAttendanceRecordSuccess(List<JWorkAttendanceClockRecord> jWorkAttendanceClockRecordList);
}
