package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

/**
 * Description: 设置页
 */

public interface IJSettingsView {
    //登出成功回调
    void onLogoutSuccess();
}
