/*
 * Serializable holder of one candidate row: strings, int codes, two floats, a SystemDictInfo and a
 * List of them, stored and returned by direct getters and setters with no checks. Two flags,
 * isExpand and isCompanyRead, sit beside that data and are serialized with it, since neither field
 * is transient. Every reference starts null and every number at zero until set.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description: [ ]</p > 应聘者信息展示
 */

public class RInterviewJobSeeker implements Serializable {

    private String avatar;
    private String birthday;
    private String city;
    /**
     * companyJobId and companyJobName are set independently; nothing here keeps the name in step
     * with the id.
     */
    private int companyJobId;
    private String companyJobName;
    private String displayName;
    /**
     * endDate, startDate, interviewDate and birthday are plain strings; comparing two of them
     * compares text, which matches time order only when the producer writes a fixed-width,
     * largest-unit-first format.
     */
    private String endDate;
    /**
     * Defaults to 0 when never set, the same value a real id of 0 would give.
     */
    private int id;
    private String interviewAddress;
    private String interviewContact;
    private String interviewDate;
    private String interviewPhone;
    private String jobLevelNames;
    private String jobName;
    private String resUrl;
    private String startDate;
    /**
     * These int codes accept any int and default to 0; no value is translated or range-checked
     * here, so 0 can mean either unset or a real code.
     */
    private int interviewType;
    private int isOffer;
    private int jobType;
    private int sex;
    private int userId;
    private int userJobId;
    private int status;
    /**
     * score and expYear are floats: a value such as 2.5 is exact in binary but 0.1 is not, so sums
     * built from many values can drift slightly.
     */
    private float score;
    private SystemDictInfo educationType;
    private float expYear;
    /**
     * Stores the list reference it is given; the getter hands back that same list, not a copy, and
     * returns null until the setter runs.
     */
    private List<SystemDictInfo> skillIds;
    /**
     * The field is named isExpand but its accessors are isExpand() and setExpand(), so JavaBeans
     * introspection sees a property called expand, while tools that read fields directly see
     * isExpand; renaming either side changes the name such tools use.
     */
    private boolean isExpand;

    /**
     * An int, not a boolean, so it can hold values other than 0 and 1; it is serialized like every
     * other field.
     */
    private int isCompanyRead;

    public int getIsCompanyRead() {
        return isCompanyRead;
    }

    public void setIsCompanyRead(int isCompanyRead) {
        this.isCompanyRead = isCompanyRead;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * No this. prefix is needed because the parameter name expand differs from the field name
     * isExpand.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCompanyJobId() {
        return companyJobId;
    }

    public void setCompanyJobId(int companyJobId) {
        this.companyJobId = companyJobId;
    }

    public String getCompanyJobName() {
        return companyJobName;
    }

    public void setCompanyJobName(String companyJobName) {
        this.companyJobName = companyJobName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getInterviewAddress() {
        return interviewAddress;
    }

    public void setInterviewAddress(String interviewAddress) {
        this.interviewAddress = interviewAddress;
    }

    public String getInterviewContact() {
        return interviewContact;
    }

    public void setInterviewContact(String interviewContact) {
        this.interviewContact = interviewContact;
    }

    public String getInterviewDate() {
        return interviewDate;
    }

    public void setInterviewDate(String interviewDate) {
        this.interviewDate = interviewDate;
    }

    public String getInterviewPhone() {
        return interviewPhone;
    }

    public void setInterviewPhone(String interviewPhone) {
        this.interviewPhone = interviewPhone;
    }

    public String getJobLevelNames() {
        return jobLevelNames;
    }

    public void setJobLevelNames(String jobLevelNames) {
        this.jobLevelNames = jobLevelNames;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getInterviewType() {
        return interviewType;
    }

    public void setInterviewType(int interviewType) {
        this.interviewType = interviewType;
    }

    public int getIsOffer() {
        return isOffer;
    }

    public void setIsOffer(int isOffer) {
        this.isOffer = isOffer;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserJobId() {
        return userJobId;
    }

    public void setUserJobId(int userJobId) {
        this.userJobId = userJobId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public SystemDictInfo getEducationType() {
        return educationType;
    }

    public void setEducationType(SystemDictInfo educationType) {
        this.educationType = educationType;
    }

    public float getExpYear() {
        return expYear;
    }

    public void setExpYear(float expYear) {
        this.expYear = expYear;
    }

    /**
     * Returns the stored list directly, so a caller's changes to it change this object.
     */
    public List<SystemDictInfo> getSkillIds() {
        return skillIds;
    }

    public void setSkillIds(List<SystemDictInfo> skillIds) {
        this.skillIds = skillIds;
    }
}
