/*
 * A current job of the user: company and job ids, names, a date range and an int status, all
 * read-only. The class is Serializable, so it can be passed as one object.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;

/**
 * 在职工作
 */
public class JWork implements Serializable {

    private int companyId;
    private int companyJobId;
    private String companyName;
    private String jobName;
    private String startDate;
    private String endDate;
    /**
     * An int code whose values are not defined in this class.
     */
    private int status;

    public int getCompanyId() {
        return companyId;
    }

    public int getCompanyJobId() {
        return companyJobId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getJobName() {
        return jobName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getStatus() {
        return status;
    }
}
