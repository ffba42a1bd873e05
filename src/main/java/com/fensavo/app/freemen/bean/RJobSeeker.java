/*
 * Serializable holder of a fuller candidate record: many of the same-named fields as
 * RInterviewJobSeeker, plus CV text, int read and store flags, a nullable Integer interviewStatus,
 * five resume lists and two boolean flags. All accessors read or assign fields directly. No list
 * is created, copied or checked here, so every list getter returns null until its setter runs.
 * RMultipleInterviewPreview embeds an instance as its userCVVo field.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description: [ ]</p > 求职者详细数据
 */

public class RJobSeeker implements Serializable {

    private String cvDescription;
    private String cvName;
    private String jobName;
    private String avatar;
    private String birthday;
    private String city;
    /**
     * companyJobId and companyJobName are independent fields; setting one never updates the other.
     */
    private int companyJobId;
    private String companyJobName;
    private String displayName;
    /**
     * endDate, startDate and birthday stay as unparsed text, so ordering them as strings is
     * reliable only for fixed-width, largest-unit-first formats.
     */
    private String endDate;
    /**
     * A float, so fractional years are kept only approximately; values such as 0.1 have no exact
     * binary form.
     */
    private float expYear;
    /**
     * int ids, like the other primitive fields, read 0 when never set rather than null.
     */
    private int id;
    private String jobLevelNames;
    private String resUrl;
    private int sex;
    private String startDate;
    private int userId;
    private int userJobId;
    private SystemDictInfo educationType;
    /**
     * isRead and isStore are ints rather than booleans, accept any int and default to 0.
     */
    private int isRead;
    private int isStore;
    private float score;
    /**
     * The five resume lists are held by reference exactly as passed in; each getter returns the
     * same list, so edits through it are shared with every other holder of that list.
     */
    private List<JResumeHonor> honorCertList;
    private List<JResumeLanguage> languageList;
    private List<JResumeProject> projectExpList;
    private List<JResumeExperience> userWorkExpList;
    private List<JResumeEducation> educationList;
    private List<SystemDictInfo> skillIds;
    /**
     * An Integer, unlike the other int codes, so it can be null; unboxing a null value, as in int
     * s = getInterviewStatus(), throws NullPointerException, so check for null first.
     */
    private Integer interviewStatus;
    /**
     * Explicitly set to false, which equals the default; expand and isChecked are not transient,
     * so their state is serialized along with the record data.
     */
    private boolean expand = false;
    /**
     * The field isChecked, exposed through isChecked() and setChecked(), forms a JavaBeans
     * property named checked, not isChecked.
     */
    private boolean isChecked = false;
    /**
     * Defaults to 0 and accepts any int; no values are defined here.
     */
    private int handStatus;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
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

    public String getCvDescription() {
        return cvDescription;
    }

    public void setCvDescription(String cvDescription) {
        this.cvDescription = cvDescription;
    }

    public String getCvName() {
        return cvName;
    }

    public void setCvName(String cvName) {
        this.cvName = cvName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public SystemDictInfo getEducationType() {
        return educationType;
    }

    public void setEducationType(SystemDictInfo educationType) {
        this.educationType = educationType;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public float getExpYear() {
        return expYear;
    }

    public void setExpYear(float expYear) {
        this.expYear = expYear;
    }

    public List<JResumeEducation> getEducationList() {
        return educationList;
    }

    public void setEducationList(List<JResumeEducation> educationList) {
        this.educationList = educationList;
    }

    public int getHandStatus() {
        return handStatus;
    }

    public void setHandStatus(int handStatus) {
        this.handStatus = handStatus;
    }

    /**
     * May return null, so assign it to an Integer, or null-check it before using it as an int.
     */
    public Integer getInterviewStatus() {
        return interviewStatus;
    }

    public void setInterviewStatus(Integer interviewStatus) {
        this.interviewStatus = interviewStatus;
    }

    public List<JResumeHonor> getHonorCertList() {
        return honorCertList;
    }

    public void setHonorCertList(List<JResumeHonor> honorCertList) {
        this.honorCertList = honorCertList;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsStore() {
        return isStore;
    }

    public void setIsStore(int isStore) {
        this.isStore = isStore;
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

    public List<JResumeLanguage> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(List<JResumeLanguage> languageList) {
        this.languageList = languageList;
    }

    public List<JResumeProject> getProjectExpList() {
        return projectExpList;
    }

    public void setProjectExpList(List<JResumeProject> projectExpList) {
        this.projectExpList = projectExpList;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Returns the stored list itself, or null if setSkillIds was never called.
     */
    public List<SystemDictInfo> getSkillIds() {
        return skillIds;
    }

    public void setSkillIds(List<SystemDictInfo> skillIds) {
        this.skillIds = skillIds;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public List<JResumeExperience> getUserWorkExpList() {
        return userWorkExpList;
    }

    public void setUserWorkExpList(List<JResumeExperience> userWorkExpList) {
        this.userWorkExpList = userWorkExpList;
    }
}
