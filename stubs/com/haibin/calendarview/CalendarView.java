// Replaces com.haibin.calendarview.CalendarView (CalendarView library, not served): a small working
// replacement. A month grid with a week bar, drawn on a Canvas; the user taps a day to pick it and
// swipes left or right to move to the next or previous month, within the range set by setRange.
// Days with a scheme (mark) are tinted in the scheme colour and show the scheme text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This single View draws one month itself, whereas the library's CalendarView is a FrameLayout
 * that pages months in a ViewPager and draws them with the MonthView class named in the layout.
 * None of the library's XML attributes are read here, so colours and sizes are fixed or come from
 * the theme's colorPrimary.
 */
public class CalendarView extends View {
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 6;

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    /**
     * Range as yyyyMMdd numbers, both ends included.
     */
    private int minDate = 19710101;
    private int maxDate = 20551231;
    private int shownYear;
    private int shownMonth;
    private Calendar selectedCalendar;
    private Map<String, Calendar> schemeDates = new HashMap<>();
    private OnCalendarSelectListener calendarSelectListener;
    private OnMonthChangeListener monthChangeListener;

    private final GestureDetector gestureDetector;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int themeColor;
    private final float weekBarHeight;
    private final float rowHeight;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selectedCalendar = newCalendar(curYear, curMonth, curDay);

        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            themeColor = value.data;
        } else {
            themeColor = 0xFF3F7CF6;
        }
        weekBarHeight = dp(40);
        rowHeight = dp(52);
        textPaint.setTextAlign(Paint.Align.CENTER);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onDayTapped(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Months change only on a horizontal fling, with no sliding animation, whereas the
                // library's pager follows the finger while it swipes.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                if (velocityX < 0) {
                    moveMonth(1);
                } else {
                    moveMonth(-1);
                }
                return true;
            }
        });
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /**
     * Only days from the min date to the max date (months 1-based) can be picked or shown. A
     * selected day outside the new range moves to the min date.
     */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minDate = minYear * 10000 + minYearMonth * 100 + minYearDay;
        maxDate = maxYear * 10000 + maxYearMonth * 100 + maxYearDay;
        if (!isInRange(selectedCalendar)) {
            selectedCalendar = newCalendar(minYear, minYearMonth, minYearDay);
        }
        if (!isMonthInRange(shownYear, shownMonth)) {
            shownYear = selectedCalendar.getYear();
            shownMonth = selectedCalendar.getMonth();
        }
        invalidate();
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /**
     * Shows the day's month and selects the day, reported as a selection that is not a click.
     * A day outside the range is ignored. smooth only asks for an animation, which is not drawn.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smooth) {
        Calendar calendar = newCalendar(year, month, day);
        if (!isInRange(calendar)) {
            return;
        }
        select(calendar, false);
    }

    public void scrollToCurrent() {
        scrollToCalendar(curYear, curMonth, curDay);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.calendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    /**
     * The days 1 to the last of the month shown.
     */
    public List<Calendar> getCurrentMonthCalendars() {
        List<Calendar> days = new ArrayList<>();
        int count = daysInMonth(shownYear, shownMonth);
        for (int day = 1; day <= count; day++) {
            days.add(newCalendar(shownYear, shownMonth, day));
        }
        return days;
    }

    /**
     * Marks the days of the map, which is keyed by each day's toString(); replaces earlier marks.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates = schemeDates;
        invalidate();
    }

    public void clearSchemeDate() {
        schemeDates = new HashMap<>();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (weekBarHeight + rowHeight * ROWS);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = (getHeight() - weekBarHeight) / ROWS;

        textPaint.setTextSize(sp(13));
        textPaint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], cellWidth * i + cellWidth / 2, baseline(weekBarHeight / 2), textPaint);
        }

        // The grid always has six rows and starts on Sunday, whereas the library can start weeks
        // on Monday or Saturday and can show only the rows a month needs.
        for (int index = 0; index < ROWS * 7; index++) {
            Calendar day = dayAt(index);
            float left = cellWidth * (index % 7);
            float top = weekBarHeight + cellHeight * (index / 7);
            float centerX = left + cellWidth / 2;
            float centerY = top + cellHeight / 2;
            boolean inMonth = day.getYear() == shownYear && day.getMonth() == shownMonth;
            boolean selected = inMonth && isSameDay(day, selectedCalendar);
            Calendar scheme = schemeDates.get(day.toString());

            if (scheme != null && inMonth) {
                fillPaint.setColor((scheme.getSchemeColor() & 0x00FFFFFF) | 0x33000000);
                canvas.drawRoundRect(new RectF(left + dp(2), top + dp(2), left + cellWidth - dp(2), top + cellHeight - dp(2)), dp(4), dp(4), fillPaint);
            }
            if (selected) {
                fillPaint.setColor(themeColor);
                canvas.drawCircle(centerX, centerY, Math.min(cellWidth, cellHeight) / 2 - dp(4), fillPaint);
            }

            int textColor;
            if (selected) {
                textColor = Color.WHITE;
            } else if (!inMonth || !isInRange(day)) {
                textColor = 0xFFCCCCCC;
            } else if (day.getYear() == curYear && day.getMonth() == curMonth && day.getDay() == curDay) {
                textColor = themeColor;
            } else {
                textColor = 0xFF333333;
            }
            textPaint.setColor(textColor);
            textPaint.setTextSize(sp(15));
            canvas.drawText(String.valueOf(day.getDay()), centerX, baseline(centerY - dp(4)), textPaint);

            if (scheme != null && inMonth) {
                int schemeColor = selected ? Color.WHITE : scheme.getSchemeColor();
                if (scheme.getScheme() == null || scheme.getScheme().isEmpty()) {
                    fillPaint.setColor(schemeColor);
                    canvas.drawCircle(centerX, centerY + dp(11), dp(2.5f), fillPaint);
                } else {
                    textPaint.setColor(schemeColor);
                    textPaint.setTextSize(sp(10));
                    canvas.drawText(scheme.getScheme(), centerX, baseline(centerY + dp(11)), textPaint);
                }
            }
        }
    }

    private void onDayTapped(float x, float y) {
        if (y < weekBarHeight) {
            return;
        }
        int column = Math.min(6, (int) (x / (getWidth() / 7f)));
        int row = Math.min(ROWS - 1, (int) ((y - weekBarHeight) / ((getHeight() - weekBarHeight) / ROWS)));
        Calendar day = dayAt(row * 7 + column);
        if (!isInRange(day)) {
            if (calendarSelectListener != null) {
                calendarSelectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        select(day, true);
    }

    /**
     * Moves by the given number of months and selects today in today's month, else the 1st (or
     * the nearest day in range), as a selection that is not a click.
     */
    private void moveMonth(int months) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(shownYear, shownMonth - 1, 1);
        date.add(java.util.Calendar.MONTH, months);
        int year = date.get(java.util.Calendar.YEAR);
        int month = date.get(java.util.Calendar.MONTH) + 1;
        if (!isMonthInRange(year, month)) {
            return;
        }
        Calendar day = year == curYear && month == curMonth ? newCalendar(year, month, curDay) : newCalendar(year, month, 1);
        int key = toNumber(day);
        if (key < minDate) {
            day = newCalendar(minDate / 10000, minDate / 100 % 100, minDate % 100);
        } else if (key > maxDate) {
            day = newCalendar(maxDate / 10000, maxDate / 100 % 100, maxDate % 100);
        }
        select(day, false);
    }

    private void select(Calendar day, boolean isClick) {
        boolean monthChanged = day.getYear() != shownYear || day.getMonth() != shownMonth;
        shownYear = day.getYear();
        shownMonth = day.getMonth();
        selectedCalendar = day;
        invalidate();
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(day, isClick);
        }
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
    }

    /**
     * The day in grid cell index (0 to 41) of the month shown; the grid starts on the Sunday on
     * or before the 1st, so its first and last cells may hold days of the months around it.
     */
    private Calendar dayAt(int index) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(shownYear, shownMonth - 1, 1);
        date.add(java.util.Calendar.DAY_OF_MONTH, index - (date.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        return newCalendar(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1, date.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private boolean isInRange(Calendar day) {
        int key = toNumber(day);
        return key >= minDate && key <= maxDate;
    }

    private boolean isMonthInRange(int year, int month) {
        int key = year * 100 + month;
        return key >= minDate / 100 && key <= maxDate / 100;
    }

    private static int toNumber(Calendar day) {
        return day.getYear() * 10000 + day.getMonth() * 100 + day.getDay();
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return toNumber(a) == toNumber(b);
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        return date.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private static Calendar newCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private float baseline(float centerY) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return centerY - (metrics.ascent + metrics.descent) / 2;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public interface OnCalendarSelectListener {
        /**
         * A tapped day outside the range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        /**
         * isClick is true when the user tapped the day, false when it was selected by a scroll or
         * a month change.
         */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
