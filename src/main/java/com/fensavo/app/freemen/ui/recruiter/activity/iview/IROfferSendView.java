/*
 * Callbacks delivering an RJob detail plus no-data send and update notices.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RJob;

public interface IROfferSendView {
    void onGetJobDetailSuccess(RJob jobDetail);

    void onOfferSendSuccess();

    void onUpdateOfferSuccess();
}
