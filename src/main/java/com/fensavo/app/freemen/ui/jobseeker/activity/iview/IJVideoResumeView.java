package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

/**
 * Description: 视频简历
 */

public interface IJVideoResumeView {
    //获取视频路径回调
    void onGetVideoPathSuccess(String videoPath);

    //视频上传成功回调
    void onVideoUploadSuccess(String serverPath);

    //检查文字
    void onCheckedWordSuccess(Integer checkedWord);
}
