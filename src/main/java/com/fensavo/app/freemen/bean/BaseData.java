/*
 * Generic envelope for server replies: a numeric code, a message and a typed payload, readable
 * only through getters.
 */
package com.fensavo.app.freemen.bean;

/**
 * 接口返回的统一数据结构
 */
public class BaseData<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
