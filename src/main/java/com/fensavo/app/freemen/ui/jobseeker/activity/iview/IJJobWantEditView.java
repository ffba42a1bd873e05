package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

/**
 * Description: 求职意向编辑页
 */

public interface IJJobWantEditView {
    //保存求职意向成功回调
    void onSaveJobWantSuccess();

    //删除求职意向成功回调
    void onDeleteJobWantSuccess();
}
