package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JInterviewInvite;
import com.fensavo.app.freemen.bean.JJobWant;

import java.util.List;

/**
 * Description: 面试邀请列表接口回调
 */

public interface IJInterviewInviteView {
    //获取求职意向回调
    void onGetJobWantSuccess(List<JJobWant> jobWantList);

    //获取面试邀请回调
    void onGetInterviewInviteSuccess(List<JInterviewInvite> jobWantList);

    //阅读记录回调
    void onReadInterviewSuccess(int position);

    //操作面试邀请
    void onOperateInterviewSuccess(int position, int operateType);

}
