package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.JOffer;

import java.util.List;

/**
 * Description: 入职邀请
 */

public interface IJOfferView {
    //获取Offer成功回调
    void onGetOfferSuccess(List<JOffer> jOfferList);

    //接受Offer成功回调
    void onAcceptOfferSuccess(int position);

    //获取求职意向回调
    void onGetJobWantSuccess(List<JJobWant> jobWantList);

    //阅读记录回调
    void onReadOfferSuccess(int position);

    //获取五险一金回调
    void onGetSocialSecurityAmountSuccess(String amount);
}
