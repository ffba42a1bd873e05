package com.fensavo.app.freemen.internet.params;

/**
 * 排序
 */
public class SortParam {

    private int id;
    private int orderNum;

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}
