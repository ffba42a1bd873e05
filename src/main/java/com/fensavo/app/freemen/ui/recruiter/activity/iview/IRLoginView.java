/*
 * Timer tick and finish callbacks, a code-sent notice, and outcome callbacks;
 * onUnbindPhoneCallback carries an RLoginInfo and goCompanyVerify an RCompanyInfoData, the rest
 * pass no data.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RLoginInfo;

public interface IRLoginView {
    void onTimerTick(long time);

    void onTimerFinish();


    void onVerifyCodeSendSuccess();

    void onLoginSuccess();

    void onUnbindPhoneCallback(RLoginInfo loginInfo);

    void onUserNotRegisterCallback();

    void goCompanyBasicInfo();

    void onCompanyUnderVerify();

    void onCompanyHadSubmitPayInfo();

    void goCompanyVerify(RCompanyInfoData companyInfoData);
}
