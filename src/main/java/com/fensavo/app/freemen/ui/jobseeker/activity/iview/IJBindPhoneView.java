package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JLoginInfo;

/**
 * Description: 绑定手机
 */

public interface IJBindPhoneView {
    //登录成功回调
    void onLoginSuccess();

    //发送验证码成功回调
    void onVerifyCodeSendSuccess();

    //验证码发完回调
    void onTimerFinish();

    //验证码读秒回调
    void onTimerTick(long millUntilFinished);

    //需要完善基本信息回调
    void onNeedCompleteBasicInfo(JLoginInfo login);

    //求职意向未设置回调
    void onJobWantNotSetCallback();
}
