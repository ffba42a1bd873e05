/*
 * This month's attendance totals as plain ints: workDay, workTime and overTime in minutes, plus
 * later and lack.
 */
package com.fensavo.app.freemen.bean;

/**
 * 本月考勤统计
 */
public class JWorkAttendanceMonthStatistics {

    private int workDay;
    /**
     * Example: a value of 90 reads as 1 h 30 min.
     */
    private int workTime;//分钟
    private int later;
    private int lack;
    private int overTime;//分钟

    public int getWorkDay() {
        return workDay;
    }

    public int getWorkTime() {
        return workTime;
    }

    public int getLater() {
        return later;
    }

    public int getLack() {
        return lack;
    }

    public int getOverTime() {
        return overTime;
    }
}
