/*
 * One work-experience entry on a résumé: company, job title, description and a date range. Every
 * field has a setter, and the class is Serializable, so it can be passed as a single object.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;

/**
 * 工作经历
 */
public class JResumeExperience implements Serializable {

    /**
     * A boxed Integer, so the id can be null, which is different from the 0 an int field would
     * hold.
     */
    private Integer id;
    private String companyName;
    private String jobName;
    private String jobDescription;
    /**
     * Start and end dates are plain strings; nothing here checks their format or that the start
     * comes before the end.
     */
    private String startDate;
    private String endDate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
