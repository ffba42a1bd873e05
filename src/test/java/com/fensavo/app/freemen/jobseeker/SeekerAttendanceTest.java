/*
 * Tests for a seeker who has accepted an offer and clocks in and off at the company's place, then
 * reads the day's records, the calendar and the statistics. `onJob` sets up the deal and the
 * accepted offer through the server. `clockedOn` adds one clock-in and one clock-off, then sets
 * their times to 09:10 and 17:30. The device position comes from the `freemen.location` system
 * property, and the date zone is set by `useZone`. `clearLocation` resets both after each test so
 * that neither carries over.
 */
package com.fensavo.app.freemen.jobseeker;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.jobseeker.activity.JWorkAttendanceActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JWorkAttendanceCalendarActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JWorkAttendanceStatisticsActivity;
import com.fensavo.app.freemen.utils.DateUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

import freemen.server.SeekerClockTimes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seeker on the job clocks in and off at the company's place, and reads the records and statistics. */
@RunWith(RobolectricTestRunner.class)
public class SeekerAttendanceTest extends SeekerDealBase {

    /**
     * The value is latitude, longitude, city and address separated by commas, with the company's
     * own place as the address; the Beijing value below has the same form.
     */
    private static final String NEAR = "31.2310,121.4740,上海市," + PLACE;

    /**
     * The machine's zone is read when the class loads, before any test changes it, so
     * `clearLocation` can put it back.
     */
    private static final TimeZone MACHINE_ZONE = TimeZone.getDefault();

    @After
    public void clearLocation() throws Exception {
        System.clearProperty("freemen.location");
        useZone(MACHINE_ZONE);
    }

    /** Sets the clock's zone for the app, the server and DateUtils' formats, which keep the zone they were made in. */
    private static void useZone(TimeZone zone) throws Exception {
        TimeZone.setDefault(zone);
        // `getFields` returns only public fields, and `get(null)` reads them as static ones; only
        // those holding a SimpleDateFormat have their zone changed.
        for (Field field : DateUtils.class.getFields()) {
            if (field.get(null) instanceof SimpleDateFormat) {
                ((SimpleDateFormat) field.get(null)).setTimeZone(zone);
            }
        }
    }

    /** A deal whose offer (joining today) the seeker has accepted, paying social security himself. */
    private static Deal onJob(String n) throws Exception {
        Deal d = deal(n);
        // The offer id returned here is needed to accept that same offer in the next call.
        int id = offer(d, today() + " 23:59:00");
        call("user/popup/saveOffer", d.seeker, Map.of("fundValue", "0", "socialSecurityId", 2, "socialSecurityType", 1,
                "userOfferId", id, "status", 1));
        return d;
    }

    /** The seeker clocks in and off through the server's path, then the records are set to day 09:10 and 17:30. */
    private static void clockedOn(Deal d, String day) throws Exception {
        // Type 1 is sent before type 2, so the clock-in is stored before the clock-off, as the
        // records list expects.
        for (int type = 1; type <= 2; type++) {
            call("user/sign/in", d.seeker, Map.of("companyId", d.companyId, "companyJobId", d.jobId, "lat", LAT,
                    "lng", LNG, "signAddress", PLACE, "type", type));
        }
        SeekerClockTimes.at(server, d.seekerId, d.jobId, day, "09:10:00", "17:30:00");
    }

