/*
 * Plain holder of int, String and double fields with direct getters and setters and no validation
 * or derived values; unlike most beans in this package it does not implement Serializable.
 */
package com.fensavo.app.freemen.bean;

public class WorkSet {

	/**
	 * Defaults to 0; nothing here ties this value to any other object's id.
	 */
	private int companyId;
	/**
	 * extWorkSalary and signRange are ints, so fractional amounts cannot be stored, and any value,
	 * negative included, is accepted unchanged.
	 */
	private int extWorkSalary;
	private int signRange;
	/**
	 * createDate, signInDate and signOutDate are kept as text; nothing here parses them or checks
	 * that the sign-in value comes before the sign-out value.
	 */
	private String createDate;
	private String extWorkDescription;
	private String signAddress;
	private String signBuild;
	private String signInDate;
	private String signOutDate;
	/**
	 * lat and lng default to 0.0, a real coordinate, so a missing location cannot be told from one
	 * set exactly there.
	 */
	private double lat;
	private double lng;

	public int getCompanyId() {
		return companyId;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public int getExtWorkSalary() {
		return extWorkSalary;
	}

	public void setExtWorkSalary(int extWorkSalary) {
		this.extWorkSalary = extWorkSalary;
	}

	public int getSignRange() {
		return signRange;
	}

	public void setSignRange(int signRange) {
		this.signRange = signRange;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getExtWorkDescription() {
		return extWorkDescription;
	}

	public void setExtWorkDescription(String extWorkDescription) {
		this.extWorkDescription = extWorkDescription;
	}

	public String getSignAddress() {
		return signAddress;
	}

	public void setSignAddress(String signAddress) {
		this.signAddress = signAddress;
	}

	public String getSignBuild() {
		return signBuild;
	}

	public void setSignBuild(String signBuild) {
		this.signBuild = signBuild;
	}

	public String getSignInDate() {
		return signInDate;
	}

	public void setSignInDate(String signInDate) {
		this.signInDate = signInDate;
	}

	public String getSignOutDate() {
		return signOutDate;
	}

	public void setSignOutDate(String signOutDate) {
		this.signOutDate = signOutDate;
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
