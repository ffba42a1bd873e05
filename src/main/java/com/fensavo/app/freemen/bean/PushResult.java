/*
 * Carries one int, companyJobId, which reads 0 until setCompanyJobId runs.
 */
package com.fensavo.app.freemen.bean;

public class PushResult {

    private int companyJobId;

    public int getCompanyJobId() {
        return companyJobId;
    }

    public void setCompanyJobId(int companyJobId) {
        this.companyJobId = companyJobId;
    }
}
