/*
 * Callbacks for a code countdown, a sent verification code and a completed password change.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

public interface IRUpdatePasswordView {

    void onTimerTick(long millisUntilFinished);

    void onTimerFinish();

    void onUpdatePasswordSuccess();

    void onVerifyCodeSendSuccess();

}
