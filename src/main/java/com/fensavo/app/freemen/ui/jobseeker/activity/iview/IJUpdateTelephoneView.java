package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

/**
 * Description: 修改手机号码
 */

public interface IJUpdateTelephoneView {
    //发送验证码回调
    void onVerifyCodeSendSuccess();

    //验证码读秒回调
    void onTimerTick(long leftTime);

    //验证码发完回调
    void onTimerFinish();

    //修改手机号回调
    void onUpdateTelephoneSuccess();
}
