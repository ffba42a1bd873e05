/*
 * Interview arrangement: type, time, place and contact details, plus coordinates. The location and
 * contact fields have setters, so they can be edited on the object already held, while id, type
 * and date stay read-only. The class is Serializable, so the whole object, including the id fields
 * that have no getters, can be put into a Bundle or Intent.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;

/**
 * 面试
 */
public class RInterview implements Serializable {

    /**
     * Read-only identifier with no setter, so it keeps whatever value the object was filled with.
     */
    private int id;
    /**
     * userId, userJobId, companyJobId and companyUserId are not read here; they are kept so the
     * interviews of a preview go back to the server unchanged.
     */
    private int userId;
    private int userJobId;
    private int companyJobId;
    private int companyUserId;
    /**
     * An int code for the interview mode; it reads 0 when unset.
     */
    private int interviewType;
    private String interviewDate;
    private String interviewAddress;
    private String interviewAddressExt;
    private String interviewBuild;
    private String interviewContact;
    private String interviewPhone;
    /**
     * setLat and setLng are separate from the address setters, so changing the address text does
     * not move these coordinates.
     */
    private double lat;
    private double lng;

    public int getId() {
        return id;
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

    public void setInterviewAddress(String interviewAddress) {
        this.interviewAddress = interviewAddress;
    }

    public String getInterviewAddressExt() {
        return interviewAddressExt;
    }

    public void setInterviewAddressExt(String interviewAddressExt) {
        this.interviewAddressExt = interviewAddressExt;
    }

    public String getInterviewBuild() {
        return interviewBuild;
    }

    public void setInterviewBuild(String interviewBuild) {
        this.interviewBuild = interviewBuild;
    }

    public String getInterviewContact() {
        return interviewContact;
    }

    public void setInterviewContact(String interviewContact) {
        this.interviewContact = interviewContact;
    }

    public String getInterviewPhone() {
        return interviewPhone;
    }

    public void setInterviewPhone(String interviewPhone) {
        this.interviewPhone = interviewPhone;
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
}
