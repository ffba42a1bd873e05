/*
 * Mutable Serializable value holder: every field is private and reached only through a getter and
 * setter pair that reads or assigns it directly, with no validation, conversion or derived value.
 * Nested data arrives as SystemDictInfo objects and a List of them, so an instance carries a small
 * object graph, and Java serialization of it succeeds only when those nested objects are
 * serializable as well. Numeric fields start at zero and references at null until a setter runs.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;
import java.util.List;

public class RCompanyInfo implements Serializable {

	/**
	 * Primitive int, so an id that was never set reads as 0, not null, and cannot be told apart
	 * from a real id of 0.
	 */
	private int id;
	private String companyAvatar;
	private String companyBuild;
	private String companyDescription;
	private String album;
	private String resUrl;
	private String shortName;
	private String address;
	private String contactNum;
	/**
	 * Kept as raw text; nothing here parses or checks its format, so any date comparison or
	 * arithmetic has to parse it first.
	 */
	private String createDate;
	private SystemDictInfo companySize;
	private SystemDictInfo companyType;
	/**
	 * Holds whatever list reference the setter received, possibly null; nothing here copies it, so
	 * the caller and this object share one list.
	 */
	private List<SystemDictInfo> companyWelfare;
	private int chatCount;
	private int messageCount;
	private int offerOvertime;
	/**
	 * Single precision, about seven significant digits, so a value such as 4.35 is stored only
	 * approximately; round or format it before display or equality checks.
	 */
	private float point;
	private int expireAfterDay;
	private int expireBeforeDay;
	/**
	 * These int fields accept any int, negative included; this class attaches no meaning to
	 * particular values and maps none of them to text.
	 */
	private int idStatus;
	private int isInfoPass;
	private int status;
	private int workTemp;
	private int sharePercent;
	/**
	 * lat and lng default to 0.0, which is also a real coordinate on the equator at the prime
	 * meridian, so an unset location is indistinguishable from a real one at that point.
	 */
	private double lat;
	private double lng;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAlbum() {
		return album;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public String getResUrl() {
		return resUrl;
	}

	public void setResUrl(String resUrl) {
		this.resUrl = resUrl;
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

	public String getCompanyDescription() {
		return companyDescription;
	}

	public void setCompanyDescription(String companyDescription) {
		this.companyDescription = companyDescription;
	}


	public String getShortName() {
		return shortName;
	}


	public void setShortName(String shortName) {
		this.shortName = shortName;
	}


	public String getContactNum() {
		return contactNum;
	}

	public void setContactNum(String contactNum) {
		this.contactNum = contactNum;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public SystemDictInfo getCompanySize() {
		return companySize;
	}

	public void setCompanySize(SystemDictInfo companySize) {
		this.companySize = companySize;
	}

	public SystemDictInfo getCompanyType() {
		return companyType;
	}

	public void setCompanyType(SystemDictInfo companyType) {
		this.companyType = companyType;
	}

	/**
	 * Returns the stored list itself, so adding or removing entries through it changes this
	 * object; it is null until setCompanyWelfare is called.
	 */
	public List<SystemDictInfo> getCompanyWelfare() {
		return companyWelfare;
	}

	public void setCompanyWelfare(List<SystemDictInfo> companyWelfare) {
		this.companyWelfare = companyWelfare;
	}

	public int getChatCount() {
		return chatCount;
	}

	public void setChatCount(int chatCount) {
		this.chatCount = chatCount;
	}

	public int getMessageCount() {
		return messageCount;
	}

	public void setMessageCount(int messageCount) {
		this.messageCount = messageCount;
	}

	public int getOfferOvertime() {
		return offerOvertime;
	}

	public void setOfferOvertime(int offerOvertime) {
		this.offerOvertime = offerOvertime;
	}

	public float getPoint() {
		return point;
	}

	public void setPoint(float point) {
		this.point = point;
	}


	public int getExpireAfterDay() {
		return expireAfterDay;
	}

	public void setExpireAfterDay(int expireAfterDay) {
		this.expireAfterDay = expireAfterDay;
	}

	public int getExpireBeforeDay() {
		return expireBeforeDay;
	}

	public void setExpireBeforeDay(int expireBeforeDay) {
		this.expireBeforeDay = expireBeforeDay;
	}

	public int getIdStatus() {
		return idStatus;
	}

	public void setIdStatus(int idStatus) {
		this.idStatus = idStatus;
	}

	public int getIsInfoPass() {
		return isInfoPass;
	}

	public void setIsInfoPass(int isInfoPass) {
		this.isInfoPass = isInfoPass;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getWorkTemp() {
		return workTemp;
	}

	public void setWorkTemp(int workTemp) {
		this.workTemp = workTemp;
	}

	public int getSharePercent() {
		return sharePercent;
	}

	public void setSharePercent(int sharePercent) {
		this.sharePercent = sharePercent;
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
