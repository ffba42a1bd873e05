/*
 * Interview invitation shown to the job seeker: when, where and whom to contact, plus the job's
 * name, type, dates and salary range. status, isUserRead and expand are the only fields with
 * setters, so a screen can change them on the object it already holds.
 */
package com.fensavo.app.freemen.bean;

/**
 * 面试邀请
 */
public class JInterviewInvite {

    private int id;
    private int status;
    /**
     * Stored as an int flag rather than a boolean, and reads 0 when absent.
     */
    private int isUserRead;
    private int interviewType;//1 线下 2 线上
    /**
     * Dates are kept as raw strings; no parsing or format check happens here.
     */
    private String interviewDate;
    private String interviewAddress;
    private String interviewAddressExt;
    private String interviewBuild;
    private String interviewContact;
    private String interviewPhone;
    private String jobName;
    private String shortName;
    private String companyAvatar;
    private String startDate;
    private String endDate;
    private int jobType;
    private int jobFree;
    /**
     * Both salary bounds are floats, so fractional amounts such as 2.5 can be held.
     */
    private float salaryLow;
    private float salaryHigh;
    /**
     * Local display state for a collapsible row, false until setExpand(true) is called.
     */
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

    public int getIsUserRead() {
        return isUserRead;
    }

    public void setIsUserRead(int isUserRead) {
        this.isUserRead = isUserRead;
    }

    public int getInterviewType() {
        return interviewType;
    }

    public String getInterviewDate() {
        return interviewDate;
    }

    public String getInterviewAddress() {
        return interviewAddress;
    }

    public String getInterviewAddressExt() {
        return interviewAddressExt;
    }

    public String getInterviewBuild() {
        return interviewBuild;
    }

    public String getInterviewContact() {
        return interviewContact;
    }

    public String getInterviewPhone() {
        return interviewPhone;
    }

    public String getJobName() {
        return jobName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getCompanyAvatar() {
        return companyAvatar;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getJobType() {
        return jobType;
    }

    public int getJobFree() {
        return jobFree;
    }

    public float getSalaryLow() {
        return salaryLow;
    }

    public float getSalaryHigh() {
        return salaryHigh;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
