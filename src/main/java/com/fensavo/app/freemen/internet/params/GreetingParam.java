package com.fensavo.app.freemen.internet.params;

/**
 * 保存打招呼常用语
 */
public class GreetingParam {

    private int id;
    private int userId;
    private String content;
    private int orderNum;

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}
