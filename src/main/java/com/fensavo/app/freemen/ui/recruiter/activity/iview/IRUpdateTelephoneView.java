/*
 * Callbacks for a code countdown, a sent verification code and a completed phone number change.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

public interface IRUpdateTelephoneView {

    void onTimerTick(long millisUntilFinished);

    void onTimerFinish();

    void onUpdateTelephoneSuccess();

    void onVerifyCodeSendSuccess();

}
