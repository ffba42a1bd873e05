/*
 * Reference to one dictionary entry, pairing its id with display text; the constructor sets only
 * the text, so the id stays null until setItemValue is called.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;

/**
 * 字典引用
 */
public class SystemDictInfo implements Serializable {

    private String itemValue;//字典id
    private String itemText;

    public SystemDictInfo(String itemText) {
        this.itemText = itemText;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getItemText() {
        return itemText;
    }
}
