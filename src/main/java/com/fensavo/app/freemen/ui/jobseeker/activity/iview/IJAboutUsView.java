package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.AppVersion;

/**
 * Description: 关于我们
 */

public interface IJAboutUsView {
    //检查更新回调
    void onGetAppVersionSuccess(AppVersion appVersion);
}
