/*
 * A video résumé: resource URL, title and description, each settable; the class is Serializable,
 * so it can travel as one object.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;

/**
 * 视频简历
 */
public class JResumeVideo implements Serializable {

    /**
     * Holds the video location as a string; nothing here validates it.
     */
    private String resUrl;
    private String cvName;
    private String cvDescription;

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getCvName() {
        return cvName;
    }

    public void setCvName(String cvName) {
        this.cvName = cvName;
    }

    public String getCvDescription() {
        return cvDescription;
    }

    public void setCvDescription(String cvDescription) {
        this.cvDescription = cvDescription;
    }
}
