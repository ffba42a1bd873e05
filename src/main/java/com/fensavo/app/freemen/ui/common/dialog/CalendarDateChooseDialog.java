/*
 * Shows a bottom-sheet calendar limited to the current month up to today, and reports the chosen
 * day as a year-month-day string. A text label shows the month number of the current day and then
 * of each selected day. The dialog is held in a one-element array so that the confirm lambda,
 * created before the dialog exists, can dismiss it.
 */
package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.CChooseDateOnCalendarDialogBinding;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

public class CalendarDateChooseDialog {

    public interface OnDateCheckedListener {
        void onChoose(String date);
    }

    public static void buildChooseDateDialog(Activity context, OnDateCheckedListener listener) {
        CChooseDateOnCalendarDialogBinding binding = CChooseDateOnCalendarDialogBinding.inflate(context.getLayoutInflater());
        final ApplicationDialog[] holder = new ApplicationDialog[1];

        binding.calendarMonth.setText(String.valueOf(binding.calendarView.getCurMonth()));
        // The range runs from day 1 of the current month to today, so future days and earlier
        // months cannot be picked; on the first of the month only one day is selectable.
        binding.calendarView.setRange(binding.calendarView.getCurYear(),
                binding.calendarView.getCurMonth(),
                1,
                binding.calendarView.getCurYear(),
                binding.calendarView.getCurMonth(),
                binding.calendarView.getCurDay());
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                binding.calendarMonth.setText(String.valueOf(calendar.getMonth()));
            }
        });

        binding.confirm.setOnClickListener(v -> {
            holder[0].dismiss();
            if (listener != null) {
                // Joins the parts with dashes and no zero padding, so a single-digit month or day
                // yields one digit; month 3, for instance, appears as "-3-".
                listener.onChoose(binding.calendarView.getSelectedCalendar().getYear() + "-" + binding.calendarView.getSelectedCalendar().getMonth() + "-" + binding.calendarView.getSelectedCalendar().getDay());
            }
        });

        holder[0] = new ApplicationDialog.Builder(context,
                R.style.dialog_from_bottom_anim)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(binding.getRoot())
                .fromBottom(true)
                .show();
    }


}
