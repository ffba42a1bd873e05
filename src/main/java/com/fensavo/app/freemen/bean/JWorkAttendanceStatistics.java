/*
 * Groups attendance records into four lists named time, late, early and lack, all of the
 * JWorkAttendanceStatisticsRecord type. Each list is null until set and is returned as the same
 * reference that was stored.
 */
package com.fensavo.app.freemen.bean;

import java.util.List;

public class JWorkAttendanceStatistics {
    /**
     * The four lists share one element type, so a record carries no marker of which list it came
     * from; the list that holds it gives it its meaning.
     */
    private List<JWorkAttendanceStatisticsRecord> time;
    private List<JWorkAttendanceStatisticsRecord> late;
    private List<JWorkAttendanceStatisticsRecord> early;
    /**
     * 缺勤
     */
    private List<JWorkAttendanceStatisticsRecord> lack;

    public List<JWorkAttendanceStatisticsRecord> getTime() {
        return time;
    }

    public void setTime(List<JWorkAttendanceStatisticsRecord> time) {
        this.time = time;
    }

    public List<JWorkAttendanceStatisticsRecord> getLate() {
        return late;
    }

    public void setLate(List<JWorkAttendanceStatisticsRecord> late) {
        this.late = late;
    }

    public List<JWorkAttendanceStatisticsRecord> getEarly() {
        return early;
    }

    public void setEarly(List<JWorkAttendanceStatisticsRecord> early) {
        this.early = early;
    }

    public List<JWorkAttendanceStatisticsRecord> getLack() {
        return lack;
    }

    public void setLack(List<JWorkAttendanceStatisticsRecord> lack) {
        this.lack = lack;
    }
}
