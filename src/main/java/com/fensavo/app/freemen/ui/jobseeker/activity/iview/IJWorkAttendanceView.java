package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JWork;
import com.fensavo.app.freemen.bean.JWorkAttendanceClockRecord;
import com.fensavo.app.freemen.bean.JWorkAttendanceInfo;

import java.util.List;

/**
 * @Description 考勤信息
 */

public interface IJWorkAttendanceView {
    //获取在职职位回调
    void onGetWorkListSuccess(List<JWork> jWorkList);

    //获取考勤信息回调
    void onGetWorkAttendanceInfoSuccess(JWorkAttendanceInfo jWorkAttendanceInfo);

    //获取本月打卡记录回调
    void onGetMonthClockRecordSuccess(List<JWorkAttendanceClockRecord> jWorkAttendanceClockRecordList);

    //打卡成功回调
    void onClockSuccess(String clockResult);
}
