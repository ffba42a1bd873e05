/*
 * Login result for a job seeker: an auth token plus profile and linked-account identifiers, all
 * read-only. The class is Serializable, so the whole record can be stored or passed as one object.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;

/**
 * 求职者登录信息
 */
public class JLoginInfo implements Serializable {

    private int id;
    private String token;
    private String phone;
    private String avatar;
    private String displayName;
    private String email;
    private String birthday;
    private String wxNumber;
    private String openId;
    private String unionId;
    /**
     * A boxed Integer, unlike the int fields, so it can be null when no value is given.
     */
    private Integer sex;
    /**
     * A plain int, so it reads 0 when absent.
     */
    private int idStatus;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getWxNumber() {
        return wxNumber;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public Integer getSex() {
        return sex;
    }

    public int getIdStatus() {
        return idStatus;
    }
}
