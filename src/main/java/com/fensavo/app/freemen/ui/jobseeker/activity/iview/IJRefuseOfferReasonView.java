package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.SystemDict;

import java.util.List;

/**
 * Description: 拒绝原因
 */

public interface IJRefuseOfferReasonView {
    //拒绝Offer回调
    void onRefuseOfferSuccess();

    //获取拒绝原因回调
    void onGetRefuseReasonSuccess(List<SystemDict> systemDictList);

    //检查文字
    void onCheckedWordSuccess(Integer checkedWord);
}
