/*
 * Callbacks delivering RMultipleInterviewPreview entries, a send result and an SMS-card shortfall
 * that both carry Integer company ids, and a no-data goFinish.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RMultipleInterviewPreview;

import java.util.List;

public interface IRInterviewMultiplePublishView {
    void onGetPreviewInterviewScheduleSuccess(List<RMultipleInterviewPreview> previews);

    void onSendMultipleInterviewSuccess(List<Integer> companyIds);

    void onSmsCardNotEnough(List<Integer> companyIds);

    void goFinish();
}
