package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

/**
 * Description: 忘记密码
 */

public interface IJForgetPasswordView {
    //发送验证码成功回调
    void onVerifyCodeSendSuccess();

    //验证码读秒回调
    void onTimerTick(long leftTime);

    //验证码发完回调
    void onTimerFinish();

    //重置密码回调
    void onResetPasswordSuccess();
}
