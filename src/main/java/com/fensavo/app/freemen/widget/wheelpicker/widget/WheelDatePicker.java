/*
 * Builds year, month and day wheels whose positions map straight to a date. The year position is
 * an offset from startYear, the month position is the zero-based month, and the day position is
 * the day minus one, so getDate only adds these back. The constructor first fills the year and
 * month wheels and selects today on them. It then calls updateDays, which reads both wheels'
 * positions to size the day list. After that, one listener shared by the year and month wheels
 * rebuilds the days on each change.
 */
package com.fensavo.app.freemen.widget.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fensavo.app.freemen.databinding.ViewWheelDatePickerBinding;
import com.fensavo.app.freemen.widget.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Year, month and day wheels (view_wheel_date_picker), starting on today. Years run from 70 years
 * back to 10 ahead; the day wheel follows the length of the chosen month.
 */
public class WheelDatePicker extends FrameLayout {
    private final ViewWheelDatePickerBinding binding;
    /**
     * Year at position 0; being 70 years before the current one, position 70 is always this year.
     */
    private final int startYear;

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewWheelDatePickerBinding.inflate(LayoutInflater.from(context), this, true);
        Calendar today = Calendar.getInstance();
        startYear = today.get(Calendar.YEAR) - 70;

        List<String> years = new ArrayList<>();
        // The bound is inclusive, so the wheel holds 70 past years, this year and 10 ahead: 81
        // items.
        for (int year = startYear; year <= today.get(Calendar.YEAR) + 10; year++) {
            years.add(year + "年");
        }
        binding.yearPicker.setData(years);
        binding.yearPicker.setSelectedItemPosition(today.get(Calendar.YEAR) - startYear, false);

        List<String> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(String.format(Locale.CHINA, "%02d月", month));
        }
        binding.monthPicker.setData(months);
        // Calendar.MONTH runs 0 to 11, the same as these 12 positions.
        binding.monthPicker.setSelectedItemPosition(today.get(Calendar.MONTH), false);

        updateDays();
        // Comes after updateDays so the day list already exists; day 1 is position 0.
        binding.dayPicker.setSelectedItemPosition(today.get(Calendar.DAY_OF_MONTH) - 1, false);

        WheelPicker.OnItemSelectedListener onYearOrMonthSelected = (picker, data, position) -> updateDays();
        binding.yearPicker.setOnItemSelectedListener(onYearOrMonthSelected);
        binding.monthPicker.setOnItemSelectedListener(onYearOrMonthSelected);
    }

    /**
     * Fills the day wheel for the chosen year and month; a day past the month's end moves to its
     * last day.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the time fields, so only the set year, month and day 1 feed
        // getActualMaximum; e.g. month position 1 in a leap year gives 29 day items.
        calendar.clear();
        calendar.set(startYear + binding.yearPicker.getCurrentItemPosition(), binding.monthPicker.getCurrentItemPosition(), 1);
        List<String> days = new ArrayList<>();
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            days.add(String.format(Locale.CHINA, "%02d日", day));
        }
        binding.dayPicker.setData(days);
    }

    /**
     * The chosen date as yyyy-MM-dd.
     */
    public String getDate() {
        // Adds back each wheel's offset: month position 4 and day position 19 become -05-20, and
        // the year is startYear plus its position.
        return String.format(Locale.CHINA, "%d-%02d-%02d", startYear + binding.yearPicker.getCurrentItemPosition(),
                binding.monthPicker.getCurrentItemPosition() + 1, binding.dayPicker.getCurrentItemPosition() + 1);
    }
}
