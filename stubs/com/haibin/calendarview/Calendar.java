// Replaces com.haibin.calendarview.Calendar (CalendarView library, not served): the day bean the
// app's calendars pass around, with its scheme (mark) fields. A small working replacement.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

/**
 * One day. month is 1-based; week is the day of the week, 0 for Sunday to 6 for Saturday.
 */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeek() {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        return date.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * The mark's text drawn on the day; may be empty for a plain mark.
     */
    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void addScheme(Scheme scheme) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(scheme);
    }

    /**
     * The key CalendarView.setSchemeDate looks days up by, yyyyMMdd (e.g. 20300503).
     */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }

    /**
     * One more mark on a day.
     */
    public static class Scheme {
    }
}
