/*
 * Shows one job's monthly attendance calendar. It reads a JWork from the launching intent, limits
 * the calendar to the job's start and end dates, and asks the presenter for the job's shift times.
 * When those arrive, the shift labels are formatted and the clock records for the month in
 * monthChar are requested. The records colour calendar days and fill the selected-day panel. Month
 * swipes change monthChar and reload records without a dialog, while day taps redraw the panel
 * from the cached month records.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.haibin.calendarview.CalendarView;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JWork;
import com.fensavo.app.freemen.bean.JWorkAttendanceClockRecord;
import com.fensavo.app.freemen.bean.JWorkAttendanceInfo;
import com.fensavo.app.freemen.databinding.JWorkAttendanceCalendarActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJWorkAttendanceCalendarView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JWorkAttendanceCalendarPresenter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 考勤日历
 */
public class JWorkAttendanceCalendarActivity extends BaseActivity<JWorkAttendanceCalendarActivityBinding, JWorkAttendanceCalendarPresenter>
        implements IJWorkAttendanceCalendarView {
    
    /**
     * Intent key under which goIntent stores the serialized JWork and getIntentData reads it back.
     */
    private static final String EXTRA_WORK = "extra_work";
    
    private JWork work;
    /**
     * Month sent with each record request: the year, a dash, then the 1-based month passed through
     * DateUtils.getDoubleDigit.
     */
    private String monthChar;
    private JWorkAttendanceInfo attendanceInfo;
    /**
     * Records from the latest month response; stays null until the first response, and
     * showCurrentDayInfo searches only this list.
     */
    private List<JWorkAttendanceClockRecord> currentMonthRecord;
    
    public static void goIntent(Context context, JWork work) {
        Intent intent = new Intent(context, JWorkAttendanceCalendarActivity.class);
        intent.putExtra(EXTRA_WORK, work);
        context.startActivity(intent);
    }
    
    @Override
    protected boolean getIntentData() {
        // With no job the screen cannot work, so it shows a toast, finishes and returns false;
        // otherwise it defers to the base result.
        work = (JWork) getIntent().getSerializableExtra(EXTRA_WORK);
        if (work == null) {
            showToast(R.string.empty_params);
            finish();
            return false;
        } else {
            return super.getIntentData();
        }
    }
    
    @Override
    protected void initView() {
        Glide.with(this)
                .load("https://files.example/user/file/view/" + UserUtils.getInstance().getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into(binding.avatar);
        binding.nickname.setText(UserUtils.getInstance().getNickname());
        binding.jobName.setText("/" + work.getJobName());
        binding.companyName.setText(work.getCompanyName());
        
        // If the date fails to parse, or parse yields null and requireNonNull throws, the
        // exception is only printed and the Calendar keeps the current time.
        Calendar startDate = Calendar.getInstance();
        try {
            startDate.setTime(Objects.requireNonNull(DateUtils.yyyyMMddSdf.parse(work.getStartDate())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar endDate = Calendar.getInstance();
        try {
            endDate.setTime(Objects.requireNonNull(DateUtils.yyyyMMddSdf.parse(work.getEndDate())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Calendar.MONTH is zero-based, so +1 gives the 1-based month the calendar view expects;
        // the range spans the job's start day to its end day.
        binding.calendarView.setRange(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1, startDate.get(Calendar.DATE),
                endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH) + 1, endDate.get(Calendar.DATE));
        binding.calendarView.scrollToCalendar(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1, startDate.get(Calendar.DATE));
        // The header label is not zero-padded: month 3, day 5 prints as "-3-5".
        binding.date.setText(startDate.get(Calendar.YEAR) + "-" + (startDate.get(Calendar.MONTH) + 1) + "-" + startDate.get(Calendar.DATE));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        binding.week.setText(DateUtils.getWeekName(this, startDate.get(Calendar.DAY_OF_WEEK)));
        // Seeded here so the first record request, made after shift info loads, asks for the start
        // month.
        monthChar = startDate.get(Calendar.YEAR) + "-" + DateUtils.getDoubleDigit(startDate.get(Calendar.MONTH) + 1);
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            
            }
            
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                binding.date.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                // getWeek() is counted from 0, so +1 puts it on the same 1-to-7 scale as the
                // DAY_OF_WEEK value used above for the start date.
                binding.week.setText(DateUtils.getWeekName(JWorkAttendanceCalendarActivity.this, calendar.getWeek() + 1));
                // Only user clicks redraw the panel here; a selection the view makes itself skips
                // it, and onGetAttendanceRecordSuccess redraws once records arrive.
                if (isClick) {
                    showCurrentDayInfo();
                }
            }
        });
        // The listener gets a 1-based month. monthChar is rebuilt and records are refetched
        // without a loading dialog, so swiping stays quiet.
        binding.calendarView.setOnMonthChangeListener((year, month) -> {
            monthChar = year + "-" + DateUtils.getDoubleDigit(month);
            selectAttendanceRecord(false);
        });
    }
    
    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.attendance_month_calendar)
                .builder();
    }
    
    @Override
    protected JWorkAttendanceCalendarPresenter getPresenter() {
        return new JWorkAttendanceCalendarPresenter(this);
    }
    
    @Override
    protected void loadData() {
        // Loading starts with the shift info only; the month records are requested from its
        // success callback.
        mPresenter.selectWorkStatistics(work.getCompanyJobId());
    }
    
    @Override
    public void onGetWorkAttendanceInfoSuccess(JWorkAttendanceInfo attendanceInfo) {
        // A null result counts as a failed load: the dialog is dismissed, a network error is shown
        // and the screen closes.
        if (attendanceInfo == null) {
            dismiss();
            showToast(R.string.network_error);
            finish();
            return;
        }
        this.attendanceInfo = attendanceInfo;
        try {
            // Each value gets a date prefix so the full date-time pattern can parse it, then only
            // hours and minutes are shown. One parse failure skips every label still unset in this
            // block.
            binding.classesTip.setText(
                    getString(R.string.classes_tip_with_blank,
                            DateUtils.hhmmWithColonSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(work.getStartDate() + " " + attendanceInfo.getSignInDate()))),
                            DateUtils.hhmmWithColonSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(work.getEndDate() + " " + attendanceInfo.getSignOutDate()))))
            );
            binding.clockInTime.setText(
                    getString(R.string.office_hours_with_blank,
                            DateUtils.hhmmWithColonSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(work.getStartDate() + " " + attendanceInfo.getSignInDate())))
                    ));
            binding.clockOffTime.setText(
                    getString(R.string.work_off_time_with_blank,
                            DateUtils.hhmmWithColonSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(work.getStartDate() + " " + attendanceInfo.getSignOutDate()))))
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Records are fetched only after attendanceInfo is stored, because the late and early
        // checks read its sign-in and sign-out times. This first request shows a dialog.
        selectAttendanceRecord(true);
    }
    
    @Override
    public void onGetAttendanceRecordSuccess(List<JWorkAttendanceClockRecord> records) {
        this.currentMonthRecord = records;
        // Old marks are cleared first so a new month never keeps the previous month's colours.
        binding.calendarView.clearSchemeDate();
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        List<com.haibin.calendarview.Calendar> days = binding.calendarView.getCurrentMonthCalendars();
        // A null or empty list still reaches setSchemeDate with an empty map and still redraws the
        // day panel.
        if (records != null && records.size() > 0) {
            // Each visible day is matched against every record. If a day has several records of
            // one type, the last one in the list wins.
            for (int i = 0; i < days.size(); i++) {
                JWorkAttendanceClockRecord clockInRecord = null;
                JWorkAttendanceClockRecord clockOffRecord = null;
                for (int j = 0; j < records.size(); j++) {
                    // The day is built unpadded, for example year-3-5, and isSameDay decides
                    // whether it matches the record's day string.
                    if (DateUtils.isSameDay(days.get(i).getYear() + "-" + days.get(i).getMonth() + "-" + days.get(i).getDay(),
                            records.get(j).getDayChar())) {
                        if (records.get(j).getType() == 1) {
                            clockInRecord = records.get(j);
                        }
                        if (records.get(j).getType() == 2) {
                            clockOffRecord = records.get(j);
                        }
                    }
                }
                // Days with both a clock-in (type 1) and a clock-off (type 2) get colorPrimary.
                // Days with only one of them get color_ff8400, so incomplete days stand out.
                if (clockInRecord != null || clockOffRecord != null) {
                    if (clockInRecord != null && clockOffRecord != null) {
                        // The map key is the marker's own toString, so each day has one entry.
                        map.put(getSchemeCalendar(days.get(i).getYear(), days.get(i).getMonth(), days.get(i).getDay(),
                                ContextCompat.getColor(this, R.color.colorPrimary)).toString(), getSchemeCalendar(days.get(i).getYear(), days.get(i).getMonth(), days.get(i).getDay(),
                                ContextCompat.getColor(this, R.color.colorPrimary)));
                    } else {
                        map.put(getSchemeCalendar(days.get(i).getYear(), days.get(i).getMonth(), days.get(i).getDay(),
                                ContextCompat.getColor(this, R.color.color_ff8400)).toString(), getSchemeCalendar(days.get(i).getYear(), days.get(i).getMonth(), days.get(i).getDay(),
                                ContextCompat.getColor(this, R.color.color_ff8400)));
                    }
                }
            }
        }
        binding.calendarView.setSchemeDate(map);
        showCurrentDayInfo();
    }
    
    /**
     * Finds the selected day's clock-in and clock-off records in the cached month list. For each
     * one it shows the clock time, a late or leave-early tag and the sign address, and it hides
     * those views when the record is missing.
     */
    private void showCurrentDayInfo() {
        String selectDay = binding.calendarView.getSelectedCalendar().getYear() + "-" + binding.calendarView.getSelectedCalendar().getMonth() + "-" + binding.calendarView.getSelectedCalendar().getDay();
        JWorkAttendanceClockRecord clockInRecord = null;
        JWorkAttendanceClockRecord clockOffRecord = null;
        if (currentMonthRecord != null) {
            for (int i = 0; i < currentMonthRecord.size(); i++) {
                if (DateUtils.isSameDay(selectDay, currentMonthRecord.get(i).getDayChar())) {
                    if (currentMonthRecord.get(i).getType() == 1) {
                        clockInRecord = currentMonthRecord.get(i);
                    }
                    if (currentMonthRecord.get(i).getType() == 2) {
                        clockOffRecord = currentMonthRecord.get(i);
                    }
                }
            }
        }
        if (clockInRecord != null) {
            binding.clockInCarTime.setVisibility(View.VISIBLE);
            try {
                binding.clockInCarTime.setText(getString(R.string.clock_time_with_blank, DateUtils.hhmmWithColonSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(clockInRecord.getCreateDate())))));
                Calendar clockInTime = Calendar.getInstance();
                clockInTime.setTime(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(clockInRecord.getCreateDate())));
                Calendar clockInDate = Calendar.getInstance();
                // The threshold is the selected day plus the shift sign-in time. Only a clock time
                // strictly after it is late, so clocking in exactly on time shows no tag.
                clockInDate.setTime(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(selectDay + " " + attendanceInfo.getSignInDate())));
                if (clockInTime.after(clockInDate)) {
                    binding.clockInMissCard.setVisibility(View.VISIBLE);
                    binding.clockInMissCard.setText(R.string.late);
                } else {
                    binding.clockInMissCard.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any parse failure, or a null attendanceInfo, hides only the tag; the clock time
                // text may already be set.
                binding.clockInMissCard.setVisibility(View.GONE);
            }
            binding.clockInAddressView.setVisibility(View.VISIBLE);
            binding.clockInAddress.setText(clockInRecord.getSignAddress());
        } else {
            // Clock-in views use INVISIBLE and keep their space, while the clock-off branch below
            // uses GONE and collapses its views.
            binding.clockInCarTime.setVisibility(View.INVISIBLE);
            binding.clockInMissCard.setVisibility(View.GONE);
            binding.clockInAddressView.setVisibility(View.INVISIBLE);
        }
        if (clockOffRecord != null) {
            binding.clockOffCarTime.setVisibility(View.VISIBLE);
            try {
                binding.clockOffCarTime.setText(getString(R.string.clock_time_with_blank, DateUtils.hhmmWithColonSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(clockOffRecord.getCreateDate())))));
                Calendar clockOffTime = Calendar.getInstance();
                clockOffTime.setTime(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(clockOffRecord.getCreateDate())));
                Calendar clockOffDate = Calendar.getInstance();
                // The threshold is the selected day plus the shift sign-out time.
                clockOffDate.setTime(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(selectDay + " " + attendanceInfo.getSignOutDate())));
                // Leaving early means the threshold is strictly after the clock-off time; clocking
                // off exactly at sign-out time shows no tag.
                if (clockOffDate.after(clockOffTime)) {
                    binding.clockOffMissCard.setVisibility(View.VISIBLE);
                    binding.clockOffMissCard.setText(R.string.leave_early);
                } else {
                    binding.clockOffMissCard.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                binding.clockOffMissCard.setVisibility(View.GONE);
            }
            binding.clockOffAddressView.setVisibility(View.VISIBLE);
            binding.clockOffAddress.setText(clockOffRecord.getSignAddress());
        } else {
            binding.clockOffCarTime.setVisibility(View.GONE);
            binding.clockOffMissCard.setVisibility(View.GONE);
            binding.clockOffAddressView.setVisibility(View.GONE);
        }
    }
    
    /**
     * Builds a day marker with the given colour, an empty scheme text and one default Scheme. The
     * same inputs always give the same toString, which the record callback relies on for its map
     * keys.
     */
    private static com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme("");
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        return calendar;
    }
    
    /**
     * Sends the job id and the current monthChar. hasDialog goes to the presenter unchanged: true
     * for the first load, false for month swipes.
     */
    private void selectAttendanceRecord(boolean hasDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("companyJobId", String.valueOf(work.getCompanyJobId()));
        map.put("monthChar", monthChar);
        mPresenter.selectAttendanceRecord(map, hasDialog);
    }
}
