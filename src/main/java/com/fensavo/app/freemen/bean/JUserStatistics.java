/*
 * Plain mutable holder for a workStatus int with its workStatusUpdate string and three int
 * counters named interview, offer and postCv; the accessors pass values through unchanged.
 */
package com.fensavo.app.freemen.bean;

public class JUserStatistics {
    private int workStatus;
    private String workStatusUpdate;
    /**
     * The counters are plain ints with no lower bound, so a negative value is stored as given.
     */
    private int interview;
    private int offer;
    private int postCv;

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public String getWorkStatusUpdate() {
        return workStatusUpdate;
    }

    public void setWorkStatusUpdate(String workStatusUpdate) {
        this.workStatusUpdate = workStatusUpdate;
    }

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

    public int getPostCv() {
        return postCv;
    }

    public void setPostCv(int postCv) {
        this.postCv = postCv;
    }
}
