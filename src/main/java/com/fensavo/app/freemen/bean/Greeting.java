/*
 * Saved greeting phrase; id is read-only here, while userId can be set but is never read back in
 * this class.
 */
package com.fensavo.app.freemen.bean;

/**
 * 打招呼常用语
 */
public class Greeting {

    private int id;
    private int userId;
    private String content;

    public int getId() {
        return id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
