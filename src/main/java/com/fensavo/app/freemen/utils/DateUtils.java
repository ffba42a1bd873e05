package com.fensavo.app.freemen.utils;

import android.content.Context;

import com.fensavo.app.freemen.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats shared by the app and date helpers. Date strings are "yyyy-MM-dd", optionally
 * followed by a time; the helpers that take a day read only the date part, and unpadded input
 * such as "2030-3-5" reads the same as "2030-03-05".
 */
public class DateUtils {

    public static final SimpleDateFormat yyyyMMddHHmmssSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat yyyyMMddSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat yyyyMMSdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    public static final SimpleDateFormat yyyyMMWithSpotSdf = new SimpleDateFormat("yyyy.MM", Locale.getDefault());
    public static final SimpleDateFormat yyyyMMWithSlantSdf = new SimpleDateFormat("yyyy/MM", Locale.getDefault());
    public static final SimpleDateFormat yyyyMMddWithSlantSdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    public static final SimpleDateFormat yyyyMMddWithSpotSdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    public static final SimpleDateFormat yyyyMMddWithPointSdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    public static final SimpleDateFormat yyyyMMddHHmmWithSlantSdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
    public static final SimpleDateFormat hhmmWithColonSdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static final SimpleDateFormat hhmmssSdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    /**
     * Time of a chat message: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier this year,
     * otherwise "yyyy-MM-dd HH:mm".
     */
    public static String emchatTimeFormat(long timeMillis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String pattern;
        if (isSameDay(time, today)) {
            pattern = "HH:mm";
        } else if (isSameDay(time, yesterday)) {
            pattern = "昨天 HH:mm";
        } else if (time.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time.getTime());
    }

    /**
     * Full years from a "yyyy-MM-dd" birthday to today; a year counts once the birthday has come.
     * 0 if the date can't be read.
     */
    public static int getAgeByBirth(String birthday) {
        Calendar birth = parseDay(birthday);
        if (birth == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * "2030-03-05 10:00:00" or "2030-03-05" as "2030年03月05日"; text that isn't a date comes back
     * as it was.
     */
    public static String getChinaDate(String date) {
        Calendar calendar = parseDay(date);
        if (calendar == null) {
            return date;
        }
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * The date in the given pattern, or null if it can't be read.
     */
    public static Date getDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Two digits for a month or day: 3 gives "03", 12 gives "12".
     */
    public static String getDoubleDigit(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * First day of the date's month, 00:00:00.
     */
    public static Date getMonthFirstDay(Date date) {
        Calendar calendar = startOfDay(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * Last day of the date's month at 23:59:59, so the whole day still lies before it.
     */
    public static Date getMonthLastDay(Date date) {
        Calendar calendar = endOfDay(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /**
     * First day of the month after the date's month.
     */
    public static Date getNextMonthFirstDay(Date date) {
        Calendar calendar = startOfDay(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTime();
    }

    /**
     * First day of the month before the date's month.
     */
    public static Date getPreviousMonthFirstDay(Date date) {
        Calendar calendar = startOfDay(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        return calendar.getTime();
    }

    /**
     * Monday of the date's week, 00:00:00. Weeks run Monday to Sunday.
     */
    public static Date getWeekFirstDay(Date date) {
        Calendar calendar = startOfDay(date);
        calendar.add(Calendar.DAY_OF_MONTH, -daysFromMonday(calendar));
        return calendar.getTime();
    }

    /**
     * Sunday of the date's week, 23:59:59.
     */
    public static Date getWeekLastDay(Date date) {
        Calendar calendar = endOfDay(date);
        calendar.add(Calendar.DAY_OF_MONTH, 6 - daysFromMonday(calendar));
        return calendar.getTime();
    }

    /**
     * Name of a weekday numbered as Calendar.DAY_OF_WEEK: 1 is Sunday, 2 Monday … 7 Saturday.
     */
    public static String getWeekName(Context context, int dayOfWeek) {
        return context.getResources().getStringArray(R.array.week_name)[dayOfWeek - 1];
    }

    /**
     * True when both strings are the same day; false if either can't be read.
     */
    public static boolean isSameDay(String date1, String date2) {
        Calendar calendar1 = parseDay(date1);
        Calendar calendar2 = parseDay(date2);
        return calendar1 != null && calendar2 != null && isSameDay(calendar1, calendar2);
    }

    /**
     * True when both strings fall in the same month of the same year; false if either can't be
     * read.
     */
    public static boolean isSameMonth(String date1, String date2) {
        Calendar calendar1 = parseDay(date1);
        Calendar calendar2 = parseDay(date2);
        return calendar1 != null && calendar2 != null
                && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
    }

    /**
     * True when the string is today's date.
     */
    public static boolean isToday(String date) {
        Calendar calendar = parseDay(date);
        return calendar != null && isSameDay(calendar, Calendar.getInstance());
    }

    /**
     * True when today lies from the start day to the end day, both included.
     */
    public static boolean todayInDateRange(String startDate, String endDate) {
        return dateInDateRange(yyyyMMddSdf.format(new Date()), startDate, endDate);
    }

    /**
     * True when the day lies from the start day to the end day, both included; false if any of
     * them can't be read.
     */
    public static boolean dateInDateRange(String date, String startDate, String endDate) {
        Calendar day = parseDay(date);
        Calendar start = parseDay(startDate);
        Calendar end = parseDay(endDate);
        if (day == null || start == null || end == null) {
            return false;
        }
        return !day.before(start) && !day.after(end);
    }

    /**
     * True when a "yyyy-MM-dd HH:mm:ss" time is already past; false if it can't be read.
     */
    public static boolean isPassDateTime(String dateTime) {
        try {
            Date date = yyyyMMddHHmmssSdf.parse(dateTime);
            return date != null && date.before(new Date());
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The date part of the text at 00:00:00, or null if it can't be read.
     */
    private static Calendar parseDay(String date) {
        try {
            Date day = yyyyMMddSdf.parse(date);
            if (day == null) {
                return null;
            }
            return startOfDay(day);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    private static int daysFromMonday(Calendar calendar) {
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static Calendar endOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
