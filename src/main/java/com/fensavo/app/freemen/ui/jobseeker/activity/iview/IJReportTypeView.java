package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

/**
 * Description: 举报类型
 */

public interface IJReportTypeView {
    //获取举报类型回调
    void onGetReportTypeSuccess(List<SystemDict> systemDictList);
}
