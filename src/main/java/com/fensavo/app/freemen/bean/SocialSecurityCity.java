/*
 * Read-only serializable entry for one social-security city: its id, city name and two fund
 * figures kept as text rather than numbers.
 */
package com.fensavo.app.freemen.bean;

import java.io.Serializable;

/**
 * 社保城市
 */
public class SocialSecurityCity implements Serializable {

    private int id;
    private String cityName;
    private String fundValueUser;
    private String fundExtra;

    public int getId() {
        return id;
    }

    public String getCityName() {
        return cityName;
    }

    public String getFundValueUser() {
        return fundValueUser;
    }

    public String getFundExtra() {
        return fundExtra;
    }
}
