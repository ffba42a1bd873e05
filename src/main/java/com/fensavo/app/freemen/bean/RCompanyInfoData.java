/*
 * Bundles an RLoginInfo, an RCompanyInfo and an RCompanyAuthentication into one Serializable
 * object, each stored and returned as given through a direct getter and setter.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;

public class RCompanyInfoData implements Serializable {
	/**
	 * Declared ahead of the other two fields, which has no effect on behaviour; any of the three
	 * references stays null until its setter runs.
	 */
	private RLoginInfo companyUser;
	public RLoginInfo getCompanyUser() {
		return companyUser;
	}

	public void setCompanyUser(RLoginInfo companyUser) {
		this.companyUser = companyUser;
	}

	private RCompanyInfo company;
	private RCompanyAuthentication companyAuthentication;

	public RCompanyInfo getCompany() {
		return company;
	}

	public void setCompany(RCompanyInfo company) {
		this.company = company;
	}

	public RCompanyAuthentication getCompanyAuthentication() {
		return companyAuthentication;
	}

	public void setCompanyAuthentication(
			RCompanyAuthentication companyAuthentication) {
		this.companyAuthentication = companyAuthentication;
	}

}
