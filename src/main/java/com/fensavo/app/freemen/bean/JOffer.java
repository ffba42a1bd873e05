/*
 * Mutable record for a job offer, holding the ids of the company job, the user's job entry, the
 * company, its user and the user, plus salary, dates, location, social security and fund settings.
 * Each field is private and exposed through a getter and setter that pass the value straight
 * through without validation. Nested data sits in a WorkSet, a SocialSecurityCity and a list of
 * JOfferProcess entries, all null until set. Primitive fields read zero or false until assigned.
 */
package com.fensavo.app.freemen.bean;

import java.util.List;

public class JOffer {

    private int companyJobId;
    private int userJobId;
    private int id;
    private int companyUserId;
    /**
     * offerSalary and estimateSalary are independent floats; neither setter derives or checks the
     * other.
     */
    private float offerSalary;
    private String companyJobName;
    /**
     * leaveDate and joinDate are raw strings; nothing here parses them or checks that one follows
     * the other.
     */
    private String leaveDate;
    private String joinDate;
    /**
     * Null until setWorkSet runs; getWorkSet returns the same object, so changes made through it
     * show up here.
     */
    private WorkSet workSet;
    /**
     * address, addressExt and companyBuild are three separate strings; nothing here joins them.
     */
    private String address;
    private SocialSecurityCity socialSecurityCity;
    private String companyAvatar;
    private String shortName;
    /**
     * socialSecurityType, socialSecurityId and the socialSecurityCity object are stored
     * separately; setting one does not update the others.
     */
    private int socialSecurityType;
    /**
     * Kept as an int rather than a boolean; the setter accepts any value as given.
     */
    private int isUserRead;
    /**
     * fundValue and fundValueOriginal are two separate strings; changing one leaves the other as
     * it was.
     */
    private String fundValue;
    private int jobType;
    private float estimateSalary;
    private double lng;
    private int socialSecurityId;
    private int jobLevelId;
    /**
     * Null until setProcessList runs; the list reference is stored and returned as is, without
     * copying.
     */
    private List<JOfferProcess> processList;
    private String addressExt;
    private String createDate;
    /**
     * lat and lng are doubles with no range check; both read 0.0 until set, which is also a valid
     * coordinate.
     */
    private double lat;
    private int userId;
    private String companyBuild;
    private int status;
    private int companyId;
    private String fundValueOriginal;

    public int getIsUserRead() {
        return isUserRead;
    }

    public void setIsUserRead(int isUserRead) {
        this.isUserRead = isUserRead;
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

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getCompanyJobId() {
        return companyJobId;
    }

    public void setCompanyJobId(int companyJobId) {
        this.companyJobId = companyJobId;
    }

    public int getCompanyUserId() {
        return companyUserId;
    }

    public void setCompanyUserId(int companyUserId) {
        this.companyUserId = companyUserId;
    }

    public int getJobLevelId() {
        return jobLevelId;
    }

    public void setJobLevelId(int jobLevelId) {
        this.jobLevelId = jobLevelId;
    }

    public int getSocialSecurityId() {
        return socialSecurityId;
    }

    public void setSocialSecurityId(int socialSecurityId) {
        this.socialSecurityId = socialSecurityId;
    }

    public int getSocialSecurityType() {
        return socialSecurityType;
    }

    public void setSocialSecurityType(int socialSecurityType) {
        this.socialSecurityType = socialSecurityType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyAvatar() {
        return companyAvatar;
    }

    public void setCompanyAvatar(String companyAvatar) {
        this.companyAvatar = companyAvatar;
    }

    public String getCompanyBuild() {
        return companyBuild;
    }

    public void setCompanyBuild(String companyBuild) {
        this.companyBuild = companyBuild;
    }

    public String getCompanyJobName() {
        return companyJobName;
    }

    public void setCompanyJobName(String companyJobName) {
        this.companyJobName = companyJobName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public String getFundValue() {
        return fundValue;
    }

    public void setFundValue(String fundValue) {
        this.fundValue = fundValue;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public float getEstimateSalary() {
        return estimateSalary;
    }

    public void setEstimateSalary(float estimateSalary) {
        this.estimateSalary = estimateSalary;
    }

    public float getOfferSalary() {
        return offerSalary;
    }

    public void setOfferSalary(float offerSalary) {
        this.offerSalary = offerSalary;
    }

    public List<JOfferProcess> getProcessList() {
        return processList;
    }

    public void setProcessList(List<JOfferProcess> processList) {
        this.processList = processList;
    }

    public WorkSet getWorkSet() {
        return workSet;
    }

    public void setWorkSet(WorkSet workSet) {
        this.workSet = workSet;
    }

    public String getAddressExt() {
        return addressExt;
    }

    public void setAddressExt(String addressExt) {
        this.addressExt = addressExt;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public SocialSecurityCity getSocialSecurityCity() {
        return socialSecurityCity;
    }

    public void setSocialSecurityCity(SocialSecurityCity socialSecurityCity) {
        this.socialSecurityCity = socialSecurityCity;
    }

    /**
     * Declared after the other accessors but part of the same object state; it reads false until
     * setCompanyPay runs.
     */
    private boolean isCompanyPay;

    /**
     * The getter and setter follow the boolean isX/setX pattern, so bean-style tools see a
     * property named companyPay while the field is named isCompanyPay.
     */
    public boolean isCompanyPay() {
        return isCompanyPay;
    }

    public void setCompanyPay(boolean companyPay) {
        isCompanyPay = companyPay;
    }

    public String getFundValueOriginal() {
        return fundValueOriginal;
    }

    public void setFundValueOriginal(String fundValueOriginal) {
        this.fundValueOriginal = fundValueOriginal;
    }
}
