/*
 * Real-name verification data: legal name, ID number and bank card details, held as plain strings
 * with getters only.
 */
package com.fensavo.app.freemen.bean;

/**
 * 实名认证信息
 */
public class JRealInfo {

    private String realName;
    private String idNumber;
    /**
     * Kept as a String, so leading zeros survive.
     */
    private String bankCardNumber;
    private String bankName;
    private String bankDeposit;

    public String getRealName() {
        return realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankDeposit() {
        return bankDeposit;
    }
}
