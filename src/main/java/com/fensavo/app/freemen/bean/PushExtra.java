/*
 * Holds a pushType string and a nested PushResult; both are null until their setters run, and the
 * result is returned by reference.
 */
package com.fensavo.app.freemen.bean;

/**
 * 极光推送extra
 */
public class PushExtra {

    private String pushType;
    private PushResult result;

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public PushResult getResult() {
        return result;
    }

    public void setResult(PushResult result) {
        this.result = result;
    }
}
