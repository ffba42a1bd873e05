/*
 * Job seeker's desired position: job name, two city fields, a date window, years of experience, a
 * salary range and skill entries. The class is Serializable, so it fits into a Bundle; id and
 * jobName are the only settable fields.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 求职意向
 */
public class JJobWant implements Serializable {

    private int id;
    private String jobName;
    private String city;
    /**
     * A second city field next to city; either one may be null.
     */
    private String city2;
    private String startDate;
    private String endDate;
    /**
     * A float, so fractional years such as 1.5 can be held.
     */
    private float expYear;
    private float salaryLow;
    private float salaryHigh;
    private List<SystemDictInfo> skillIds;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getCity() {
        return city;
    }

    public String getCity2() {
        return city2;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public float getExpYear() {
        return expYear;
    }

    public float getSalaryLow() {
        return salaryLow;
    }

    public float getSalaryHigh() {
        return salaryHigh;
    }

    public List<SystemDictInfo> getSkillIds() {
        return skillIds;
    }
}
