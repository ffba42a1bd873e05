/*
 * Serializable holder for a company's verification details: bank card number, bank deposit,
 * business license, charge person, credit code and company name, plus companyId and an isPayPass
 * int. Each getter and setter passes its value straight through with no format checks.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;

public class RCompanyAuthentication implements Serializable {

    /**
     * A String keeps leading zeros and lengths beyond what a long can hold; no digit or length
     * check is made.
     */
    private String bankCardNumber;
    private String bankDeposit;
    /**
     * String fields stay null, not empty, until set, so callers must check for null before using
     * them.
     */
    private String businessLicense;
    private String chargePerson;
    private String creditCode;
    private int companyId;
    private String companyName;
    /**
     * Held as an int, not a boolean; it reads 0 until setIsPayPass runs, and any value is
     * accepted.
     */
    private int isPayPass;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBankDeposit() {
        return bankDeposit;
    }

    public void setBankDeposit(String bankDeposit) {
        this.bankDeposit = bankDeposit;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getChargePerson() {
        return chargePerson;
    }

    public void setChargePerson(String chargePerson) {
        this.chargePerson = chargePerson;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public int getIsPayPass() {
        return isPayPass;
    }

    public void setIsPayPass(int isPayPass) {
        this.isPayPass = isPayPass;
    }
}
