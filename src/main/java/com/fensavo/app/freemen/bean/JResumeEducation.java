/*
 * One education entry on a résumé. Every field except userId is editable: school, major,
 * description, date range, and a dictionary entry for the education level. The class is
 * Serializable, so an entry can be put into a Bundle or Intent as one object.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;

/**
 * 教育经历
 */
public class JResumeEducation implements Serializable {

    /**
     * id and userId are boxed Integers, so null can mark a value not yet assigned, whereas an int
     * would default to 0.
     */
    private Integer id;
    private Integer userId;
    private String schoolName;
    private String major;
    private String description;
    /**
     * Dates are raw strings, and no format is enforced here.
     */
    private String startDate;
    private String endDate;
    private SystemDictInfo educationType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public SystemDictInfo getEducationType() {
        return educationType;
    }

    public void setEducationType(SystemDictInfo educationType) {
        this.educationType = educationType;
    }
}
