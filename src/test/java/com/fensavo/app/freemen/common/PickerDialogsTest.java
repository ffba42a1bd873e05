/*
 * Drives shared pickers and confirm dialogs through the screens that open them, checking what the
 * screen then shows and, where the pick is saved, what the server holds afterwards. Each test
 * creates its user with the base class's seeker or recruiter helper and builds the screen with
 * Robolectric. It taps through tap and onScreen, so only views a user could reach are used, and
 * takes the newest dialog from ShadowDialog. Wheels are moved by setting positions directly, and
 * calendar days are tapped by touch events that tapDay places on the month grid. Waits go through
 * idle so the server's answers land before the checks.
 */
package com.fensavo.app.freemen.common;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.common.activity.GuideActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JBasicInfoActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JChatActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobWantEditActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JResumeActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSettingsActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RAttendanceActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.wheelpicker.WheelPicker;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Calendar;

import static com.fensavo.app.freemen.common.SharedScreensTest.open;
import static com.fensavo.app.freemen.common.SharedScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared pickers and confirm dialogs of ui/common/dialog that no other test drives, each opened by a
 * screen that uses it: it shows, takes the user's pick and hands it back to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerDialogsTest extends AppTestBase {

    /** Basic information: the date wheels give the birthday (an age under 18 is refused), the gender sheet the sex. */
    @Test
    public void birthdayAndGenderArePicked() throws Exception {
        // The token is kept to read the saved profile back from the server.
        String token = seeker("15180000010", "日期甲");
        JResumeActivity resume = Robolectric.buildActivity(JResumeActivity.class).setup().get();
        idle(Duration.ofSeconds(1));
        tap(resume.findViewById(R.id.basicInfoEdit));
        JBasicInfoActivity info = open(resume, JBasicInfoActivity.class);

        tap(info.findViewById(R.id.genderView));
        // Female is picked here; the server's record checked at the end has sex 0 for it.
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.female)).performClick();
        assertEquals(info.getString(R.string.female), text(info, R.id.gender));

        tap(info.findViewById(R.id.birthdayView));
        Dialog dates = ShadowDialog.getLatestDialog();
        // Confirming without rolling keeps the wheels on today.
        onScreen(dates.findViewById(R.id.confirm)).performClick();
        assertFalse(dates.isShowing());
        // The field shows the date as yyyy-MM-dd, the form LocalDate.toString gives.
        assertEquals(LocalDate.now().toString(), text(info, R.id.birthday));
        ((TextView) info.findViewById(R.id.wechatAccount)).setText("wx15180000010");
        ((TextView) info.findViewById(R.id.email)).setText("15180000010@mail.cn");
        tap(info.findViewById(R.id.nextStep));
        // A birthday of today means an age of 0, so saving is refused with the under-18 toast.
        assertEquals(info.getString(R.string.youner_than_18), ShadowToast.getTextOfLatestToast());

        tap(info.findViewById(R.id.birthdayView));
        dates = ShadowDialog.getLatestDialog();
        // 28 rows back on the year wheel is 28 years before this one, old enough to pass.
        roll(dates, R.id.year_picker, -28);
        // Month positions are zero-based, so this lands on position 4, May: in October, position
        // 9, it rolls by -5.
        roll(dates, R.id.month_picker, 4 - Calendar.getInstance().get(Calendar.MONTH));
        // Day positions are the day minus one, so this lands on position 19, day 20: on the 3rd,
        // position 2, it rolls by 17.
        roll(dates, R.id.day_picker, 19 - Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + 1);
        onScreen(dates.findViewById(R.id.confirm)).performClick();
        String birthday = (LocalDate.now().getYear() - 28) + "-05-20";
        assertEquals(birthday, text(info, R.id.birthday));
        tap(info.findViewById(R.id.nextStep));
        // Gives the save request time to answer before its toast is read.
        idle(Duration.ofSeconds(1));
        assertEquals(info.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // Reads the profile back from the server to check that the birthday and sex were saved,
        // not only shown.
        JsonObject user = call("user/cv/preview", token, null).getAsJsonObject().getAsJsonObject("user");
        assertEquals(birthday, user.get("birthday").getAsString());
        assertEquals(0, user.get("sex").getAsInt());
    }

    /** Attendance set-up: the admin picks the times of day on the time wheels (hours and minutes). */
    @Test
    public void attendanceTimesArePicked() throws Exception {
        recruiter("15180000011", "时间乙", "第18考勤科技有限公司");
        // Opens the screen in admin mode for the company that recruiter just set up and stored in
        // UserUtils.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RAttendanceActivity.class)
                .putExtra("extra_admin", true).putExtra("extra_company_id", UserUtils.getInstance().getCompanyId());
        RAttendanceActivity attendance = Robolectric.buildActivity(RAttendanceActivity.class, intent).setup().get();
        idle(Duration.ofSeconds(1));
        tap(attendance.findViewById(R.id.startTime));
        Dialog time = ShadowDialog.getLatestDialog();
        ((WheelPicker) time.findViewById(R.id.hour_picker)).setSelectedItemPosition(9, false);
        ((WheelPicker) time.findViewById(R.id.minute_picker)).setSelectedItemPosition(30, false);
        // Confirms hour position 9 and minute position 30; the expected 09:30 holds only if each
        // wheel's position equals its value.
        onScreen(time.findViewById(R.id.confirm)).performClick();
        // The result has hours and minutes only, no seconds.
        assertEquals("09:30", text(attendance, R.id.startTime));

        tap(attendance.findViewById(R.id.endTime));
        time = ShadowDialog.getLatestDialog();
        ((WheelPicker) time.findViewById(R.id.hour_picker)).setSelectedItemPosition(18, false);
        ((WheelPicker) time.findViewById(R.id.minute_picker)).setSelectedItemPosition(0, false);
        onScreen(time.findViewById(R.id.confirm)).performClick();
        // Minute position 0 shows as 00.
        assertEquals("18:00", text(attendance, R.id.endTime));
    }

    /** The want's dates: a start is required; two taps on the calendar make the range, in order whatever the taps'. */
    @Test
    public void wantDatesArePickedAsARange() throws Exception {
        seeker("15180000012", "日期丙");
        JJobWantEditActivity want = Robolectric.buildActivity(JJobWantEditActivity.class).setup().get();
        idle(Duration.ofSeconds(1));
        tap(want.findViewById(R.id.startTimeView));
        // Lets the calendar dialog finish showing before it is used.
        idle(Duration.ofMillis(200));
        Dialog range = ShadowDialog.getLatestDialog();
        onScreen(range.findViewById(R.id.confirm)).performClick();
        assertEquals(want.getString(R.string.please_choose_start_date), ShadowToast.getTextOfLatestToast());
        // The dialog stays open after the refusal.
        assertTrue(range.isShowing());

        // Moves the calendar a year ahead; shown below is built the same way, so tapDay lays out
        // that month.
        onScreen(range.findViewById(R.id.yearAdd)).performClick();
        idle(Duration.ofMillis(200));
        Calendar shown = Calendar.getInstance();
        shown.add(Calendar.YEAR, 1);
        CalendarView calendar = range.findViewById(R.id.calendarView);
        tapDay(calendar, shown, 12);
        // The end is tapped before the start, yet the label below still lists 05 first.
        tapDay(calendar, shown, 5);
        // e.g. month index 2 gives a prefix ending in -03-.
        String month = String.format("%d-%02d-", shown.get(Calendar.YEAR), shown.get(Calendar.MONTH) + 1);
        assertEquals(month + "05~" + month + "12", ((TextView) range.findViewById(R.id.currentChoose)).getText().toString());
        onScreen(range.findViewById(R.id.confirm)).performClick();
        assertFalse(range.isShowing());
        // Confirming passes the two ends to the screen's separate start and end fields.
        assertEquals(month + "05", text(want, R.id.startTime));
        assertEquals(month + "12", text(want, R.id.endTime));
    }

    /** Settings: cancelling the destroy-account dialog keeps the account; confirming deletes it and leads to the guide. */
    @Test
    public void accountIsDestroyedOnlyAfterConfirming() throws Exception {
        String token = seeker("15180000013", "注销丁");
        JSettingsActivity settings = Robolectric.buildActivity(JSettingsActivity.class).setup().get();
        idle(Duration.ofSeconds(1));
        tap(settings.findViewById(R.id.destroyAccount));
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.cancel)).performClick();
        idle(Duration.ofSeconds(1));
        // call throws on any answer but 10200, so this passes only while cancelling has left the
        // token working.
        call("user/cv/preview", token, null);

        tap(settings.findViewById(R.id.destroyAccount));
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.confirm)).performClick();
        idle(Duration.ofSeconds(1));
        // Confirming leads to the guide screen and logs the app out locally.
        assertEquals(GuideActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserUtils.getInstance().isLogin());
        try {
            // After deletion the same token must be refused, which call reports by throwing.
            call("user/cv/preview", token, null);
            fail("the account's token still works");
        } catch (IllegalStateException expected) {
            // the server no longer knows the account
        }
    }

    /** Chat: the greeting input refuses an empty text and adds a new greeting, kept on the server. */
    @Test
    public void greetingIsAddedInTheChat() throws Exception {
        String token = seeker("15180000014", "问候戊");
        // A saved want gives the id the chat screen needs among its extras.
        int wantId = call("user/job/saveJob", token, java.util.Map.of("jobName", "第18号文员", "city", "上海市", "expYear", 1))
                .getAsJsonObject().get("id").getAsInt();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JChatActivity.class)
                .putExtra(JChatActivity.EXTRA_USERNAME, "free_company_18").putExtra(JChatActivity.EXTRA_NICKNAME, "第18号人事")
                .putExtra(JChatActivity.EXTRA_USER_JOB_ID, wantId).putExtra(JChatActivity.EXTRA_COMPANY_JOB_ID, 18)
                .putExtra(JChatActivity.EXTRA_COMPANY_ID, 18).putExtra(JChatActivity.EXTRA_COMPANY_NAME, "第18号公司");
        JChatActivity chat = Robolectric.buildActivity(JChatActivity.class, intent).setup().get();
        idle(Duration.ofSeconds(1));
        // Opens the greetings panel, where the add button is.
        tap(chat.findViewById(R.id.greetings));
        // The panel comes up once the screen releases the list it pinned for the swap (100 ms), as a user sees it.
        idle(Duration.ofMillis(600));
        tap(chat.findViewById(R.id.addGreeting));
        Dialog input = ShadowDialog.getLatestDialog();
        // An empty input is refused with a toast.
        onScreen(input.findViewById(R.id.confirm)).performClick();
        assertEquals(chat.getString(R.string.please_enter_greeting_content), ShadowToast.getTextOfLatestToast());
        ((TextView) input.findViewById(R.id.content)).setText("  第18号您好，期待与您沟通 ");
        // The text has spaces at both ends; the server check looks for it trimmed and in quotes,
        // so an untrimmed save fails it.
        onScreen(input.findViewById(R.id.confirm)).performClick();
        idle(Duration.ofSeconds(1));
        // The dialog closes once the greeting is saved.
        assertFalse(input.isShowing());
        assertTrue(call("user/phrase/list", token, null).toString().contains("\"第18号您好，期待与您沟通\""));
    }

    // ---- helpers ----

    /** Rolls a wheel of the dialog by that many rows from where it stands. */
    private static void roll(Dialog dialog, int wheelId, int rows) {
        WheelPicker wheel = dialog.findViewById(wheelId);
        // rows may be negative, rolling the wheel back.
        wheel.setSelectedItemPosition(wheel.getCurrentItemPosition() + rows, false);
    }

    /** Taps the day of the month the calendar shows, in its grid of weeks starting on Sunday. */
    private static void tapDay(CalendarView calendar, Calendar month, int day) throws Exception {
        // Works on a clone so the caller's Calendar keeps its day.
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Grid cell of the day, counted as the blank cells before day 1 plus the day minus one: a
        // month starting on Wednesday (DAY_OF_WEEK 4) puts day 12 at index 14, which is row 2,
        // column 0.
        int index = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // Takes the week-name bar above the grid as 40 dp high.
        float weekBar = 40 * calendar.getResources().getDisplayMetrics().density;
        float x = (index % 7 + 0.5f) * calendar.getWidth() / 7f;
        // Centre of the cell's row, with six equal rows below the bar; row 2 sits at two and a
        // half sixths of that height.
        float y = weekBar + (index / 7 + 0.5f) * (calendar.getHeight() - weekBar) / 6f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // Down and up at the same point 50 ms apart make a tap, not a drag.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        calendar.dispatchTouchEvent(down);
        calendar.dispatchTouchEvent(up);
        // Returns the events to MotionEvent's pool once dispatched.
        down.recycle();
        up.recycle();
        // The user's next tap comes after the double-tap time.
        idle(Duration.ofMillis(400));
    }
}