    private static JWorkAttendanceActivity clockScreen() throws Exception {
        // Building the activity with no intent opens the clock screen for the seeker's current
        // job; the two-second wait lets the job and location loads finish.
        JWorkAttendanceActivity screen = Robolectric.buildActivity(JWorkAttendanceActivity.class).setup().get();
        idle(Duration.ofSeconds(2));
        return screen;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void clockInAndOffInsideTheCompanysRange() throws Exception {
        Deal d = onJob("11");
        System.setProperty("freemen.location", NEAR);
        JWorkAttendanceActivity screen = clockScreen();
        assertEquals("第12测试科技有限公司11", text(screen, R.id.companyName));
        // The shift starts at 09:00, which is what makes the 09:10 clock-ins used later count as
        // late.
        assertEquals("上班时间 09:00", text(screen, R.id.clockInTime));
        assertEquals("已进入考勤范围：" + PLACE, text(screen, R.id.currentAddress1));

        onScreen(screen.findViewById(R.id.clockIn)).performClick();
        idle(Duration.ofSeconds(1));
        // The result dialog appears while the app waits; its tip is checked before the longer wait
        // that lets the records reload.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.clockTip)).getText().toString().endsWith("打卡成功"));
        idle(Duration.ofSeconds(3));
        // `substring(0, 7)` of today's date gives the year-month prefix the sign list is filtered
        // by.
        JsonObject in = first(call("user/sign/getSignList?companyJobId=" + d.jobId + "&monthChar=" + today().substring(0, 7), d.seeker, null));
        assertEquals(PLACE, in.get("signAddress").getAsString());
        // `substring(11, 16)` takes HH:mm from a "yyyy-MM-dd HH:mm:ss" time, so the screen must
        // show the server's own clock-in minute.
        assertEquals("打卡时间 " + in.get("createDate").getAsString().substring(11, 16), text(screen, R.id.clockInCarTime));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clockOff).getVisibility());

