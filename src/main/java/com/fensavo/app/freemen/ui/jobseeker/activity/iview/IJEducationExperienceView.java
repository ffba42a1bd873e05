package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

/**
 * Description: 教育经历编辑页
 */

public interface IJEducationExperienceView {
    //获取学历回调
    void onGetEducationSuccess(List<SystemDict> systemDictList);

    //删除教育经历回调
    void onDeleteEducationExperienceSuccess();

    //检查文字
    void onCheckedWordSuccess(Integer checkedWord);
}
