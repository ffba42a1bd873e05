/*
 * Shows a bottom dialog for picking a day range on a CalendarView that starts at today and runs
 * 100 years ahead. The chosen days are kept as "yyyy-MM-dd" strings in the static startDate and
 * endDate fields. Each build resets those fields from its arguments. The first click sets the
 * start, and a click on a different day sets the end, swapping the two if needed. addSchemeDate
 * then marks every day in the range, using getBetweenDates and getSchemeCalendar. A month grid and
 * year arrows move the calendar, and confirm sends both strings to the listener.
 */
package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.haibin.calendarview.CalendarView;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.CChooseDateRangeDialogBinding;
import com.fensavo.app.freemen.ui.common.adapter.DateRangeMonthAdapter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.ToastUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 时间范围选择dialog
 */

public class DateRangeChooseDialog {

    /**
     * Start and end of the range as "yyyy-MM-dd" strings, or null when not picked. Being static,
     * they are shared by every dialog this class builds, and each build overwrites them.
     */
    private static String startDate;
    private static String endDate;

    /**
     * Year and 1-based month of the page the calendar currently shows, refreshed on every select
     * event. The year arrows step currentYear from this value.
     */
    private static int currentYear;
    private static int currentMonth;

    /**
     * An empty or null initial string counts as not picked. Non-empty initial values must parse
     * with DateUtils.yyyyMMddSdf, or the marks and scroll position fall back to the current time.
     */
    public static void build(Activity activity, String initStartDate, String initEndDate, OnDateRangeCheckedListener listener){

        startDate = TextUtils.isEmpty(initStartDate) ? null : initStartDate;
        endDate = TextUtils.isEmpty(initEndDate) ? null : initEndDate;

        final CChooseDateRangeDialogBinding viewBinding = CChooseDateRangeDialogBinding.inflate(activity.getLayoutInflater());
        // One-element array so the click lambdas can reach the dialog, which is only created at
        // the end. Clicks can only arrive after show(), so holder[0] is set by then.
        final ApplicationDialog[] holder = new ApplicationDialog[1];

        // Twelve months in four columns gives a 3-row month grid.
        viewBinding.monthRv.setLayoutManager(new GridLayoutManager(activity, 4));
        List<Integer> months = new ArrayList<>();
        for (int i = 1; i <= 12; i ++){
            months.add(i);
        }
        DateRangeMonthAdapter monthAdapter = new DateRangeMonthAdapter();
        monthAdapter.addData(months);
        monthAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Months are stored 1..12, so position 2 holds month 3; that month is joined to the
            // year label text to form a "yyyy-MM" string.
            String dateStr = viewBinding.year.getText().toString() + "-" + DateUtils.getDoubleDigit(monthAdapter.getData().get(position));

            Date monthLastDay;
            try {
                // A month is refused only when its last day, as given by getMonthLastDay, is
                // before now. The current month therefore still passes.
                monthLastDay = DateUtils.getMonthLastDay(DateUtils.yyyyMMSdf.parse(dateStr));
            } catch (ParseException e) {
                // If the text cannot be parsed, the grid is simply hidden and the calendar does
                // not move.
                viewBinding.monthRv.setVisibility(View.GONE);
                return;
            }
            Calendar tempCalendar = Calendar.getInstance();
            tempCalendar.setTime(monthLastDay);
            if (tempCalendar.before(Calendar.getInstance())){
                ToastUtils.showToast(activity, activity.getString(R.string.can_not_choose_pass_time));
                return;
            }
            viewBinding.monthRv.setVisibility(View.GONE);
            // java.util.Calendar months are 0-based and CalendarView's are 1-based, hence +1.
            viewBinding.calendarView.scrollToCalendar(tempCalendar.get(Calendar.YEAR), tempCalendar.get(Calendar.MONTH) + 1, tempCalendar.get(Calendar.DAY_OF_MONTH), true);
        });
        viewBinding.monthRv.setAdapter(monthAdapter);
        viewBinding.monthRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(15)));

        //设置范围
        viewBinding.calendarView.setRange(viewBinding.calendarView.getCurYear(),
                viewBinding.calendarView.getCurMonth(),
                viewBinding.calendarView.getCurDay(),
                viewBinding.calendarView.getCurYear() + 100,
                viewBinding.calendarView.getCurMonth(), 1);

        viewBinding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {

                // This listener fires for scroll-driven selections as well as clicks, so the
                // header and the highlighted month follow whatever page is shown.
                currentYear = calendar.getYear();
                currentMonth = calendar.getMonth();

                viewBinding.year.setText(String.valueOf(calendar.getYear()));
                viewBinding.calendarMonth.setText(String.valueOf(calendar.getMonth()));

                monthAdapter.setCheckedMonth(calendar.getMonth());

                // Only real clicks change the range; scroll selections just update the header.
                if (isClick){
                    // With nothing picked or a full range already set, the click starts a new
                    // range. It clears the old marks and the end, then marks only this day as the
                    // start.
                    if ((null == startDate && null == endDate) || (null != startDate && null != endDate)){
                        startDate = calendar.getYear() + "-" +
                                DateUtils.getDoubleDigit(calendar.getMonth()) + "-" +
                                DateUtils.getDoubleDigit(calendar.getDay());
                        endDate = null;
                        viewBinding.calendarView.clearSchemeDate();
                        viewBinding.currentChoose.setText(startDate);

                        // The map key is the marker's own toString, the same form addSchemeDate
                        // uses for each marked day.
                        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                        map.put(getSchemeCalendar(calendar.getYear(),
                                calendar.getMonth(),
                                calendar.getDay(),
                                ContextCompat.getColor(activity, R.color.colorPrimary), "始").toString(),
                                getSchemeCalendar(calendar.getYear(),
                                        calendar.getMonth(),
                                        calendar.getDay(),
                                        ContextCompat.getColor(activity, R.color.colorPrimary),"始"));
                        viewBinding.calendarView.setSchemeDate(map);
                    } else if (null != startDate){
                        final String startDateInner = startDate;
                        final String endDateInner = calendar.getYear() + "-" +
                                DateUtils.getDoubleDigit(calendar.getMonth()) + "-" +
                                DateUtils.getDoubleDigit(calendar.getDay());
                        // Clicking the start day again leaves the range open and changes nothing.
                        if (DateUtils.isSameDay(startDateInner, endDateInner)){
                            return;
                        }

                        Calendar startCalendar = Calendar.getInstance();
                        Calendar endCalendar = Calendar.getInstance();
                        try {
                            // If a parse fails, that Calendar keeps the current time.
                            startCalendar.setTime(Objects.requireNonNull(DateUtils.yyyyMMddSdf.parse(startDateInner)));
                            endCalendar.setTime(Objects.requireNonNull(DateUtils.yyyyMMddSdf.parse(endDateInner)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Keeps start on or before end. With a start on the 10th, clicking the 3rd
                        // of the same month gives start 3rd and end 10th.
                        if (endCalendar.before(startCalendar)){
                            startDate = endDateInner;
                            endDate = startDateInner;
                        } else {
                            startDate = startDateInner;
                            endDate = endDateInner;
                        }
                        viewBinding.currentChoose.setText(startDate + "~" + endDate);
                        addSchemeDate(viewBinding.calendarView, startDate, endDate);
                    }
                }
            }
        });

        //当前时间
        currentYear = viewBinding.calendarView.getCurYear();
        // Before any select event, the header shows today's year and month.
        currentMonth = viewBinding.calendarView.getCurMonth();
        viewBinding.year.setText(String.valueOf(currentYear));
        viewBinding.calendarMonth.setText(String.valueOf(currentMonth));

        // Restores the initial selection: a full range is shaded, and a start alone gets a single
        // start mark.
        if (null != startDate && null != endDate){
            //初始化选中
            addSchemeDate(viewBinding.calendarView, startDate, endDate);
            viewBinding.currentChoose.setText(startDate + "~" + endDate);
        } else if (null != startDate){
            Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
            Calendar calendarTemp = Calendar.getInstance();
            try {
                calendarTemp.setTime(Objects.requireNonNull(DateUtils.yyyyMMddSdf.parse(startDate)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // +1 converts the 0-based java.util month to CalendarView's 1-based month.
            map.put(getSchemeCalendar(calendarTemp.get(Calendar.YEAR),
                    calendarTemp.get(Calendar.MONTH) + 1,
                    calendarTemp.get(Calendar.DAY_OF_MONTH),
                    ContextCompat.getColor(activity, R.color.colorPrimary), "始").toString(),
                    getSchemeCalendar(calendarTemp.get(Calendar.YEAR),
                            calendarTemp.get(Calendar.MONTH) + 1,
                            calendarTemp.get(Calendar.DAY_OF_MONTH),
                            ContextCompat.getColor(activity, R.color.colorPrimary),"始"));
            viewBinding.calendarView.setSchemeDate(map);
            viewBinding.currentChoose.setText(startDate);
        }

        // A start before now lies outside the calendar range, so the view goes to today instead.
        // scrollToCurrent is posted to run after the current UI work. Otherwise the view opens at
        // day 1 of the start's month.
        if (null != startDate){
            Calendar tempCalendar = Calendar.getInstance();
            try {
                tempCalendar.setTime(Objects.requireNonNull(DateUtils.yyyyMMddSdf.parse(startDate)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (tempCalendar.before(Calendar.getInstance())){
                viewBinding.calendarView.post(viewBinding.calendarView::scrollToCurrent);
            } else {
                viewBinding.calendarView.scrollToCalendar(tempCalendar.get(Calendar.YEAR), tempCalendar.get(Calendar.MONTH) + 1, 1, true);
            }
        } else {
            viewBinding.calendarView.post(viewBinding.calendarView::scrollToCurrent);

        }

        // Tapping the start label scrolls to the start day, or to today when the start is already
        // past, since earlier days are outside the range.
        viewBinding.startView.setOnClickListener(v -> {
            if (null == startDate){
                return;
            }
            Calendar startCalendar = Calendar.getInstance();
            try {
                startCalendar.setTime(Objects.requireNonNull(DateUtils.yyyyMMddSdf.parse(startDate)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar currentTime = Calendar.getInstance();
            if (startCalendar.before(currentTime)){
                viewBinding.calendarView.scrollToCalendar(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH) + 1, currentTime.get(Calendar.DAY_OF_MONTH), true);
                return;
            }
            viewBinding.calendarView.scrollToCalendar(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DAY_OF_MONTH), true);
        });

        // Same behaviour as the start label, using endDate; does nothing while no end is picked.
        viewBinding.endView.setOnClickListener(v -> {
            if (null == endDate){
                return;
            }
            Calendar endCalendar = Calendar.getInstance();
            try {
                endCalendar.setTime(Objects.requireNonNull(DateUtils.yyyyMMddSdf.parse(endDate)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar currentTime = Calendar.getInstance();
            if (endCalendar.before(currentTime)){
                viewBinding.calendarView.scrollToCalendar(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH) + 1, currentTime.get(Calendar.DAY_OF_MONTH), true);
                return;
            }
            viewBinding.calendarView.scrollToCalendar(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DAY_OF_MONTH), true);
        });

        // When the step lands on the current month, the scroll targets today rather than day 1,
        // because day 1 of this month can fall before the range start.
        viewBinding.yearLess.setOnClickListener(v -> {

            currentYear --;
            if (currentYear == viewBinding.calendarView.getCurYear() &&
            currentMonth == viewBinding.calendarView.getCurMonth()){
                viewBinding.calendarView.scrollToCalendar(currentYear, currentMonth, viewBinding.calendarView.getCurDay(), true);
            } else {
                viewBinding.calendarView.scrollToCalendar(currentYear, currentMonth, 1, true);
            }
        });

        // Moves one year ahead in the shown month, landing on day 1.
        viewBinding.yearAdd.setOnClickListener(v -> {
            currentYear ++;
            viewBinding.calendarView.scrollToCalendar(currentYear, currentMonth, 1, true);
        });

        viewBinding.cancel.setOnClickListener(view -> holder[0].dismiss());

        // A start is required; the end may still be null, in which case the listener receives null
        // as the end.
        viewBinding.confirm.setOnClickListener(view -> {
            if (TextUtils.isEmpty(startDate)){
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.please_choose_start_date));
                return;
            }
            holder[0].dismiss();
            if (null != listener) listener.onChanged(startDate, endDate);
        });

        // The year label toggles the month grid; choosing a valid month also hides it.
        viewBinding.year.setOnClickListener(view -> {
            if (viewBinding.monthRv.getVisibility() == View.VISIBLE){
                viewBinding.monthRv.setVisibility(View.GONE);
            } else {
                viewBinding.monthRv.setVisibility(View.VISIBLE);
            }
        });

        // Full-width dialog sliding from the bottom; holder[0] is filled here for the lambdas
        // above.
        holder[0] = new ApplicationDialog.Builder(activity, R.style.dialog_from_bottom_anim)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(viewBinding.getRoot())
                .fromBottom(true)
                .show();
    }

    /**
     * 添加范围标记
     */
    private static void addSchemeDate(CalendarView calendarView, String startDate, String endDate){

        // Replaces all marks with one per day of the range. The start is taken at 00:00:00 and the
        // end at 23:59:59, so the end day is included.
        calendarView.clearSchemeDate();

        List<Date> days = new ArrayList<>();

        try {
            // With a start at midnight on day 1 and an end at 23:59:59 on day 3, getBetweenDates
            // returns midnights on days 1, 2 and 3; the next step passes the end.
            long startLong = Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(startDate + " 00:00:00")).getTime();
            Timestamp start = new Timestamp(startLong);
            long endLong = Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(endDate + " 23:59:59")).getTime();
            Timestamp end = new Timestamp(endLong);
            List<Timestamp> days2 = getBetweenDates(start,end);
            days.addAll(days2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();

        // The first day gets the start label, the last the end label, and days between get empty
        // text. In a one-day range the single entry gets the start label, because i == 0 is
        // checked first.
        for (int i = 0; i < days.size(); i ++){
            Calendar calendarTemp = Calendar.getInstance();
            calendarTemp.setTime(days.get(i));
            map.put(getSchemeCalendar(calendarTemp.get(Calendar.YEAR),
                    calendarTemp.get(Calendar.MONTH) + 1,
                    calendarTemp.get(Calendar.DAY_OF_MONTH),
                    ContextCompat.getColor(calendarView.getContext(), R.color.colorPrimary),
                    (i == 0 ? "始" : (i == days.size() - 1 ? "终" : ""))).toString(),
                    getSchemeCalendar(calendarTemp.get(Calendar.YEAR),
                            calendarTemp.get(Calendar.MONTH) + 1,
                            calendarTemp.get(Calendar.DAY_OF_MONTH),
                            ContextCompat.getColor(calendarView.getContext(), R.color.colorPrimary),
                            (i == 0 ? "始" : (i == days.size() - 1 ? "终" : ""))));
        }
        calendarView.setSchemeDate(map);
    }

    /**
     * Walks from start in one-day steps while the time is at or before end, so start itself is
     * included. It returns an empty list when start is after end.
     */
    public static List<Timestamp> getBetweenDates(Timestamp start, Timestamp end) {
        List<Timestamp> result = new ArrayList<>();
        Timestamp tempStart = start;
        while (tempStart.getTime() <= end.getTime()) {
            result.add(tempStart);
            tempStart = addDays(1, tempStart); // 往后推一天
        }
        return result;
    }

    public static Timestamp addDays(long day, Timestamp date) {
        // 24 × 60 × 60 × 1000 = 86,400,000 ms per day; a negative day count moves backwards.
        long daySec = 24L * 60L * 60L * 1000L;
        long dateTimeStamp = date.getTime();
        long newDateTimeStamp = dateTimeStamp + day * daySec;
        return new Timestamp(newDateTimeStamp);
    }

    /**
     * Builds a CalendarView library Calendar for one day, carrying the given color and text as its
     * scheme and one added empty Scheme entry.
     */
    private static com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        return calendar;
    }

    /**
     * Receives the final "yyyy-MM-dd" strings; endDate is null when only a start was picked.
     */
    public interface OnDateRangeCheckedListener{
        void onChanged(String startDate, String endDate);
    }
}
