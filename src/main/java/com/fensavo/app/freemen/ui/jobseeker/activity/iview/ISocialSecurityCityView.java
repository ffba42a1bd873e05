package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.SocialSecurityCity;

import java.util.List;

/**
 * Description: 五险一金缴纳城市
 */

public interface ISocialSecurityCityView {
    //获取五险一金所有城市成功回调
    void onGetSocialSecurityCitySuccess(List<SocialSecurityCity> cities);
}
