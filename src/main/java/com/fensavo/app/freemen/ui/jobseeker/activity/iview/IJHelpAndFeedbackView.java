package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JProblem;

import java.util.List;

/**
 * Description: 帮助与反馈
 */

public interface IJHelpAndFeedbackView {
    //获取常见问题回调
    void onGetCommonProblemSuccess(List<JProblem> jProblemList);
}
