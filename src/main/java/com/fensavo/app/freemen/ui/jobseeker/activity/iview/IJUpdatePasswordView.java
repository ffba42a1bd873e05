package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

/**
 * Description: 修改密码
 */

public interface IJUpdatePasswordView {
    //发送验证码回调
    void onVerifyCodeSendSuccess();

    //验证码读秒回调
    void onTimerTick(long leftTime);

    //验证码发完回调
    void onTimerFinish();

    //修改密码成功回调
    void onUpdatePasswordSuccess();
}
