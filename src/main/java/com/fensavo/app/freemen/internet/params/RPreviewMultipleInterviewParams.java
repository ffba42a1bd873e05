package com.fensavo.app.freemen.internet.params;

import java.io.Serializable;
import java.util.List;

/**
 * 批量面试（预览排期）
 */
public class RPreviewMultipleInterviewParams implements Serializable {

    private String amStart;
    private String amEnd;
    private String pmStart;
    private String pmEnd;
    private int space;//间隔（分钟）
    private String startDate;
    private int companyUserId;
    private int companyJobId;
    private int interviewType;//1 线下 2 线上
    private String interviewAddress;
    private String interviewAddressExt;
    private String interviewBuild;
    private String interviewContact;
    private String interviewPhone;
    private double lat;
    private double lng;
    private List<RJobSeekerInterviewInfo> list;

    public void setAmStart(String amStart) {
        this.amStart = amStart;
    }

    public void setAmEnd(String amEnd) {
        this.amEnd = amEnd;
    }

    public void setPmStart(String pmStart) {
        this.pmStart = pmStart;
    }

    public void setPmEnd(String pmEnd) {
        this.pmEnd = pmEnd;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setCompanyUserId(int companyUserId) {
        this.companyUserId = companyUserId;
    }

    public void setCompanyJobId(int companyJobId) {
        this.companyJobId = companyJobId;
    }

    public void setInterviewType(int interviewType) {
        this.interviewType = interviewType;
    }

    public void setInterviewAddress(String interviewAddress) {
        this.interviewAddress = interviewAddress;
    }

    public void setInterviewAddressExt(String interviewAddressExt) {
        this.interviewAddressExt = interviewAddressExt;
    }

    public void setInterviewBuild(String interviewBuild) {
        this.interviewBuild = interviewBuild;
    }

    public void setInterviewContact(String interviewContact) {
        this.interviewContact = interviewContact;
    }

    public void setInterviewPhone(String interviewPhone) {
        this.interviewPhone = interviewPhone;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setList(List<RJobSeekerInterviewInfo> list) {
        this.list = list;
    }
}
