/*
 * Callbacks for a notice list: loaded notices, plus the list position of a notice read or an offer
 * handled.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.SystemNotice;

import java.util.List;

public interface IRSystemMessageView {

    void onGetSystemNoticeSuccess(List<SystemNotice> list);

    void onReadSystemNoticeSuccess(int position);

    void onOperateJobSeekerOfferSuccess(int position);
}
