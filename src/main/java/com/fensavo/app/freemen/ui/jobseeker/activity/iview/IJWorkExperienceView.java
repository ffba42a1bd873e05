package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

/**
 * Description: 工作经历编辑页
 */

public interface IJWorkExperienceView {
    //删除工作经历回调
    void onDeleteWorkExperienceSuccess();

    //检查文字
    void onCheckedWordSuccess(Integer checkedWord);
}
