package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Description: 举报编辑
 */

public interface IJReportView {
    //获取多媒体成功回调
    void onGetMediaSuccessCallback(List<LocalMedia> selectList);

    //多媒体上传成功回调
    void onMediaUploadSuccess(String serverPath);

    //提交举报成功回调
    void onReportSuccess();

    //检查文字
    void onCheckedWordSuccess(Integer checkedWord);
}
