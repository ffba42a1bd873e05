/*
 * Callbacks delivering SystemDict feedback types, an uploaded media url, a no-data completion
 * notice, selected LocalMedia items from the picture library, and an Integer index.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.luck.picture.lib.entity.LocalMedia;
import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

public interface IRFeedbackView {

    void onGetFeedbackTypeSuccess(List<SystemDict> dicts);

    void onMediaUploadSuccess(String url);

    void onFeedbackSuccess();

    /**
     * 图片视频选择回调
     *
     * @param selectList
     */
    void onGetMediaSuccessCallback(List<LocalMedia> selectList);

    void onCheckedWordSuccess(Integer index);
}
