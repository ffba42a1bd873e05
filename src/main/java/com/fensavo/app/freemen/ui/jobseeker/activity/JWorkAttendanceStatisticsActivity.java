/*
 * Shows one job's attendance summary for a week or a month, with five collapsible sections: total
 * hours, days worked, late, left early and missed clock-ins. Dates flow in one direction: the
 * period controls change weekDate or monthDate, setWeekStartAndEndDate or setMonthStartAndEndDate
 * turn that into startDate and endDate, and selectAttendanceStatistics sends those with the job id
 * to the presenter. The presenter's reply arrives in onGetWorkAttendanceStatisticsSuccess, which
 * rebuilds all five lists and their headline totals. Header clicks expand or collapse a section,
 * but only when its adapter holds rows, so the adapters' item counts are state shared between the
 * callback and the click listener.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JWork;
import com.fensavo.app.freemen.bean.JWorkAttendanceStatistics;
import com.fensavo.app.freemen.bean.JWorkAttendanceStatisticsDate;
import com.fensavo.app.freemen.databinding.JWorkAttendanceStatisticsActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJWorkAttendanceStatisticsView;
import com.fensavo.app.freemen.ui.jobseeker.adapter.WorkAttendanceStatisticsAdapter;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JWorkAttendanceStatisticsPresenter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤统计（按周或按月）
 */
public class JWorkAttendanceStatisticsActivity extends BaseActivity<JWorkAttendanceStatisticsActivityBinding, JWorkAttendanceStatisticsPresenter> implements IJWorkAttendanceStatisticsView {

    /**
     * Intent key written by goIntent and read back by getIntentData; both sides must use this same
     * constant.
     */
    private static final String EXTRA_WORK = "extra_work";

    /**
     * Read once from the intent; supplies the company job id for every request and the job and
     * company names in the header.
     */
    private JWork work;
    /**
     * weekDate and monthDate are independent anchors for the two modes, so switching modes resumes
     * each where it was left; startDate and endDate hold the range last computed and are what
     * every request sends.
     */
    private Date weekDate, monthDate, startDate, endDate;
    /**
     * One adapter per section; all five are refilled on each successful reply, and their item
     * counts decide whether a header click may toggle its section.
     */
    private WorkAttendanceStatisticsAdapter mWorkTotalHourAdapter, mWorkTotalDayAdapter, mWorkLateDayAdapter,
            mWorkEarlyDayAdapter, mMissCardDayAdapter;

