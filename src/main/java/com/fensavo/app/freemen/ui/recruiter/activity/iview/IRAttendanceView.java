/*
 * Callbacks for attendance: a no-data notice after a set succeeds, one delivering RAttendanceInfo,
 * and one carrying an Integer index.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RAttendanceInfo;

public interface IRAttendanceView {

    void onSetAttendanceInfoSuccess();

    void onGetAttendanceInfoSuccess(RAttendanceInfo info);

    void onCheckedWordSuccess(Integer index);
}
