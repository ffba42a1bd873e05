package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JUserinfo;

/**
 * Description: 实名认证
 */

public interface IJRealNameView {
    //提交认证信息回调
    void onSubmitRealNameSuccess();

    //获取个人信息回调
    void onGetUserinfoSuccess(JUserinfo userinfo);
}
