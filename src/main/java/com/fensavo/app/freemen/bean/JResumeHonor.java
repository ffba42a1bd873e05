/*
 * A certificate on a résumé: id, name and an image reference, all settable; the class is
 * Serializable.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;

/**
 * 证书
 */
public class JResumeHonor implements Serializable {

    /**
     * Boxed, so it may be null instead of defaulting to 0.
     */
    private Integer id;
    private String name;
    private String certImage;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertImage() {
        return certImage;
    }

    public void setCertImage(String certImage) {
        this.certImage = certImage;
    }
}
