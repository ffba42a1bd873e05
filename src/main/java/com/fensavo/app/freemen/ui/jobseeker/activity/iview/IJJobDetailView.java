package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JJob;

/**
 * Description: 职位详情
 */

public interface IJJobDetailView {
    //获取职位成功回调
    void onGetJobDetailSuccess(JJob job);

    //接受匹配回调
    void onAcceptMatchSuccess(int position);

    //发送简历邀请回调
    void onSendResumeSuccess();
}
