/*
 * Read-only record of one corporate transfer: the amount as text, the review status and the reason
 * given.
 */
package com.fensavo.app.freemen.bean;

/**
 * 对公打款记录
 */
public class RPayRecord {

    private String money;
    private int status;//-1 未通过 0 审核中 1 通过
    private String reason;

    public String getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}
