package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

/**
 * Description: 外语能力页
 */

public interface IJForeignLanguageView {
    //获取语种和等级字典接口回调
    void onGetLanguageSuccess(List<SystemDict> systemDictList, boolean isLevel);

    //图片上传成功回调
    void onImageUploadSuccess(String serverPath);

    //删除外语能力回调
    void onDeleteLanguageSuccess();
}
