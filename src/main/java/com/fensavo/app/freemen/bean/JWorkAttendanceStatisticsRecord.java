/*
 * Holds one int named time and two strings, weekChar and dayChar; the accessors store and return
 * them unchanged.
 */
package com.fensavo.app.freemen.bean;

public class JWorkAttendanceStatisticsRecord {
    /**
     * An int, while the week and day labels are strings; it reads 0 when never set.
     */
    private int time;
    private String weekChar;
    private String dayChar;

    public String getDayChar() {
        return dayChar;
    }

    public void setDayChar(String dayChar) {
        this.dayChar = dayChar;
    }

    public String getWeekChar() {
        return weekChar;
    }

    public void setWeekChar(String weekChar) {
        this.weekChar = weekChar;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
