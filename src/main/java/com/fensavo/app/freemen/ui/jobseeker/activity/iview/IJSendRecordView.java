package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

/**
 * Description: 简历投递记录
 */

public interface IJSendRecordView {
    //获取求职意向接口回调
    void onGetJobWantSuccess(List<JJobWant> jobWantList);

    //获取职位接口回调
    void onGetJobSuccess(List<JJob> jobList);

    //获取学历字典回调
    void onGetEducationSuccess(List<SystemDict> educationDict);
}
