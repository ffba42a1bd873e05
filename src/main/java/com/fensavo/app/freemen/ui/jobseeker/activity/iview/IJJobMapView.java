package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JJob;

import java.util.List;

/**
 * Description: 地图页
 */

public interface IJJobMapView {
    //获取附近职位回调
    void onGetNearlyJobSuccess(List<JJob> jobList);
}