        onScreen(screen.findViewById(R.id.clockOff)).performClick();
        idle(Duration.ofSeconds(4));
        JsonArray records = call("user/sign/getSignList?companyJobId=" + d.jobId + "&monthChar=" + today().substring(0, 7), d.seeker, null)
                .getAsJsonArray();
        assertEquals(2, records.size());
        assertEquals(2, records.get(1).getAsJsonObject().get("type").getAsInt());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clockOffCarTime).getVisibility());
        // Once clocked off, the button is hidden and the clock-off time is shown in its place.
        assertEquals(View.GONE, screen.findViewById(R.id.clockOff).getVisibility());
    }

    @Test
    public void noClockOutsideTheRangeOrWithoutAPosition() throws Exception {
        Deal d = onJob("15");
        System.setProperty("freemen.location", NEAR);
        JWorkAttendanceActivity screen = clockScreen();
        // a fix outside the range after one inside it
        System.setProperty("freemen.location", "39.9042,116.4074,北京市,北京市东城区东长安街1号");
        onScreen(screen.findViewById(R.id.location1)).performClick();
        idle(Duration.ofSeconds(3));
        // A second position fix replaces the first, so the screen now reports the Beijing address
        // as outside the range.
        assertEquals("不在考勤范围内：北京市东城区东长安街1号", text(screen, R.id.currentAddress1));
        onScreen(screen.findViewById(R.id.clockIn)).performClick();
        // The toast is read straight after the tap with no wait, so it must be raised during the
        // click itself.
        assertEquals("请重新定位", ShadowToast.getTextOfLatestToast());

        System.clearProperty("freemen.location");
        onScreen(screen.findViewById(R.id.location1)).performClick();
        idle(Duration.ofSeconds(3));
        // The toasts are cleared so the earlier identical "please locate again" toast cannot pass
        // this check.
        ShadowToast.reset();
        onScreen(screen.findViewById(R.id.clockIn)).performClick();
        assertEquals("请重新定位", ShadowToast.getTextOfLatestToast());
        // Neither refused tap reached the server, so the month's list is still empty.
        assertEquals(0, call("user/sign/getSignList?companyJobId=" + d.jobId + "&monthChar=" + today().substring(0, 7), d.seeker, null)
                .getAsJsonArray().size());
    }

    @Test
    public void anotherDaysRecordShowsItsLateAndEarlyMarks() throws Exception {
        // The picker offers this month's days up to today, so the day runs in a zone where today is not the 1st
        // (GMT-12 and GMT+14 are 26 hours apart, so never both on the 1st).
        TimeZone zone = TimeZone.getTimeZone("GMT-12:00");
        // If today is the 1st in GMT-12, the ternary chooses GMT+14; this runs before the deal is
        // made, so every later date uses the chosen zone.
        useZone(Calendar.getInstance(zone).get(Calendar.DAY_OF_MONTH) > 1 ? zone : TimeZone.getTimeZone("GMT+14:00"));
        Deal d = onJob("12");
        clockedOn(d, day(-1));
        System.setProperty("freemen.location", NEAR);
        JWorkAttendanceActivity screen = clockScreen();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clockIn).getVisibility());

        onScreen(screen.findViewById(R.id.chooseDate)).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // `Calendar.getInstance` uses the default zone that `useZone` set, so "yesterday" here is
        // the same day as `day(-1)`.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        ((CalendarView) picker.findViewById(R.id.calendarView)).scrollToCalendar(yesterday.get(Calendar.YEAR),
                yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DATE));
        onScreen(picker.findViewById(R.id.confirm)).performClick();
        idle(Duration.ofMillis(500));

        assertEquals("打卡时间 09:10", text(screen, R.id.clockInCarTime));
        assertEquals("迟到", text(screen, R.id.clockInMissCard));
        assertEquals("打卡时间 17:30", text(screen, R.id.clockOffCarTime));
        assertEquals("早退", text(screen, R.id.clockOffMissCard));
        // On a past day the clock-in button stays in the layout but is made invisible.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.clockIn).getVisibility());
    }

    @Test
    public void theCalendarOfAJobShowsItsDays() throws Exception {
        Deal d = onJob("13");
        clockedOn(d, day(-1));
        JWorkAttendanceActivity screen = clockScreen();
        onScreen(screen.findViewById(R.id.attendanceHistory)).performClick();
        RecyclerView works = ShadowDialog.getLatestDialog().findViewById(R.id.companyRv);
        // Row 0 is the only job this seeker has.
        onScreen(row(works, 0)).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        JWorkAttendanceCalendarActivity calendar = Robolectric.buildActivity(JWorkAttendanceCalendarActivity.class, next).setup().get();
        idle(Duration.ofSeconds(2));

        // The shift runs 09:00–18:00, so 09:10 is late and 17:30 is early.
        assertEquals("班次 09:00-18:00", text(calendar, R.id.classesTip));
        assertEquals("打卡时间 09:10", text(calendar, R.id.clockInCarTime));
        assertEquals("迟到", text(calendar, R.id.clockInMissCard));
        assertEquals(PLACE, text(calendar, R.id.clockInAddress));
        assertEquals("早退", text(calendar, R.id.clockOffMissCard));
    }

    @Test
    public void statisticsAreComputedFromTheClocks() throws Exception {
        Deal d = onJob("14");
        clockedOn(d, today());
        JWorkAttendanceActivity screen = clockScreen();
        // 09:10 to 17:30 is 8 h 20 min, and 500 / 60 = 8.33 hours.
        assertEquals("8.33小时", text(screen, R.id.totalHour));
        assertEquals("1", text(screen, R.id.lateTimes));
        onScreen(screen.findViewById(R.id.statisticsView)).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        JWorkAttendanceStatisticsActivity statistics = Robolectric.buildActivity(JWorkAttendanceStatisticsActivity.class, next).setup().get();
        idle(Duration.ofSeconds(2));

        assertEquals("8.33小时", text(statistics, R.id.workTotal));
        assertEquals("1天", text(statistics, R.id.workDay));
        // The clock-in was at 09:10 against a 09:00 start, so there is one late day of 10 minutes.
        assertEquals("1次，共10分钟", text(statistics, R.id.lateDay));
        assertEquals("1次", text(statistics, R.id.leaveEarly));
        assertEquals("0次", text(statistics, R.id.missCard));

        // Moving back a period gives a range with no clocks: no hours, and no missed clocks
        // either, since the job had not begun.
        onScreen(statistics.findViewById(R.id.dateLess)).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("0小时", text(statistics, R.id.workTotal));
        assertEquals("before the work began nothing is missed", "0次", text(statistics, R.id.missCard));

        onScreen(statistics.findViewById(R.id.month)).performClick();
        idle(Duration.ofSeconds(1));
        // The month button returns to the current month, the year-month prefix of today, where the
        // 8.33 hours are counted again.
        assertEquals(today().substring(0, 7), text(statistics, R.id.date));
        assertEquals("8.33小时", text(statistics, R.id.workTotal));
    }
}
