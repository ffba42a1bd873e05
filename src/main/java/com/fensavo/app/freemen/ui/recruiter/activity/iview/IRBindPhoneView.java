/*
 * Timer tick and finish callbacks, a code-sent notice and several outcome callbacks; only
 * goCompanyVerify carries data, an RCompanyInfoData.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RCompanyInfoData;

public interface IRBindPhoneView {
    void onTimerTick(long time);

    void onTimerFinish();

    void onVerifyCodeSendSuccess();

    void onLoginSuccess();

    void goCompanyBasicInfo();

    void onCompanyHadSubmitPayInfo();

    void onCompanyUnderVerify();

    void goCompanyVerify(RCompanyInfoData companyInfoData);
}
