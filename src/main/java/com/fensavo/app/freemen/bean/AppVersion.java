/*
 * Version-check data: the newest version code, its notes, whether the update is forced, and the
 * download location.
 */
package com.fensavo.app.freemen.bean;

/**
 * 版本信息
 */
public class AppVersion {

    private int versionCode;
    private String versionDesc;
    private int isForce;//是否强制更新 1是
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
