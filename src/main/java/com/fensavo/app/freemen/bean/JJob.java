/*
 * Mutable record for one job posting, together with the posting company's contact user and the
 * viewer's relation to it. Every field is private and reached through a getter and setter pair
 * that stores or returns the value with no checks or conversion. Dictionary-backed attributes such
 * as language level, language type, skills and education are held as SystemDictInfo objects or
 * lists of them, while dates stay as strings. Numeric fields read zero and object fields read null
 * until a setter runs.
 */
package com.fensavo.app.freemen.bean;

import java.util.List;

public class JJob {
    /**
     * Held as a float while the coordinates below are doubles; nothing here computes it from lat
     * and lng, it is only stored.
     */
    private float distance;
    private String city;
    private String updateDate;
    private int id;
    private String jobName;
    /**
     * Null until setLanguageLevel runs; the same holds for the other SystemDictInfo fields.
     */
    private SystemDictInfo languageLevel;
    private int companyUserId;
    private int jobFree;
    private int companyId;
    private SystemDictInfo secondLanguageLevel;
    /**
     * Holds SystemDictInfo objects rather than ints, and getSkillIds hands back this same list
     * reference.
     */
    private List<SystemDictInfo> skillIds;
    private String workBuild;
    //企业小名
    private String shortName;
    private int jobType;
    private int userJobId;
    private int orderNum;
    /**
     * Kept as the raw string; this class does no date parsing and no ordering check against
     * startDate.
     */
    private String endDate;
    /**
     * Coordinates are stored as doubles with no range check, so values outside -90..90 or
     * -180..180 are accepted.
     */
    private double lat;
    private double lng;
    /**
     * A boxed Integer, unlike the other status ints: it can be null, and assigning
     * getInterviewStatus() to an int then throws NullPointerException.
     */
    private Integer interviewStatus;
    /**
     * expHigh and expLow form a range, but the setters do not enforce expLow <= expHigh; a pair
     * such as 5 and 3 is stored as given.
     */
    private float expHigh;
    private String honorCertNames;
    private float expLow;
    /**
     * sendStatus, isHand and handStatus are three separate ints; setting one never updates the
     * others.
     */
    private int sendStatus;
    private String jobDescription;
    private int isHand;
    private String companyUserAvatar;
    private String companyUserName;
    private String companyUserJobName;
    private SystemDictInfo secondLanguageType;
    //工作地点
    private String companyAddress;
    //企业图标
    private String companyAvatar;
    /**
     * As with experience, salaryLow and salaryHigh are independent floats; a float keeps fractions
     * such as 7.5 but rounds integers above 2^24.
     */
    private float salaryLow;
    private float salaryHigh;
    private String workPlace;
    private String startDate;

    //语言类型
    private SystemDictInfo languageType;

    //教育背景
    private List<SystemDictInfo> educationType;

    //投递状态
    private int handStatus;

    /**
     * Compare the result with equals or after a null check; == between two Integer objects
     * compares references, which fails for values outside the cached -128 to 127 range.
     */
    public Integer getInterviewStatus() {
        return interviewStatus;
    }

    public void setInterviewStatus(Integer interviewStatus) {
        this.interviewStatus = interviewStatus;
    }

    public int getHandStatus() {
        return handStatus;
    }

    public void setHandStatus(int handStatus) {
        this.handStatus = handStatus;
    }

    public int getIsHand() {
        return isHand;
    }

    public void setIsHand(int isHand) {
        this.isHand = isHand;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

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

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Returns whatever was last stored; 0 when never set, which cannot be told apart from a real
     * zero distance.
     */
    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this job's
     * education entries.
     */
    public List<SystemDictInfo> getEducationType() {
        return educationType;
    }

    public void setEducationType(List<SystemDictInfo> educationType) {
        this.educationType = educationType;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getCompanyUserId() {
        return companyUserId;
    }

    public void setCompanyUserId(int companyUserId) {
        this.companyUserId = companyUserId;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getJobFree() {
        return jobFree;
    }

    public void setJobFree(int jobFree) {
        this.jobFree = jobFree;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public SystemDictInfo getLanguageLevel() {
        return languageLevel;
    }

    public void setLanguageLevel(SystemDictInfo languageLevel) {
        this.languageLevel = languageLevel;
    }

    public SystemDictInfo getLanguageType() {
        return languageType;
    }

    public void setLanguageType(SystemDictInfo languageType) {
        this.languageType = languageType;
    }

    /**
     * The accessor pair for secondLanguageLevel is spelled getsecondLanguageLevel and
     * setsecondLanguageLevel, and callers must use that exact spelling; the same holds for
     * secondLanguageType.
     */
    public SystemDictInfo getsecondLanguageLevel() {
        return secondLanguageLevel;
    }

    public void setsecondLanguageLevel(SystemDictInfo secondLanguageLevel) {
        this.secondLanguageLevel = secondLanguageLevel;
    }

    public SystemDictInfo getsecondLanguageType() {
        return secondLanguageType;
    }

    public void setsecondLanguageType(SystemDictInfo secondLanguageType) {
        this.secondLanguageType = secondLanguageType;
    }

    public String getHonorCertNames() {
        return honorCertNames;
    }

    public void setHonorCertNames(String honorCertNames) {
        this.honorCertNames = honorCertNames;
    }

    public List<SystemDictInfo> getSkillIds() {
        return skillIds;
    }

    public void setSkillIds(List<SystemDictInfo> skillIds) {
        this.skillIds = skillIds;
    }

    public float getExpLow() {
        return expLow;
    }

    public void setExpLow(float expLow) {
        this.expLow = expLow;
    }

    public float getExpHigh() {
        return expHigh;
    }

    public void setExpHigh(float expHigh) {
        this.expHigh = expHigh;
    }

    public float getSalaryHigh() {
        return salaryHigh;
    }

    public void setSalaryHigh(float salaryHigh) {
        this.salaryHigh = salaryHigh;
    }

    public float getSalaryLow() {
        return salaryLow;
    }

    public void setSalaryLow(float salaryLow) {
        this.salaryLow = salaryLow;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyAvatar() {
        return companyAvatar;
    }

    public void setCompanyAvatar(String companyAvatar) {
        this.companyAvatar = companyAvatar;
    }

    public String getWorkBuild() {
        return workBuild;
    }

    public void setWorkBuild(String workBuild) {
        this.workBuild = workBuild;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public int getUserJobId() {
        return userJobId;
    }

    public void setUserJobId(int userJobId) {
        this.userJobId = userJobId;
    }

    public String getCompanyUserName() {
        return companyUserName;
    }

    public void setCompanyUserName(String companyUserName) {
        this.companyUserName = companyUserName;
    }

    public String getCompanyUserJobName() {
        return companyUserJobName;
    }

    public void setCompanyUserJobName(String companyUserJobName) {
        this.companyUserJobName = companyUserJobName;
    }

    public String getCompanyUserAvatar() {
        return companyUserAvatar;
    }

    public void setCompanyUserAvatar(String companyUserAvatar) {
        this.companyUserAvatar = companyUserAvatar;
    }
}
