/*
 * Album entry that pairs a type flag with a path; both are fixed at construction because the class
 * has no setters.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;

/**
 * 企业图册
 */
public class JCompanyAlbum implements Serializable {
    public final static int ITEM_TYPE_VIDEO = 1;//视频
    public final static int ITEM_TYPE_IMAGE = 2;//图片
    private int itemType;
    private String path;

    /**
     * itemType is not checked against the two constants, so any int is accepted and stored.
     */
    public JCompanyAlbum(int itemType, String path) {
        this.itemType = itemType;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public int getItemType() {
        return itemType;
    }
}
