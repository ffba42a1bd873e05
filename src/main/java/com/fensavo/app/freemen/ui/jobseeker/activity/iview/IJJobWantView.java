package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JJobWant;

import java.util.List;

/**
 * @Description 求职意向章节
 */

public interface IJJobWantView {
    //获取求职意向成功回调
    void onGetJobWantSuccess(List<JJobWant> jobWants);

    //求职意向排序成功回调
    void onJobWantSortSuccess();
}
