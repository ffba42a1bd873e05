/*
 * A project entry on a résumé: name, description, date range, link and a list of technology
 * dictionary entries. All fields except userId have setters, and the class is Serializable, so an
 * edited entry can be held and passed as one object.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目经历
 */
public class JResumeProject implements Serializable {

    /**
     * Boxed Integers, so id and userId can be null instead of defaulting to 0.
     */
    private Integer id;
    private Integer userId;
    private String projectName;
    private String projectDescription;
    /**
     * Dates are plain strings, with no format check in this class.
     */
    private String projectStartDate;
    private String projectEndDate;
    private String projectUrl;
    private List<SystemDictInfo> projectTechnology;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectDescription() {
        return projectDescription;
    }

    public void setProjectDescription(String projectDescription) {
        this.projectDescription = projectDescription;
    }

    public String getProjectStartDate() {
        return projectStartDate;
    }

    public void setProjectStartDate(String projectStartDate) {
        this.projectStartDate = projectStartDate;
    }

    public String getProjectEndDate() {
        return projectEndDate;
    }

    public void setProjectEndDate(String projectEndDate) {
        this.projectEndDate = projectEndDate;
    }

    public String getProjectUrl() {
        return projectUrl;
    }

    public void setProjectUrl(String projectUrl) {
        this.projectUrl = projectUrl;
    }

    public List<SystemDictInfo> getProjectTechnology() {
        return projectTechnology;
    }

    /**
     * Stores the given list reference as it is, so later changes to that list show up here.
     */
    public void setProjectTechnology(List<SystemDictInfo> projectTechnology) {
        this.projectTechnology = projectTechnology;
    }
}
