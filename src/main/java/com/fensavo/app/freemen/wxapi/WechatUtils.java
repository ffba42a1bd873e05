package com.fensavo.app.freemen.wxapi;

import com.fensavo.app.freemen.App;
import com.fensavo.app.freemen.constant.Constant;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's one WeChat API object, registered with the app's WeChat id on first use.
 */
public class WechatUtils {

    private static IWXAPI api;

    public static IWXAPI getWechatApi() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(App.getApp(), Constant.WECHAT_APP_ID, true);
            api.registerApp(Constant.WECHAT_APP_ID);
        }
        return api;
    }

    /**
     * Answers the login's question "must the user install WeChat first": true when WeChat is NOT
     * installed (the caller then shows the install tip), false when it is and login can start.
     */
    public static boolean isWeiXinAppInstall() {
        return !getWechatApi().isWXAppInstalled();
    }
}
