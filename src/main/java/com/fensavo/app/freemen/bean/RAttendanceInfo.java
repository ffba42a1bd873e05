/*
 * Attendance settings: sign-in and sign-out times, the clock-in place as text and coordinates, the
 * allowed range in metres, and overtime pay settings. All fields are read-only here.
 */
package com.fensavo.app.freemen.bean;

/**
 * 考勤设置
 */
public class RAttendanceInfo {

    private String signInDate;
    private String signOutDate;
    private String signBuild;
    private String signAddress;
    private String signAddressExt;
    /**
     * Stored as doubles, so each reads 0.0 when missing.
     */
    private double lat;
    private double lng;
    private int signRange;//打卡范围（米）
    private int extWorkSalary;//加班费 1/2/3
    /**
     * Free text that goes with extWorkSalary.
     */
    private String extWorkDescription;

    public String getSignInDate() {
        return signInDate;
    }

    public String getSignOutDate() {
        return signOutDate;
    }

    public String getSignBuild() {
        return signBuild;
    }

    public String getSignAddress() {
        return signAddress;
    }

    public String getSignAddressExt() {
        return signAddressExt;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getSignRange() {
        return signRange;
    }

    public int getExtWorkSalary() {
        return extWorkSalary;
    }

    public String getExtWorkDescription() {
        return extWorkDescription;
    }
}
