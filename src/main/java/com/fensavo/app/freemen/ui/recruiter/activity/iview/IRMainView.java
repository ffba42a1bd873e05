/*
 * Callbacks that toggle bottom navigation visibility, deliver an unread flag with a count, and
 * deliver RCompanyStatistics.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RCompanyStatistics;

public interface IRMainView {
    void setBottomNaviVisible(boolean visible);

    void onGetUnreadCountSuccess(boolean isShow, int count);

    void onGetCompanyStatisticsSuccess(RCompanyStatistics info);
}
