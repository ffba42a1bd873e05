/*
 * Sub-account record with identity, contact and login fields; it is Serializable, so it can be
 * written into a Bundle or Intent extra.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;

/**
 * 子账号
 */
public class ChildAccount implements Serializable {

    /**
     * Every field here has a getter and none has a setter.
     */
    private int id;
    private String displayName;
    private String jobName;
    private String phone;
    private String loginEmail;
    private String password;
    private int sex;

    public int getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getJobName() {
        return jobName;
    }

    public String getPhone() {
        return phone;
    }

    public String getLoginEmail() {
        return loginEmail;
    }

    public String getPassword() {
        return password;
    }

    public int getSex() {
        return sex;
    }
}
