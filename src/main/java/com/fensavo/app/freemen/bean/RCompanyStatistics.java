/*
 * Five int counters with direct getters and setters; each starts at 0 and accepts any int,
 * negatives included. This class does not implement Serializable, unlike most beans beside it, so
 * ObjectOutputStream rejects it with NotSerializableException.
 */
package com.fensavo.app.freemen.bean;

public class RCompanyStatistics {
	private int talk;
	private int interview;
	private int offer;
	private int onJob;
	private int postCv;

	public int getInterview() {
		return interview;
	}

	public void setInterview(int interview) {
		this.interview = interview;
	}

	public int getOffer() {
		return offer;
	}

	public void setOffer(int offer) {
		this.offer = offer;
	}

	public int getOnJob() {
		return onJob;
	}

	public void setOnJob(int onJob) {
		this.onJob = onJob;
	}

	public int getPostCv() {
		return postCv;
	}

	public void setPostCv(int postCv) {
		this.postCv = postCv;
	}

	public int getTalk() {
		return talk;
	}

	public void setTalk(int talk) {
		this.talk = talk;
	}
}
