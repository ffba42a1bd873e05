/*
 * A date string paired with a description, both settable, as one entry in attendance statistics.
 */
package com.fensavo.app.freemen.bean;

/**
 * 考勤统计的日期项
 */
public class JWorkAttendanceStatisticsDate {

    private String date;
    private String desc;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
