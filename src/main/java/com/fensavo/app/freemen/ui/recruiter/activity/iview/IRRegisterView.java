/*
 * Callbacks for a verification-code countdown: each tick, the finish, and a successful send.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

public interface IRRegisterView {

    void onTimerTick(long millisUntilFinished);

    void onTimerFinish();

    void onVerifyCodeSendSuccess();
}
