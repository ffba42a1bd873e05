/*
 * Two parallel sets of timer tick, timer finish and code-sent callbacks, one main and one child,
 * plus a no-data transfer-success callback.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

public interface IRAccountTransferVerifyView {

    void onMainTimerTick(long millisUntilFinished);

    void onMainTimerFinish();

    void onChildTimerTick(long millisUntilFinished);

    void onChildTimerFinish();

    void onMainVerifyCodeSendSuccess();

    void onChildVerifyCodeSendSuccess();

    void onAccountTransferSuccess();
}
