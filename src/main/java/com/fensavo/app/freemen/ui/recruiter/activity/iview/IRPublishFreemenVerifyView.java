/*
 * Callbacks delivering RAttendanceInfo, and RCompanyInfoData paired with a boolean named
 * isGoChoose.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RAttendanceInfo;
import com.fensavo.app.freemen.bean.RCompanyInfoData;

public interface IRPublishFreemenVerifyView {
    void onGetCompanyInfoSuccess(boolean isGoChoose, RCompanyInfoData companyInfoData);

    void onGetAttendanceInfoSuccess(RAttendanceInfo attendanceInfo);
}
