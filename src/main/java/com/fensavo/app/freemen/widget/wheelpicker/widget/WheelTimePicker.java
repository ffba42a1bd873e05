/*
 * Fills hour, minute and second wheels with two-digit numbers whose position equals their value,
 * and selects the current time on each. Because position and value match, getTime formats the
 * positions directly. needSecond, set through setNeedSecond, both hides the second wheel with its
 * separator and drops the seconds from getTime's result.
 */
package com.fensavo.app.freemen.widget.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fensavo.app.freemen.databinding.ViewWheelTimePickerBinding;
import com.fensavo.app.freemen.widget.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Hour, minute and second wheels (view_wheel_time_picker), starting on the current time. The
 * second wheel can be hidden with setNeedSecond(false).
 */
public class WheelTimePicker extends FrameLayout {
    private final ViewWheelTimePickerBinding binding;
    /**
     * True until setNeedSecond(false), so seconds are shown and returned by default.
     */
    private boolean needSecond = true;

    public WheelTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewWheelTimePickerBinding.inflate(LayoutInflater.from(context), this, true);
        Calendar now = Calendar.getInstance();
        fill(binding.hourPicker, 24, now.get(Calendar.HOUR_OF_DAY));
        fill(binding.minutePicker, 60, now.get(Calendar.MINUTE));
        fill(binding.secondPicker, 60, now.get(Calendar.SECOND));
    }

    private static void fill(WheelPicker picker, int count, int selected) {
        List<String> items = new ArrayList<>();
        // count 24 gives items 00 to 23; selected is used as a position, which lands on the same
        // value only because the items start at 00.
        for (int i = 0; i < count; i++) {
            items.add(String.format(Locale.CHINA, "%02d", i));
        }
        picker.setData(items);
        picker.setSelectedItemPosition(selected, false);
    }

    public void setNeedSecond(boolean needSecond) {
        this.needSecond = needSecond;
        // GONE also gives up the wheel's layout space, not just its drawing.
        binding.secondPicker.setVisibility(needSecond ? VISIBLE : GONE);
        binding.secondColon.setVisibility(needSecond ? VISIBLE : GONE);
    }

    /**
     * The chosen time as HH:mm:ss, or HH:mm when seconds are hidden.
     */
    public String getTime() {
        String time = String.format(Locale.CHINA, "%02d:%02d", binding.hourPicker.getCurrentItemPosition(), binding.minutePicker.getCurrentItemPosition());
        // e.g. positions 9, 30 and 5 give 09:30:05, or 09:30 without seconds.
        return needSecond ? time + String.format(Locale.CHINA, ":%02d", binding.secondPicker.getCurrentItemPosition()) : time;
    }
}
