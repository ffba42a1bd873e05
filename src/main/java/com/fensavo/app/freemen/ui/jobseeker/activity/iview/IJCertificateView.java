package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

/**
 * Description: 证书编辑页
 */

public interface IJCertificateView {
    //图片上传成功回调
    void onImageUploadSuccess(String serverPath);

    //删除证书回调
    void onDeleteCertificateSuccess();

    //检查文字
    void onCheckedWordSuccess(Integer checkedWord);
}
