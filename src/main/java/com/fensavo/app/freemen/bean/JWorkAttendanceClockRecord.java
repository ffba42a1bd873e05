/*
 * One clock record with its type, time, place and a day label, all read-only.
 */
package com.fensavo.app.freemen.bean;

/**
 * 打卡记录
 */
public class JWorkAttendanceClockRecord {

    private int type;//1 上班 2 下班
    /**
     * An unparsed string.
     */
    private String createDate;
    private String signAddress;
    private String dayChar;

    public int getType() {
        return type;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getSignAddress() {
        return signAddress;
    }

    public String getDayChar() {
        return dayChar;
    }
}
