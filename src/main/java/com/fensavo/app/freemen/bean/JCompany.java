/*
 * Company profile: names, avatar, description, address, media, dictionary-backed size, type and
 * welfare entries, and coordinates. Most fields are read-only. isBlack and checked are the only
 * fields with setters, so a screen can change the block state or a selection mark on the object it
 * already holds.
 */
package com.fensavo.app.freemen.bean;

import java.util.List;

/**
 * 企业信息
 */
public class JCompany {

    private int id;
    private String companyName;
    private String shortName;//企业小名
    private String companyAvatar;
    private String companyDescription;
    private String address;
    private String companyBuild;
    private String album;//企业图册，逗号分隔的文件id
    private String resUrl;//企业视频
    private SystemDictInfo companySize;
    private SystemDictInfo companyType;
    /**
     * May be null or empty; each item is a SystemDictInfo entry.
     */
    private List<SystemDictInfo> companyWelfare;
    private double lat;
    private double lng;
    private int isBlack;//是否已屏蔽 1是
    /**
     * Selection flag, false until setChecked is called; the other fields describe the company.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getCompanyAvatar() {
        return companyAvatar;
    }

    public String getCompanyDescription() {
        return companyDescription;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanyBuild() {
        return companyBuild;
    }

    public String getAlbum() {
        return album;
    }

    public String getResUrl() {
        return resUrl;
    }

    public SystemDictInfo getCompanySize() {
        return companySize;
    }

    public SystemDictInfo getCompanyType() {
        return companyType;
    }

    public List<SystemDictInfo> getCompanyWelfare() {
        return companyWelfare;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
