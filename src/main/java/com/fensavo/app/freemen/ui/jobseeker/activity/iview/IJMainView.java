package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JUserStatistics;

/**
 * Description: MainActivity中提取结构接口回调
 */

public interface IJMainView {
    //获取消息未读状态
    void onGetUnreadCountSuccess(boolean hasRequestResumeNotify, int unreadMsgCount);

    //获取个人各种状态
    void onGetUserStatisticsSuccess(JUserStatistics jUserStatistics);
}
