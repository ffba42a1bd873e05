/*
 * Callbacks delivering a PropMeal list, a WechatPayInfo object, a String of Alipay pay info, and
 * RCompanyInfoData.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.PropMeal;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.WechatPayInfo;

import java.util.List;

public interface IRPropView {
    void onGetPropMealSuccess(List<PropMeal> meals);

    void onGetWechatPayInfoSuccess(WechatPayInfo payInfo);

    void onGetAliPayInfoSuccess(String payInfo);

    void onGetUserinfoSuccess(RCompanyInfoData data);
}
