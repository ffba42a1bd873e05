/*
 * Callbacks delivering an RPayRecord, plus no-data login and goCompanyBasicInfo notices.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RPayRecord;

public interface IRPaymentVerifyView {

    void onLoginSuccess();


    void onGetPayRecordSuccess(RPayRecord payRecord);

    void goCompanyBasicInfo();
}
