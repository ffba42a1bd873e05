/*
 * Serializable record of one employed person on a company job: ids for the record, user, user job
 * and company job, plus name, job title, start and end dates as strings, avatar, resource URL, sex
 * and status. Only the company read flag and the local check flag can be changed after the object
 * is filled.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;

/**
 * 在职人员
 */
public class RWorkJobSeeker implements Serializable {

    private int id;
    private int userId;
    private int userJobId;
    private int companyJobId;
    private String displayName;
    private String jobName;
    private String startDate;
    private String endDate;
    private String avatar;
    private String resUrl;
    private int sex;
    private int status;
    private int isCompanyRead;
    /**
     * Local selection flag, false until setCheck is called; no other field depends on it.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserJobId() {
        return userJobId;
    }

    public int getCompanyJobId() {
        return companyJobId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getJobName() {
        return jobName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getResUrl() {
        return resUrl;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public int getIsCompanyRead() {
        return isCompanyRead;
    }

    public void setIsCompanyRead(int isCompanyRead) {
        this.isCompanyRead = isCompanyRead;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
