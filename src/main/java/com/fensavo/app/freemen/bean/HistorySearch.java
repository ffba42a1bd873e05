/*
 * Local search-history row; because the class extends LitePalSupport, LitePal maps its fields to
 * table columns. Callers set keyword, time and userType.
 */
package com.fensavo.app.freemen.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 搜索历史（本地数据库）
 */
public class HistorySearch extends LitePalSupport {

    private int id;
    private String keyword;
    private long time;
    /**
     * time and userType have setters only; nothing in this class reads them.
     */
    private int userType;

    public int getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
