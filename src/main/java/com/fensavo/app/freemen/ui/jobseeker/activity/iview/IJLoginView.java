package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JLoginInfo;

/**
 * Description: 登录页
 */

public interface IJLoginView {
    //请求验证码回调
    void onVerifyCodeSendSuccess();

    //验证码读秒回调
    void onTimerTick(long leftTime);

    //验证码发完回调
    void onTimerFinish();

    //登录成功回调
    void onLoginSuccess();

    //未绑定手机回调
    void onUnbindPhoneCallback(JLoginInfo login);

    //临时注册回调
    void onNeedCompleteBasicInfo(JLoginInfo login);

    //求职意向未设置回调
    void onJobWantNotSetCallback();
}
