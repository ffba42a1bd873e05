package com.fensavo.app.freemen.ui.common.activity.iview;

/**
 * 扫描二维码
 */

public interface IScanView {
    /**
     * 二维码获取成功
     * @param data
     */
    void onGetImageSuccess(String data);
}
