package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

/**
 * Description: 项目经历编辑
 */

public interface IJProjectExperienceView {
    //删除项目经历回调
    void onDeleteProjectExperienceSuccess();

    //检查文字
    void onCheckedWordSuccess(Integer checkedWord);
}
