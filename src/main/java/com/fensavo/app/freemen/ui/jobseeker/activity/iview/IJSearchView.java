package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.HistorySearch;
import com.fensavo.app.freemen.bean.JJob;

import java.util.List;

/**
 * Description: 搜索页
 */

public interface IJSearchView {
    //获取职位匹配接口回调
    void onGetJobMatchSuccess(List<JJob> jobList);

    //获取历史搜索回调
    void onGetHistorySearchSuccess(List<HistorySearch> historySearchList);

    //添加历史搜索回调
    void onAddHistorySearchSuccess(String keyword);
}
