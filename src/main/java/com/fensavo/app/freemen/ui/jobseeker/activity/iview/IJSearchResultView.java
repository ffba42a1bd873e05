/*
 * Declares search result callbacks: one delivers education dictionary entries as SystemDict items,
 * the other the matched JJob list.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

public interface IJSearchResultView {
    //获取学历字典项回调
    void onGetEducationSuccess(List<SystemDict> educationDict);

    //获取匹配的职位接口回调
    void onGetJobSuccess(List<JJob> jobList);
}
