/*
 * Declares callbacks that deliver the system notice list and report that the notice at a given
 * position was read.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.SystemNotice;

import java.util.List;

/**
 * Description: 系统通知
 */

public interface IJSystemNoticeView {
    void onGetSystemNoticeSuccess(List<SystemNotice> systemNoticeList);

    void onReadSystemNoticeSuccess(int position);
}
