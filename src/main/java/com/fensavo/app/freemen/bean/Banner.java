/*
 * Holds a single image URL for an advertisement.
 */
package com.fensavo.app.freemen.bean;

/**
 * 广告
 */
public class Banner {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
