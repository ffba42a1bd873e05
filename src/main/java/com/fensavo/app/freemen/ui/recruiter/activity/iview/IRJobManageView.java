/*
 * Callbacks delivering an RJob list, RAttendanceInfo and RCompanyInfoData, plus a no-data notice
 * after a job sort succeeds.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RAttendanceInfo;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RJob;

import java.util.List;

public interface IRJobManageView {
    void onGetJobListSuccess(List<RJob> jobs);

    void onGetAttendanceInfoSuccess(RAttendanceInfo attendanceInfo);

    void onGetCompanyInfoSuccess(RCompanyInfoData data);

    void onJobSortSuccess();
}
