/*
 * Read-only holder of the WeChat Pay parameters for starting an in-app payment: app id, partner
 * id, prepay id, package value, nonce string, timestamp and signature. All are kept as text with
 * no checks, and nothing here computes or verifies the signature.
 */
package com.fensavo.app.freemen.bean;

/**
 * 微信支付参数
 */
public class WechatPayInfo {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String mpackage;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getMpackage() {
        return mpackage;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