    /**
     * Passes the job as a Serializable extra, so JWork must stay serializable for this screen to
     * open.
     */
    public static void goIntent(Context context, JWork work) {
        Intent intent = new Intent(context, JWorkAttendanceStatisticsActivity.class);
        intent.putExtra(EXTRA_WORK, work);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // The cast relies on goIntent having stored a JWork under EXTRA_WORK; any other caller
        // must do the same.
        work = (JWork) getIntent().getSerializableExtra(EXTRA_WORK);
        // Without a job there is no id to query, so the screen shows a message, closes and reports
        // false instead of continuing setup.
        if (work == null) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        // Only when a job is present is the decision left to the base class.
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Week is checked before the listener is attached, so this does not start a fetch; the
        // first fetch comes from loadData.
        binding.week.setChecked(true);
        // Switching modes recomputes the range from that mode's own anchor date and fetches again
        // immediately.
        binding.dateType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.week:
                    setWeekStartAndEndDate();
                    break;
                case R.id.month:
                    setMonthStartAndEndDate();
                    break;
                default:
                    break;
            }
        });

        // Avatar is loaded with Glide from the current user's avatar id, with a grey launcher icon
        // shown until it loads or if it fails.
        Glide.with(this)
                .load("https://freemen.example/user/file/view/" + UserUtils.getInstance().getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into(binding.avatar);
        binding.nickname.setText(UserUtils.getInstance().getNickname());
        // The leading slash separates the job name from the nickname shown next to it.
        binding.jobName.setText("/" + work.getJobName());
        binding.companyName.setText(work.getCompanyName());

        // Each of the five sections is set up the same way: a vertical list, its own adapter and a
        // thin grey divider of 0.6 dp.
        binding.totalWorkRv.setLayoutManager(new LinearLayoutManager(this));
        mWorkTotalHourAdapter = new WorkAttendanceStatisticsAdapter();
        binding.totalWorkRv.setAdapter(mWorkTotalHourAdapter);
        binding.totalWorkRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this,R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.6f))
                .create());

        binding.workDayRv.setLayoutManager(new LinearLayoutManager(this));
        mWorkTotalDayAdapter = new WorkAttendanceStatisticsAdapter();
        binding.workDayRv.setAdapter(mWorkTotalDayAdapter);
        binding.workDayRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this,R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.6f))
                .create());


        binding.lateDayRv.setLayoutManager(new LinearLayoutManager(this));
        mWorkLateDayAdapter = new WorkAttendanceStatisticsAdapter();
        binding.lateDayRv.setAdapter(mWorkLateDayAdapter);
        binding.lateDayRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this,R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.6f))
                .create());

        binding.leaveEarlyRv.setLayoutManager(new LinearLayoutManager(this));
        mWorkEarlyDayAdapter = new WorkAttendanceStatisticsAdapter();
        binding.leaveEarlyRv.setAdapter(mWorkEarlyDayAdapter);
        binding.leaveEarlyRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this,R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.6f))
                .create());

        binding.missCardRv.setLayoutManager(new LinearLayoutManager(this));
        mMissCardDayAdapter = new WorkAttendanceStatisticsAdapter();
        binding.missCardRv.setAdapter(mMissCardDayAdapter);
        binding.missCardRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this,R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.6f))
                .create());

        // All period and section-header clicks go through one debounced listener, so quick
        // repeated taps are not each handled.
        binding.dateLess.setOnClickListener(onClick);
        binding.dateAdd.setOnClickListener(onClick);
        binding.attendanceMonth.setOnClickListener(onClick);
        binding.workTotalTitleView.setOnClickListener(onClick);
        binding.workDayTitleView.setOnClickListener(onClick);
        binding.lateDayTitleView.setOnClickListener(onClick);
        binding.leaveEarlyTitleView.setOnClickListener(onClick);
        binding.missCardTitleView.setOnClickListener(onClick);
    }

    @Override
    protected JWorkAttendanceStatisticsPresenter getPresenter() {
        // Gives the presenter this activity as its view, which is how the statistics reply reaches
        // onGetWorkAttendanceStatisticsSuccess.
        return new JWorkAttendanceStatisticsPresenter(this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // Sets the screen title and hides the navigation bar's bottom shadow.
        new NavigationBar.Builder(this)
                .setTitle(R.string.statistics)
                .showBottomShadow(View.GONE)
                .builder();
    }

    @Override
    protected void loadData() {
        // Both anchors start at the current moment, so the first week and month shown are the ones
        // containing today.
        weekDate = new Date();
        monthDate = new Date();
        // Starts in week mode to match the radio button checked in initView.
        setWeekStartAndEndDate();
    }

    @Override
    public void onGetWorkAttendanceStatisticsSuccess(JWorkAttendanceStatistics data) {
        // Rows for the hours and days sections come from the same time list, so both sections
        // always have the same number of rows.
        List<JWorkAttendanceStatisticsDate> tempHourData = new ArrayList<>();
        List<JWorkAttendanceStatisticsDate> tempDayData = new ArrayList<>();
        int workTotalTime = 0, workTotalDay = 0;
        // A null reply or a null or empty time list leaves both lists empty and both totals at
        // zero, which then collapses both sections below.
        if (data != null && data.getTime() != null && data.getTime().size() > 0) {
            for (int i = 0; i < data.getTime().size(); i++) {
                // 天数
                workTotalDay++;
                // 工作时长
                workTotalTime += data.getTime().get(i).getTime();

                // hour
                JWorkAttendanceStatisticsDate hourTemp = new JWorkAttendanceStatisticsDate();
                // Row label is the day text followed by the weekday in parentheses; every section
                // formats its rows this way.
                hourTemp.setDate(data.getTime().get(i).getDayChar() + " (" + data.getTime().get(i).getWeekChar() + ")");
                // Each entry's time is in minutes and is shown as hours: 510 becomes 8.5 before
                // moneyFormat formats it.
                hourTemp.setDesc(getString(R.string.hour_with_blank, StringUtils.moneyFormat(data.getTime().get(i).getTime() / 60f)));
                tempHourData.add(hourTemp);

                // day
                JWorkAttendanceStatisticsDate dayTemp = new JWorkAttendanceStatisticsDate();
                dayTemp.setDate(data.getTime().get(i).getDayChar() + " (" + data.getTime().get(i).getWeekChar() + ")");
                // Each entry in the time list counts as exactly one worked day.
                dayTemp.setDesc(getString(R.string.day_with_blank, "1"));
                tempDayData.add(dayTemp);
            }
        }
        // Total hours use the summed minutes; entries of 480 and 510 give 990, shown as 16.5
        // hours.
        binding.workTotal.setText(getString(R.string.hour_with_blank, StringUtils.moneyFormat(workTotalTime / 60f)));
        // Old rows are cleared before adding, so each reply replaces rather than appends to what
        // the previous period showed.
        mWorkTotalHourAdapter.getData().clear();
        mWorkTotalHourAdapter.addData(tempHourData);
        mWorkTotalHourAdapter.notifyDataSetChanged();
        // An empty section is forced closed with its arrow pointing down; a section with rows
        // keeps whatever open or closed state it already had.
        if (mWorkTotalHourAdapter.getItemCount() == 0) {
            binding.totalWorkLine.setVisibility(View.VISIBLE);
            binding.totalWorkView.setVisibility(View.GONE);
            binding.workTotalDirect.setImageResource(R.mipmap.ic_company_choose_city_to_bottom);
        }

        binding.workDay.setText(getString(R.string.day_with_blank, String.valueOf(workTotalDay)));
        mWorkTotalDayAdapter.getData().clear();
        mWorkTotalDayAdapter.addData(tempDayData);
        mWorkTotalDayAdapter.notifyDataSetChanged();
        if (mWorkTotalDayAdapter.getItemCount() == 0) {
            binding.workDayLine.setVisibility(View.VISIBLE);
            binding.workDayView.setVisibility(View.GONE);
            binding.workDayDirect.setImageResource(R.mipmap.ic_company_choose_city_to_bottom);
        }

        // Late totals count entries and sum their minutes: entries of 5 and 12 give 2 times and 17
        // minutes.
        List<JWorkAttendanceStatisticsDate> tempLate = new ArrayList<>();
        int lateDay = 0, lateTime = 0;
        if (data != null && data.getLate() != null && data.getLate().size() > 0) {
            for (int i = 0; i < data.getLate().size(); i++) {
                lateDay++;
                lateTime += data.getLate().get(i).getTime();
                JWorkAttendanceStatisticsDate lateTemp = new JWorkAttendanceStatisticsDate();
                lateTemp.setDate(data.getLate().get(i).getDayChar() + " (" + data.getLate().get(i).getWeekChar() + ")");
                // Each late row shows that day's late minutes.
                lateTemp.setDesc(getString(R.string.late_minute_day_with_blank, String.valueOf(data.getLate().get(i).getTime())));
                tempLate.add(lateTemp);
            }
        }
        binding.lateDay.setText(getString(R.string.late_times_with_blank, String.valueOf(lateDay), String.valueOf(lateTime)));
        mWorkLateDayAdapter.getData().clear();
        mWorkLateDayAdapter.addData(tempLate);
        mWorkLateDayAdapter.notifyDataSetChanged();
        if (mWorkLateDayAdapter.getItemCount() == 0) {
            binding.lateDayLine.setVisibility(View.VISIBLE);
            binding.lateDayView.setVisibility(View.GONE);
            binding.lateDayDirect.setImageResource(R.mipmap.ic_company_choose_city_to_bottom);
        }

        List<JWorkAttendanceStatisticsDate> tempEarly = new ArrayList<>();
        int leaveEarlyDay = 0;
        if (data != null && data.getEarly() != null && data.getEarly().size() > 0) {
            for (int i = 0; i < data.getEarly().size(); i++) {
                leaveEarlyDay++;
                JWorkAttendanceStatisticsDate earlyTemp = new JWorkAttendanceStatisticsDate();
                earlyTemp.setDate(data.getEarly().get(i).getDayChar() + " (" + data.getEarly().get(i).getWeekChar() + ")");
                earlyTemp.setDesc(getString(R.string.leave_early_minute_with_blank, String.valueOf(data.getEarly().get(i).getTime())));
                tempEarly.add(earlyTemp);
            }
        }
        // Leaving early reports only the count of entries; unlike lateness, the minutes are listed
        // per row but not totalled.
        binding.leaveEarly.setText(getString(R.string.times_with_blank, String.valueOf(leaveEarlyDay)));
        mWorkEarlyDayAdapter.getData().clear();
        mWorkEarlyDayAdapter.addData(tempEarly);
        mWorkEarlyDayAdapter.notifyDataSetChanged();
        if (mWorkEarlyDayAdapter.getItemCount() == 0) {
            binding.leaveEarlyLine.setVisibility(View.VISIBLE);
            binding.leaveEarlyView.setVisibility(View.GONE);
            binding.leaveEarlyDirect.setImageResource(R.mipmap.ic_company_choose_city_to_bottom);
        }

        List<JWorkAttendanceStatisticsDate> tempMissCard = new ArrayList<>();
        int missCardDay = 0;
        // Each entry in the missing-record list counts as one missed clock-in and its row reads as
        // one time.
        if (data != null && data.getLack() != null && data.getLack().size() > 0) {
            for (int i = 0; i < data.getLack().size(); i++) {
                missCardDay++;
                JWorkAttendanceStatisticsDate missCardTemp = new JWorkAttendanceStatisticsDate();
                missCardTemp.setDate(data.getLack().get(i).getDayChar() + " (" + data.getLack().get(i).getWeekChar() + ")");
                missCardTemp.setDesc(getString(R.string.times_with_blank, "1"));
                tempMissCard.add(missCardTemp);
            }
        }
        binding.missCard.setText(getString(R.string.times_with_blank, String.valueOf(missCardDay)));
        mMissCardDayAdapter.getData().clear();
        mMissCardDayAdapter.addData(tempMissCard);
        mMissCardDayAdapter.notifyDataSetChanged();
        // This section has no separator line, so collapsing only hides the list and turns the
        // arrow down.
        if (mMissCardDayAdapter.getItemCount() == 0) {
            binding.missCardView.setVisibility(View.GONE);
            binding.missCardDirect.setImageResource(R.mipmap.ic_company_choose_city_to_bottom);
        }
    }

    /**
     * 设置开始和结束时间
     */
    private void setWeekStartAndEndDate() {
        // Range runs from the first to the last day of the week containing weekDate, as computed
        // by DateUtils.
        startDate = DateUtils.getWeekFirstDay(weekDate);
        endDate = DateUtils.getWeekLastDay(weekDate);
        // Week mode shows the range as two slash-separated dates joined by a dash.
        binding.date.setText(DateUtils.yyyyMMddWithSlantSdf.format(startDate) + "-" + DateUtils.yyyyMMddWithSlantSdf.format(endDate));

        selectAttendanceStatistics();
    }

    /**
     * 设置开始和结束时间
     */
    private void setMonthStartAndEndDate() {
        // Range covers the whole month containing monthDate.
        startDate = DateUtils.getMonthFirstDay(monthDate);
        endDate = DateUtils.getMonthLastDay(monthDate);
        // Month mode shows only the year and month, formatted from the start date.
        binding.date.setText(DateUtils.yyyyMMSdf.format(startDate));

        selectAttendanceStatistics();
    }

    /**
     * 根据时间获取考勤统计
     */
    private void selectAttendanceStatistics() {
        // Request parameters are all strings; the dates are sent in yyyyMMdd form regardless of
        // how they are shown.
        Map<String, String> params = new HashMap<>();
        params.put("companyJobId", String.valueOf(work.getCompanyJobId()));
        // startDate and endDate must already be set by one of the two range methods, which both
        // call this last.
        params.put("startDate", DateUtils.yyyyMMddSdf.format(startDate));
        params.put("endDate", DateUtils.yyyyMMddSdf.format(endDate));
        mPresenter.selectAttendanceStatistics(params);
    }

    /**
     * Handles period navigation, opening the calendar and toggling the five sections, switching on
     * the clicked view's id.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.dateLess:
                    if (binding.dateType.getCheckedRadioButtonId() == R.id.week) {
                        // Moves the week anchor back by 7 × 24 × 3600 × 1000 = 604,800,000 ms,
                        // which still fits in an int; weekDate is changed in place, not replaced.
                        weekDate.setTime(weekDate.getTime() - 7 * 24 * 3600 * 1000);
                        setWeekStartAndEndDate();
                    } else {
                        // Month mode steps to the first day of the previous month rather than
                        // subtracting a fixed span, since months differ in length.
                        monthDate = DateUtils.getPreviousMonthFirstDay(monthDate);
                        setMonthStartAndEndDate();
                    }
                    break;

                case R.id.dateAdd:
                    if (binding.dateType.getCheckedRadioButtonId() == R.id.week) {
                        // Same fixed seven-day step forward; the week bounds are then recomputed
                        // from the moved anchor.
                        weekDate.setTime(weekDate.getTime() + 7 * 24 * 3600 * 1000);
                        setWeekStartAndEndDate();
                    } else {
                        // Stepping by first day of month keeps the anchor valid whatever day it
                        // started on.
                        monthDate = DateUtils.getNextMonthFirstDay(monthDate);
                        setMonthStartAndEndDate();
                    }
                    break;

                case R.id.attendanceMonth:
                    // Opens the calendar view for the same job; this screen's period is not passed
                    // along.
                    JWorkAttendanceCalendarActivity.goIntent(JWorkAttendanceStatisticsActivity.this, work);
                    break;

                case R.id.workTotalTitleView:
                    // A section without rows cannot be expanded, which keeps the collapsed state
                    // set by the reply handler.
                    if (mWorkTotalHourAdapter.getItemCount() == 0) return;
                    // Toggle hides or shows the list, shows the separator line only while
                    // collapsed, and points the arrow down when closed and up when open.
                    if (binding.totalWorkView.getVisibility() == View.VISIBLE) {
                        binding.totalWorkLine.setVisibility(View.VISIBLE);
                        binding.totalWorkView.setVisibility(View.GONE);
                        binding.workTotalDirect.setImageResource(R.mipmap.ic_company_choose_city_to_bottom);
                    } else {
                        binding.totalWorkLine.setVisibility(View.GONE);
                        binding.totalWorkView.setVisibility(View.VISIBLE);
                        binding.workTotalDirect.setImageResource(R.mipmap.ic_company_choose_city_to_top);
                    }
                    break;
                case R.id.workDayTitleView:
                    if (mWorkTotalDayAdapter.getItemCount() == 0) return;
                    if (binding.workDayView.getVisibility() == View.VISIBLE) {
                        binding.workDayLine.setVisibility(View.VISIBLE);
                        binding.workDayView.setVisibility(View.GONE);
                        binding.workDayDirect.setImageResource(R.mipmap.ic_company_choose_city_to_bottom);
                    } else {
                        binding.workDayLine.setVisibility(View.GONE);
                        binding.workDayView.setVisibility(View.VISIBLE);
                        binding.workDayDirect.setImageResource(R.mipmap.ic_company_choose_city_to_top);
                    }
                    break;
                case R.id.lateDayTitleView:
                    if (mWorkLateDayAdapter.getItemCount() == 0) return;
                    if (binding.lateDayView.getVisibility() == View.VISIBLE) {
                        binding.lateDayLine.setVisibility(View.VISIBLE);
                        binding.lateDayView.setVisibility(View.GONE);
                        binding.lateDayDirect.setImageResource(R.mipmap.ic_company_choose_city_to_bottom);
                    } else {
                        binding.lateDayLine.setVisibility(View.GONE);
                        binding.lateDayView.setVisibility(View.VISIBLE);
                        binding.lateDayDirect.setImageResource(R.mipmap.ic_company_choose_city_to_top);
                    }
                    break;
                case R.id.leaveEarlyTitleView:
                    if (mWorkEarlyDayAdapter.getItemCount() == 0) return;
                    if (binding.leaveEarlyView.getVisibility() == View.VISIBLE) {
                        binding.leaveEarlyLine.setVisibility(View.VISIBLE);
                        binding.leaveEarlyView.setVisibility(View.GONE);
                        binding.leaveEarlyDirect.setImageResource(R.mipmap.ic_company_choose_city_to_bottom);
                    } else {
                        binding.leaveEarlyLine.setVisibility(View.GONE);
                        binding.leaveEarlyView.setVisibility(View.VISIBLE);
                        binding.leaveEarlyDirect.setImageResource(R.mipmap.ic_company_choose_city_to_top);
                    }
                    break;
                case R.id.missCardTitleView:
                    // The missed clock-in section toggles just its list and arrow, matching its
                    // collapse in the reply handler.
                    if (mMissCardDayAdapter.getItemCount() == 0) return;
                    if (binding.missCardView.getVisibility() == View.VISIBLE) {
                        binding.missCardView.setVisibility(View.GONE);
                        binding.missCardDirect.setImageResource(R.mipmap.ic_company_choose_city_to_bottom);
                    } else {
                        binding.missCardView.setVisibility(View.VISIBLE);
                        binding.missCardDirect.setImageResource(R.mipmap.ic_company_choose_city_to_top);
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
