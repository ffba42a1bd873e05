/*
 * Job posting with location, dates, description, required certificates, contact person, numeric
 * codes, experience and salary ranges, dictionary entries for education, skills and two languages,
 * and a list of RJobLevel items. The only constructor takes a job name, so every other field
 * starts at its default of 0, 0.0 or null. status is the only field that can change after that,
 * through its setter; the rest are read only through getters. The class is Serializable, so a
 * posting can be put into a Bundle or Intent.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 职位
 */
public class RJob implements Serializable {

    private int id;
    private String jobName;
    private String city;
    private String workPlace;
    private String workPlaceExt;
    private String workBuild;
    private String startDate;
    private String endDate;
    private String jobDescription;
    private String honorCertNames;//资格证书，逗号分隔
    private String companyUserName;
    private String companyUserJobName;
    private int jobType;
    private int status;
    private int jobSize;
    private int jobFree;
    /**
     * An int ordering value, stored as given.
     */
    private int orderNum;
    private int companyId;
    private int companyUserId;
    private double lat;
    private double lng;
    /**
     * Experience bounds are floats, so fractional values such as 0.5 can be held.
     */
    private float expLow;
    private float expHigh;
    private float salaryLow;
    private float salaryHigh;
    /**
     * The list fields stay null unless they are filled from outside, because the constructor never
     * sets them.
     */
    private List<SystemDictInfo> educationType;
    private List<SystemDictInfo> skillIds;
    private List<SystemDictInfo> extSkillIds;
    private SystemDictInfo languageType;
    private SystemDictInfo languageLevel;
    /**
     * These second-language entries sit beside languageType and languageLevel and are read through
     * getsecondLanguageType and getsecondLanguageLevel.
     */
    private SystemDictInfo secondLanguageType;
    private SystemDictInfo secondLanguageLevel;
    private List<RJobLevel> jobLevels;

    /**
     * Example: new RJob("Cook") gives jobName Cook, id 0, salaryLow 0.0 and skillIds null.
     */
    public RJob(String jobName) {
        this.jobName = jobName;
    }

    public int getId() {
        return id;
    }

    public String getJobName() {
        return jobName;
    }

    public String getCity() {
        return city;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public String getWorkPlaceExt() {
        return workPlaceExt;
    }

    public String getWorkBuild() {
        return workBuild;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public String getHonorCertNames() {
        return honorCertNames;
    }

    public String getCompanyUserName() {
        return companyUserName;
    }

    public String getCompanyUserJobName() {
        return companyUserJobName;
    }

    public int getJobType() {
        return jobType;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes status on this instance only; nothing else is notified.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getJobSize() {
        return jobSize;
    }

    public int getJobFree() {
        return jobFree;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getCompanyUserId() {
        return companyUserId;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public float getExpLow() {
        return expLow;
    }

    public float getExpHigh() {
        return expHigh;
    }

    public float getSalaryLow() {
        return salaryLow;
    }

    public float getSalaryHigh() {
        return salaryHigh;
    }

    public List<SystemDictInfo> getEducationType() {
        return educationType;
    }

    public List<SystemDictInfo> getSkillIds() {
        return skillIds;
    }

    public List<SystemDictInfo> getExtSkillIds() {
        return extSkillIds;
    }

    public SystemDictInfo getLanguageType() {
        return languageType;
    }

    public SystemDictInfo getLanguageLevel() {
        return languageLevel;
    }

    /**
     * Returns the second language type entry, which is null unless it was filled from outside.
     */
    public SystemDictInfo getsecondLanguageType() {
        return secondLanguageType;
    }

    public SystemDictInfo getsecondLanguageLevel() {
        return secondLanguageLevel;
    }

    public List<RJobLevel> getJobLevels() {
        return jobLevels;
    }
}
