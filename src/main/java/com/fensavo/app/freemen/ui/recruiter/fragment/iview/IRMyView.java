/*
 * Callbacks a recruiter "my" view implements to receive company user info and company statistics,
 * and to learn that logout succeeded.
 */
package com.fensavo.app.freemen.ui.recruiter.fragment.iview;

import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RCompanyStatistics;

/**
 * 招聘者—我的 页面接口
 */
public interface IRMyView {

    void onGetUserinfoSuccess(RCompanyInfoData data);

    void onGetCompanyStatisticsSuccess(RCompanyStatistics data);

    void onLogoutSuccess();

}
