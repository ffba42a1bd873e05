/*
 * Pairs an RInterview with an RJobSeeker and a boolean isExpand flag in one Serializable object;
 * both references start null and are stored and returned as given, so serializing the pair needs
 * both nested objects to be serializable.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;

public class RMultipleInterviewPreview implements Serializable {
	private RInterview interview;
	private RJobSeeker userCVVo;
	private boolean isExpand;

	public boolean isExpand() {
		return isExpand;
	}

	public void setExpand(boolean expand) {
		isExpand = expand;
	}

	public RInterview getInterview() {
		return interview;
	}

	public void setInterview(RInterview interview) {
		this.interview = interview;
	}

	public RJobSeeker getUserCVVo() {
		return userCVVo;
	}

	public void setUserCVVo(RJobSeeker userCVVo) {
		this.userCVVo = userCVVo;
	}
}
