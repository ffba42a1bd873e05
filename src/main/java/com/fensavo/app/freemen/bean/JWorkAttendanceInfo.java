/*
 * Attendance data for the worker: scheduled sign-in and sign-out times, coordinates, a range in
 * metres, the clock records and this month's totals. list is the only field with a setter, so
 * callers can replace the records.
 */
package com.fensavo.app.freemen.bean;

import java.util.List;

/**
 * 考勤信息
 */
public class JWorkAttendanceInfo {

    private String signInDate;
    private String signOutDate;
    private int signRange;//打卡范围（米）
    private double lat;
    private double lng;
    private List<JWorkAttendanceClockRecord> list;
    /**
     * Null when no monthly summary was supplied.
     */
    private JWorkAttendanceMonthStatistics userSignMonth;

    public String getSignInDate() {
        return signInDate;
    }

    public String getSignOutDate() {
        return signOutDate;
    }

    public int getSignRange() {
        return signRange;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public List<JWorkAttendanceClockRecord> getList() {
        return list;
    }

    public void setList(List<JWorkAttendanceClockRecord> list) {
        this.list = list;
    }

    public JWorkAttendanceMonthStatistics getUserSignMonth() {
        return userSignMonth;
    }
}
