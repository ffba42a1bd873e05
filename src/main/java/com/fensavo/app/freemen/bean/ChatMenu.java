/*
 * Mutable entry for the chat page's bottom menu that pairs a label with an Android drawable
 * resource id.
 */
package com.fensavo.app.freemen.bean;

/**
 * 聊天页底部菜单
 */
public class ChatMenu {

    private String name;
    private int imageResId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }
}
