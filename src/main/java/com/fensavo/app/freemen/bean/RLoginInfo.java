/*
 * Read-only serializable record of a logged-in company user: session token, contact details,
 * display name and job, open and union ids, sex, admin flag and company id. No method here sets
 * any field, so every value stays at Java's zero or null default until it is filled from outside
 * the class.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;

/**
 * 企业用户登录信息
 */
public class RLoginInfo implements Serializable {

    private int id;
    /**
     * Kept as text exactly as received; nothing here checks its format or expiry.
     */
    private String token;
    private String phone;
    private String avatar;
    private String displayName;
    private String jobName;
    private String loginEmail;
    private String openId;
    private String unionId;
    private int sex;
    private int isAdmin;//1 管理员
    private int companyId;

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

    public String getJobName() {
        return jobName;
    }

    public String getLoginEmail() {
        return loginEmail;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public int getSex() {
        return sex;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public int getCompanyId() {
        return companyId;
    }
}
