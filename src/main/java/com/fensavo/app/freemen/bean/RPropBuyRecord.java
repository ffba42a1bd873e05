/*
 * Read-only record of one prop purchase: its type, count, money paid, creation date as text and a
 * display name; no method here sets any field.
 */
package com.fensavo.app.freemen.bean;

/**
 * 道具购买记录
 */
public class RPropBuyRecord {

    private int type;
    private int count;
    private float money;
    private String createDate;
    private String displayName;

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public float getMoney() {
        return money;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDisplayName() {
        return displayName;
    }
}
