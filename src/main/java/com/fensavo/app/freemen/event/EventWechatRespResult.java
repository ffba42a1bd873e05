package com.fensavo.app.freemen.event;

/**
 * 微信授权登录结果
 */
public class EventWechatRespResult {

    private String code;

    public EventWechatRespResult(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
