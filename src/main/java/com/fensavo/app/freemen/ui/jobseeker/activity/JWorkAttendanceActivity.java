/*
 * Shows a job seeker's attendance page and lets them clock in and out for their current job. The
 * steps run as a chain of presenter callbacks. It loads the job list, picks the active job, then
 * fetches that job's sign rules and monthly totals, then the records of its clocks. Cards for the
 * chosen date are then drawn from those records. The fields work, attendanceInfo, showDate and
 * location carry state between callbacks, and clock() may only send a request when location holds
 * an in-range fix.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.DPoint;
import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JWork;
import com.fensavo.app.freemen.bean.JWorkAttendanceClockRecord;
import com.fensavo.app.freemen.bean.JWorkAttendanceInfo;
import com.fensavo.app.freemen.bean.JWorkAttendanceMonthStatistics;
import com.fensavo.app.freemen.databinding.JAttendanceClockSuccessDialogBinding;
import com.fensavo.app.freemen.databinding.JPickerHistoryAttendanceBinding;
import com.fensavo.app.freemen.databinding.JWorkAttendanceActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.CalendarDateChooseDialog;
import com.fensavo.app.freemen.ui.common.dialog.SingleButtonConfirmDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJWorkAttendanceView;
import com.fensavo.app.freemen.ui.jobseeker.adapter.WorkListAdapter;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JWorkAttendancePresenter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.LocationUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JWorkAttendanceActivity extends BaseActivity<JWorkAttendanceActivityBinding, JWorkAttendancePresenter> implements IJWorkAttendanceView {

    /**
     * The job that attendance is shown and clocked for. Only onGetWorkListSuccess sets it, and
     * only to the first listed job when that job's status is 0.
     */
    private JWork work;
    //打卡成功提示
    private ApplicationDialog mClockSuccessDialog;
    /**
     * Jobs returned by the presenter, kept for the history picker; may be null.
     */
    private List<JWork> workList;
    /**
     * The day whose clocks are shown, formatted by DateUtils.yyyyMMddSdf. Code joins it with a
     * space to the sign-in and sign-out time strings and parses the result with
     * DateUtils.yyyyMMddHHmmssSdf.
     */
    private String showDate;
    //历史考勤选择对话框
    private ApplicationDialog mChooseHistoryAttendanceDialog;

    /**
     * Rules for the active job: sign-in and sign-out times, sign point and range, month totals,
     * and a list of clock records. It is null when there is no active job.
     */
    private JWorkAttendanceInfo attendanceInfo;
    /**
     * The fix that clock() sends. startLocation overwrites it on every fix, either with the fix or
     * with null.
     */
    private AMapLocation location;

    /**
     * Fills the header from UserUtils and sets showDate to today. Both live clock labels get the
     * current hh:mm, which event() then keeps updated. Every clickable view shares the onClick
     * listener.
     */
    @Override
    protected void initView() {
        Glide.with(this).load("https://files.example/user/file/view/" + UserUtils.getInstance().getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray).into(binding.avatar);
        binding.nickname.setText(UserUtils.getInstance().getNickname());
        Date date = new Date();
        showDate = DateUtils.yyyyMMddSdf.format(date);
        // Only the label swaps dashes for slashes; showDate keeps its own format because it is
        // parsed later.
        binding.showDate.setText(showDate.replace("-", "/"));
        binding.currentTime1.setText(DateUtils.hhmmWithColonSdf.format(date));
        binding.currentTime2.setText(DateUtils.hhmmWithColonSdf.format(date));
        binding.clockIn.setOnClickListener(onClick);
        binding.clockOff.setOnClickListener(onClick);
        binding.attendanceHistory.setOnClickListener(onClick);
        binding.statisticsView.setOnClickListener(onClick);
        binding.location1.setOnClickListener(onClick);
        binding.location2.setOnClickListener(onClick);
        binding.chooseDate.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.work_attendance)
                .builder();
    }

    @Override
    protected JWorkAttendancePresenter getPresenter() {
        return new JWorkAttendancePresenter(this);
    }

    /**
     * Registering before the job request lets the sticky subscriber receive the last timer string
     * at once.
     */
    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        mPresenter.selectWorkList();
    }

    /**
     * Any string other than the timer tick name is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String type) {
        if (TextUtils.equals(type, "event_name_system_timer_down")) {
            Date date = new Date();
            binding.currentTime1.setText(DateUtils.hhmmWithColonSdf.format(date));
            binding.currentTime2.setText(DateUtils.hhmmWithColonSdf.format(date));
        }
    }


    /**
     * Shows or hides the history entry by whether any jobs came back. Attendance continues with
     * selectWorkStatistics only for an active job. Otherwise the footer is hidden and the totals
     * are zeroed through onGetWorkAttendanceInfoSuccess(null).
     */
    @Override
    public void onGetWorkListSuccess(List<JWork> list) {
        workList = list;
        if (workList != null && workList.size() > 0) {
            binding.attendanceHistory.setVisibility(View.VISIBLE);
            // Only the first job is considered; a later job with status 0 is not picked here.
            if (workList.get(0).getStatus() == 0) {
                work = workList.get(0);
            }
        } else {
            binding.attendanceHistory.setVisibility(View.GONE);
        }
        // work stays set from any earlier call, so its status and date range are checked again
        // here. Today must lie within the job's start and end dates.
        if (work != null && work.getStatus() == 0 && DateUtils.todayInDateRange(work.getStartDate(), work.getEndDate())) {
            binding.companyName.setVisibility(View.VISIBLE);
            binding.jobName.setText("/" + work.getJobName());
            binding.companyName.setText(work.getCompanyName());
            binding.footerView.setVisibility(View.VISIBLE);
            mPresenter.selectWorkStatistics(work.getCompanyJobId());
        } else {
            dismiss();
            binding.companyName.setVisibility(View.GONE);
            binding.footerView.setVisibility(View.GONE);
            onGetWorkAttendanceInfoSuccess(null);
        }
    }

    /**
     * Stores info and fills the month totals, showing "0" for each one when there are no
     * statistics. Overtime and work time are divided by 60 before formatting, so 90 is shown as
     * 1.5 hours. With info present it shows the sign times and requests the month's clock records;
     * with null it only calls dismiss().
     */
    @Override
    public void onGetWorkAttendanceInfoSuccess(JWorkAttendanceInfo info) {
        attendanceInfo = info;
        JWorkAttendanceMonthStatistics statistics;
        if (info == null || info.getUserSignMonth() == null) {
            statistics = null;
        } else {
            statistics = info.getUserSignMonth();
        }
        binding.lateTimes.setText(statistics == null ? "0" : String.valueOf(statistics.getLater()));
        binding.missCardTimes.setText(statistics == null ? "0" : String.valueOf(statistics.getLack()));
        binding.overTime.setText(getString(R.string.hour_with_blank, statistics == null ? "0" : StringUtils.moneyFormat(statistics.getOverTime() / 60F)));
        binding.totalHour.setText(getString(R.string.hour_with_blank, statistics == null ? "0" : StringUtils.moneyFormat(statistics.getWorkTime() / 60F)));
        binding.totalDay.setText(getString(R.string.day_with_blank, statistics == null ? "0" : String.valueOf(statistics.getWorkDay())));
        if (attendanceInfo != null) {
            try {
                // Sign times are times of day, so showDate is prefixed to make them parseable. A
                // parse failure only logs and leaves the labels as they were, and the records are
                // still requested.
                binding.clockInTime.setText(getString(R.string.office_hours_with_blank, DateUtils.hhmmWithColonSdf.format(DateUtils.yyyyMMddHHmmssSdf.parse(showDate + " " + info.getSignInDate()))));
                binding.clockOffTime.setText(getString(R.string.work_off_time_with_blank, DateUtils.hhmmWithColonSdf.format(DateUtils.yyyyMMddHHmmssSdf.parse(showDate + " " + info.getSignOutDate()))));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // work is set on this path because statistics are only requested for a non-null work.
            mPresenter.selectMonthClockRecord(work.getCompanyJobId());
        } else {
            dismiss();
        }
    }

    /**
     * type is passed to the dialog as its text. Reloading the records makes setClockInfo redraw
     * the cards with the new clock.
     */
    @Override
    public void onClockSuccess(String type) {
        buildClockSuccessDialog(type);
        mPresenter.selectMonthClockRecord(work.getCompanyJobId());
    }

    /**
     * Replaces the stored records rather than adding to them, so a reload after each clock leaves
     * no duplicates. It relies on attendanceInfo having been set first by
     * onGetWorkAttendanceInfoSuccess.
     */
    @Override
    public void onGetMonthClockRecordSuccess(List<JWorkAttendanceClockRecord> list) {
        if (attendanceInfo.getList() == null) {
            attendanceInfo.setList(new ArrayList<JWorkAttendanceClockRecord>());
        } else {
            attendanceInfo.getList().clear();
        }
        if (list != null) {
            attendanceInfo.getList().addAll(list);
        }
        setClockInfo();
    }

    /**
     * Picks the type 1 (clock-in) and type 2 (clock-off) records whose day matches showDate. If
     * several of one type match, the last one in the list wins.
     */
    private void setClockInfo() {
        JWorkAttendanceClockRecord clock1 = null;
        JWorkAttendanceClockRecord clock2 = null;
        if (attendanceInfo != null && attendanceInfo.getList() != null) {
            for (int i = 0; i < attendanceInfo.getList().size(); i++) {
                if (DateUtils.isSameDay(showDate, attendanceInfo.getList().get(i).getDayChar())) {
                    if (attendanceInfo.getList().get(i).getType() == 1) {
                        clock1 = attendanceInfo.getList().get(i);
                    }
                    if (attendanceInfo.getList().get(i).getType() == 2) {
                        clock2 = attendanceInfo.getList().get(i);
                    }
                }
            }
        }
        // For today the cards are live: clock-off is offered only once a clock-in exists, and no
        // late or missed labels are shown.
        if (DateUtils.isToday(showDate)) {
            // With no clock-in yet, only the clock-in button, its current-address row and its
            // relocate button are shown.
            if (clock1 == null) {
                binding.clockInCarTime.setVisibility(View.GONE);
                binding.clockInMissCard.setVisibility(View.GONE);
                binding.clockInAddressView.setVisibility(View.GONE);
                binding.clockIn.setVisibility(View.VISIBLE);
                binding.currentAddress1.setVisibility(View.VISIBLE);
                binding.location1.setVisibility(View.VISIBLE);
                binding.clockOffCarTime.setVisibility(View.GONE);
                binding.clockOffMissCard.setVisibility(View.GONE);
                binding.clockOffAddressView.setVisibility(View.GONE);
                binding.clockOff.setVisibility(View.GONE);
                binding.currentAddress2.setVisibility(View.GONE);
                binding.location2.setVisibility(View.GONE);
            } else {
                binding.clockInCarTime.setVisibility(View.VISIBLE);
                try {
                    binding.clockInCarTime.setText(getString(R.string.clock_time_with_blank, DateUtils.hhmmWithColonSdf.format(DateUtils.yyyyMMddHHmmssSdf.parse(clock1.getCreateDate()))));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                binding.clockInMissCard.setVisibility(View.GONE);
                binding.clockInAddressView.setVisibility(View.VISIBLE);
                binding.clockInAddress.setText(clock1.getSignAddress());
                // INVISIBLE rather than GONE keeps the clock-in button's space in the layout.
                binding.clockIn.setVisibility(View.INVISIBLE);
                binding.currentAddress1.setVisibility(View.GONE);
                binding.location1.setVisibility(View.GONE);
                if (clock2 == null) {
                    binding.clockOffCarTime.setVisibility(View.GONE);
                    binding.clockOffMissCard.setVisibility(View.GONE);
                    binding.clockOffAddressView.setVisibility(View.GONE);
                    binding.clockOff.setVisibility(View.VISIBLE);
                    binding.currentAddress2.setVisibility(View.VISIBLE);
                    binding.location2.setVisibility(View.VISIBLE);
                } else {
                    binding.clockOffCarTime.setVisibility(View.VISIBLE);
                    try {
                        binding.clockOffCarTime.setText(getString(R.string.clock_time_with_blank, DateUtils.hhmmWithColonSdf.format(DateUtils.yyyyMMddHHmmssSdf.parse(clock2.getCreateDate()))));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    binding.clockOffMissCard.setVisibility(View.GONE);
                    binding.clockOffAddressView.setVisibility(View.VISIBLE);
                    binding.clockOffAddress.setText(clock2.getSignAddress());
                    binding.clockOff.setVisibility(View.GONE);
                    binding.currentAddress2.setVisibility(View.GONE);
                    binding.location2.setVisibility(View.GONE);
                }
            }
            // A new fix is started on every redraw of today, including after a clock and after
            // choosing today in the date picker.
            startLocation();
        } else {
            // Any other day is read-only, so every button and live-location row is hidden.
            binding.clockIn.setVisibility(View.INVISIBLE);
            binding.currentAddress1.setVisibility(View.GONE);
            binding.location1.setVisibility(View.GONE);
            binding.clockOff.setVisibility(View.GONE);
            binding.currentAddress2.setVisibility(View.GONE);
            binding.location2.setVisibility(View.GONE);
            if (clock1 != null) {
                binding.clockInCarTime.setVisibility(View.VISIBLE);
                try {
                    binding.clockInCarTime.setText(getString(R.string.clock_time_with_blank, DateUtils.hhmmWithColonSdf.format(DateUtils.yyyyMMddHHmmssSdf.parse(clock1.getCreateDate()))));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //设置上班打卡误卡信息
                try {
                    // The clock-in is late only if it is strictly after showDate plus the sign-in
                    // time. With sign-in 09:00:00, a clock at 09:00:01 shows late but one at
                    // exactly 09:00:00 does not.
                    Calendar clock1Calendar = Calendar.getInstance();
                    clock1Calendar.setTime(DateUtils.yyyyMMddHHmmssSdf.parse(clock1.getCreateDate()));
                    Calendar signCalendar = Calendar.getInstance();
                    signCalendar.setTime(DateUtils.yyyyMMddHHmmssSdf.parse(showDate + " " + attendanceInfo.getSignInDate()));
                    if (clock1Calendar.after(signCalendar)) {
                        binding.clockInMissCard.setVisibility(View.VISIBLE);
                        binding.clockInMissCard.setText(R.string.late);
                    } else {
                        binding.clockInMissCard.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    binding.clockInMissCard.setVisibility(View.GONE);
                }
                binding.clockInAddressView.setVisibility(View.VISIBLE);
                binding.clockInAddress.setText(clock1.getSignAddress());
            } else {
                binding.clockInCarTime.setVisibility(View.GONE);
                // A missing clock-in is flagged only for days inside the job's start and end
                // range; other days show nothing.
                if (work != null && DateUtils.dateInDateRange(showDate, work.getStartDate(), work.getEndDate())) {
                    binding.clockInMissCard.setVisibility(View.VISIBLE);
                    binding.clockInMissCard.setText(R.string.miss_card);
                } else {
                    binding.clockInMissCard.setVisibility(View.GONE);
                }
                binding.clockInAddressView.setVisibility(View.GONE);
            }

            if (clock2 != null) {
                binding.clockOffCarTime.setVisibility(View.VISIBLE);
                try {
                    binding.clockOffCarTime.setText(getString(R.string.clock_time_with_blank, DateUtils.hhmmWithColonSdf.format(DateUtils.yyyyMMddHHmmssSdf.parse(clock2.getCreateDate()))));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    // The clock-off is early only if the sign-out time is strictly after it. With
                    // sign-out 18:00:00, a clock at 17:59:59 shows leave early but one at exactly
                    // 18:00:00 does not.
                    Calendar clock2Calendar = Calendar.getInstance();
                    clock2Calendar.setTime(DateUtils.yyyyMMddHHmmssSdf.parse(clock2.getCreateDate()));
                    Calendar signCalendar = Calendar.getInstance();
                    signCalendar.setTime(DateUtils.yyyyMMddHHmmssSdf.parse(showDate + " " + attendanceInfo.getSignOutDate()));
                    if (signCalendar.after(clock2Calendar)) {
                        binding.clockOffMissCard.setVisibility(View.VISIBLE);
                        binding.clockOffMissCard.setText(R.string.leave_early);
                    } else {
                        binding.clockOffMissCard.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    binding.clockOffMissCard.setVisibility(View.GONE);
                }
                binding.clockOffAddressView.setVisibility(View.VISIBLE);
                binding.clockOffAddress.setText(clock2.getSignAddress());
            } else {
                binding.clockOffCarTime.setVisibility(View.GONE);
                // Uses the same range rule as the clock-in card above.
                if (work != null && DateUtils.dateInDateRange(showDate, work.getStartDate(), work.getEndDate())) {
                    binding.clockOffMissCard.setVisibility(View.VISIBLE);
                    binding.clockOffMissCard.setText(R.string.miss_card);
                } else {
                    binding.clockOffMissCard.setVisibility(View.GONE);
                }
                binding.clockOffAddressView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends type 1 for clock-in or 2 for clock-off, with the company and job ids, the fix's
     * coordinates and its POI name as the sign address. The presenter answers through
     * onClockSuccess.
     */
    private void clock(int type) {
        if (work == null) {
            return;
        }
        // location is assigned only by an in-range fix in startLocation, so a null here means the
        // latest fix is not inside the sign range.
        if (location == null) {
            showToast(R.string.please_repositioning);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", work.getCompanyId());
        map.put("companyJobId", work.getCompanyJobId());
        map.put("lat", location.getLatitude());
        map.put("lng", location.getLongitude());
        map.put("signAddress", location.getPoiName());
        map.put("type", type);
        mPresenter.clock(map);
    }

    /**
     * Asks LocationUtils for a fix. Both address labels then show in-range or out-of-range text
     * plus the POI name. Because each fix overwrites location, moving out of range after an
     * in-range fix blocks clocking again.
     */
    private void startLocation() {
        LocationUtils.initLocation(this, true, location -> {
            // A failed fix arrives as null (the other callers check it): it changes nothing, and
            // clock() then asks to locate again.
            if (location == null) {
                return;
            }
            // The range check is inclusive: a distance equal to signRange counts as inside. A null
            // attendanceInfo counts as out of range.
            if (attendanceInfo != null && LocationUtils.getDistance(new DPoint(attendanceInfo.getLat(), attendanceInfo.getLng()), new DPoint(location.getLatitude(), location.getLongitude())) <= attendanceInfo.getSignRange()) {
                JWorkAttendanceActivity.this.location = location;
                binding.currentAddress1.setText(getString(R.string.in_work_attendance_range) + "：" + location.getPoiName());
                binding.currentAddress2.setText(getString(R.string.in_work_attendance_range) + "：" + location.getPoiName());
            } else {
                JWorkAttendanceActivity.this.location = null;
                binding.currentAddress1.setText(getString(R.string.off_work_attendance_range) + "：" + location.getPoiName());
                binding.currentAddress2.setText(getString(R.string.off_work_attendance_range) + "：" + location.getPoiName());
            }
        });
    }

    /**
     * The local binding shadows the activity's binding field, so only the dialog layout is touched
     * here. The dialog is 300dp square, cannot be cancelled and closes itself after 2000 ms. Its
     * dismiss listener then chains to buildClockTipDialog.
     */
    private void buildClockSuccessDialog(String type) {
        JAttendanceClockSuccessDialogBinding binding = JAttendanceClockSuccessDialogBinding.inflate(getLayoutInflater());
        binding.clockTip.setText(getString(R.string.clock_success_tip_with_blank, DateUtils.hhmmWithColonSdf.format(new Date()), type));
        // The delayed task reads mClockSuccessDialog when it runs, which is after the assignment
        // below.
        binding.clockTip.postDelayed(() -> mClockSuccessDialog.dismiss(), 2000);
        mClockSuccessDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(DisplayUtils.dp2px(300F), DisplayUtils.dp2px(300F))
                .setCancelAble(false)
                .setOnDismissListener(dialog -> buildClockTipDialog())
                .show();
    }

    /**
     * Shows a one-button reminder only when the device calendar is on the first day of the month.
     */
    private void buildClockTipDialog() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (day != 1) {
            return;
        }
        SingleButtonConfirmDialog.build(this, getString(R.string.clock_tip_on_month_first_day), getString(R.string.confirm), true, null);
    }

    /**
     * Shared by every clickable view set up in initView and dispatched by view id.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.attendanceHistory:
                    buildChooseHistoryAttendanceDialog();
                    break;
                case R.id.chooseDate:
                    // Picking a date only redraws from the records already held in attendanceInfo;
                    // no new request is made.
                    CalendarDateChooseDialog.buildChooseDateDialog(JWorkAttendanceActivity.this, date -> {
                        showDate = date;
                        binding.showDate.setText(showDate);
                        setClockInfo();
                    });
                    break;
                case R.id.clockIn:
                    clock(1);
                    break;
                case R.id.clockOff:
                    clock(2);
                    break;
                case R.id.location1:
                case R.id.location2:
                    startLocation();
                    break;
                case R.id.statisticsView:
                    // Without an active job the tap is ignored.
                    if (work == null) {
                        return;
                    }
                    JWorkAttendanceStatisticsActivity.goIntent(JWorkAttendanceActivity.this, work);
                    break;
            }
        }
    };

    /**
     * 选择查看历史打卡记录
     */
    private void buildChooseHistoryAttendanceDialog() {
        // Lists every loaded job, not only the active one, in a bottom sheet 320dp tall. Tapping a
        // job closes the sheet and opens the calendar activity for it.
        JPickerHistoryAttendanceBinding binding = JPickerHistoryAttendanceBinding.inflate(getLayoutInflater());
        binding.companyRv.setLayoutManager(new LinearLayoutManager(this));
        WorkListAdapter adapter = new WorkListAdapter();
        if (workList != null) {
            adapter.addData(workList);
        }
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // mChooseHistoryAttendanceDialog is assigned at the end of this method, before any tap
            // can arrive.
            mChooseHistoryAttendanceDialog.dismiss();
            JWorkAttendanceCalendarActivity.goIntent(JWorkAttendanceActivity.this, adapter.getItem(position));
        });
        binding.companyRv.setAdapter(adapter);
        binding.companyRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7F))
                .lastLineVisible(true)
                .create());
        mChooseHistoryAttendanceDialog = new ApplicationDialog.Builder(this)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(320F))
                .fromBottom(true)
                .show();
    }
}
