/*
 * Timer tick and finish callbacks, plus code-sent and password-reset notices without data.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

public interface IRForgetPasswordView {
    void onTimerTick(long time);

    void onTimerFinish();


    void onVerifyCodeSendSuccess();


    void onResetPasswordSuccess();
}
