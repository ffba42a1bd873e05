package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.JLoginInfo;
import com.fensavo.app.freemen.bean.JResume;

import java.util.List;

/**
 * Description: 简历页
 */

public interface IJResumeView {
    //获取求职意向回调
    void onGetJobWantSuccess(List<JJobWant> jobWantList);

    //获取简历详情回调
    void onGetResumeDetailSuccess(JResume resume);

    //获取个人信息回调
    void onGetUserinfoSuccess(JLoginInfo loginInfo);

    //保存简历回调
    void onSaveResumeSuccess(Boolean needRefresh);

    //简历存在违规信息回调
    void onResumeExistViolationContent();
}
