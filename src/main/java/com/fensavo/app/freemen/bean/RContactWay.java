package com.fensavo.app.freemen.bean;

/**
 * 交换的联系方式
 */
public class RContactWay {

    private String content;

    public String getContent() {
        return content;
    }
}
