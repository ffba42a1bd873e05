package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

/**
 * Description: 完善基础信息
 */

public interface IJBasicInfoView {
    //登录成功回调
    void onLoginSuccess();

    //求职意向未设置回调
    void onJobWantNotSetCallback();

    //保存个人信息回调
    void onSaveUserinfoSuccess();

    //头像上传成功回调
    void onAvatarUploadSuccess(String serverPath);

    //检查文字回调
    void onCheckedWordSuccess(Integer checkedWord);
}
