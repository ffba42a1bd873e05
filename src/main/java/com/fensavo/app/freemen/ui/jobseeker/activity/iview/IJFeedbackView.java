package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.luck.picture.lib.entity.LocalMedia;
import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

/**
 * Description: 意见反馈页
 */

public interface IJFeedbackView {
    //多媒体上传成功回调
    void onMediaUploadSuccess(String serverPath);

    //获取反馈意见类型回调
    void onGetFeedbackTypeSuccess(List<SystemDict> systemDictList);

    //提交意见反馈回调
    void onFeedbackSuccess();

    //获取文件成功回调
    void onGetMediaSuccessCallback(List<LocalMedia> selectList);

    //检查文字
    void onCheckedWordSuccess(Integer checkedWord);
}
