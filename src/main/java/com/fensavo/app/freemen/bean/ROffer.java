/*
 * Serializable record of one job offer: its status and company read flag, the linked user job,
 * company job and job level, the candidate's profile (name, avatar, birthday, sex, years of
 * experience, score, education) and the work location with coordinates. Most fields are read-only;
 * only status and the read flag can be changed locally. expand is a local boolean, false by
 * default, that nothing here derives from the other fields.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * offer
 */
public class ROffer implements Serializable {

    private int id;
    private int status;
    private int isCompanyRead;
    private int userJobId;
    private int companyJobId;
    private int jobLevelId;
    private String companyJobName;
    private String displayName;
    private String avatar;
    /**
     * Birthday, join date and creation date are kept as unparsed strings, so any format check or
     * comparison happens in the code that reads them.
     */
    private String birthday;
    private String jobLevelName;
    private String jobLevelNames;
    private String resUrl;
    private String joinDate;
    private String createDate;
    private String address;
    private String addressExt;
    private String companyBuild;
    private int sex;
    private float expYear;
    private float score;
    /**
     * Latitude and longitude are doubles; an unset location reads as the pair 0.0, 0.0, since no
     * field has another default.
     */
    private double lat;
    private double lng;
    /**
     * Null until filled; getEducationType returns it as is, so callers must handle null.
     */
    private SystemDictInfo educationType;
    /**
     * getProcessList returns this same list reference, so changes made through it alter the offer
     * itself.
     */
    private List<JOfferProcess> processList;
    private boolean expand;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsCompanyRead() {
        return isCompanyRead;
    }

    public void setIsCompanyRead(int isCompanyRead) {
        this.isCompanyRead = isCompanyRead;
    }

    public int getUserJobId() {
        return userJobId;
    }

    public int getCompanyJobId() {
        return companyJobId;
    }

    public int getJobLevelId() {
        return jobLevelId;
    }

    public String getCompanyJobName() {
        return companyJobName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getJobLevelName() {
        return jobLevelName;
    }

    public String getJobLevelNames() {
        return jobLevelNames;
    }

    public String getResUrl() {
        return resUrl;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressExt() {
        return addressExt;
    }

    public String getCompanyBuild() {
        return companyBuild;
    }

    public int getSex() {
        return sex;
    }

    public float getExpYear() {
        return expYear;
    }

    public float getScore() {
        return score;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public SystemDictInfo getEducationType() {
        return educationType;
    }

    public List<JOfferProcess> getProcessList() {
        return processList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
