package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JUserinfo;

/**
 * Description: 银行卡绑定页
 */

public interface IJBankInfoView {
    //提交认证信息回调
    void onSubmitRealNameSuccess();

    //获取个人信息回调
    void onGetUserinfoSuccess(JUserinfo userinfo);

    //检查文字
    void onCheckedWordSuccess(Integer checkedWord);
}
