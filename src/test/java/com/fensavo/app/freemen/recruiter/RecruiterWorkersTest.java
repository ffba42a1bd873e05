/*
 * Exercises the recruiter's worker screens under Robolectric. It sets clock-in rules and checks
 * them on the seeker's clock screen, lists and filters workers, marks one read and warns them,
 * rates a worker who left, extends or ends a term, and extends from a term-ending notice. Setup
 * goes straight to the server. freemenJob saves one job level and publishes a job with it, and
 * rules saves fixed clock-in rules. hire sends an offer that the seeker accepts, and work finds
 * the resulting work record by the seeker's user id. Each test then drives the screens and checks
 * both the UI and the records and notices the server holds afterwards.
 */
package com.fensavo.app.freemen.recruiter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.constant.UserType;
import com.fensavo.app.freemen.ui.jobseeker.activity.JWorkAttendanceActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RAttendanceActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerCommentActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerDelayActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerDelayChooseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerExitActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerWorkActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RSystemMessageActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.wheelpicker.WheelPicker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import freemen.server.CompanyOrdersAndRecords;

import static com.fensavo.app.freemen.recruiter.RecruiterDealBase.m;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Clock-in rules, the workers on the job (browse, read, warn, rate, extend, end), a term-ending notice. */
@RunWith(RobolectricTestRunner.class)
public class RecruiterWorkersTest extends RecruiterIsolatedSteps {

    /**
     * Today's date in ISO year-month-day form. It is used both as the offer's join date and as the
     * start expected in the workTime labels.
     */
    private static final String TODAY = LocalDate.now().toString();
    /** A freemen job of the company (its clock-in rules set before) with one job level; returns the job's id. */
    private static int freemenJob(String hr, String jobName) throws Exception {
        // The level list is a JSON array body, so it goes through callWith, which fails the test
        // unless the server answers with code 10200.
        callWith("company/job/saveJobLevel", hr, List.of(m("rankName", "理货员", "money", 8000, "description", "入库理货", "type", 1)));
        // Takes the id of the first level the server lists; the company has only the one just
        // saved.
        int level = call("company/job/getJobLevelList", hr, null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        return RecruiterDealBase.publish(hr, jobName, 1, String.valueOf(level));
    }

    private static void rules(String hr) throws Exception {
        // Fixed rules used by tests that don't set them through the screen: 09:00 to 18:00, a 500
        // range and extWorkSalary 3, at the same coordinates as LOCATION.
        call("company/job/saveWorkSet", hr, m("companyId", UserUtils.getInstance().getCompanyId(), "signInDate", "09:00:00",
                "signOutDate", "18:00:00", "lat", 31.2304, "lng", 121.4737, "signBuild", "人民大厦", "signAddress",
                "上海市黄浦区人民大道200号", "signAddressExt", "3楼", "signRange", "500", "extWorkSalary", 3));
    }

    /** The seeker accepts the job's offer, joining today: a worker of the company. Returns the work record's id. */
    private static int hire(String hr, int job, RecruiterDealBase.Seeker seeker) throws Exception {
        int level = call("company/job/getJobLevelList", hr, null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        // A join date of today at 23:59:00 makes the work start today, which is why the workTime
        // labels begin with TODAY.
        call("company/offer/send", hr, m("address", "上海市黄浦区人民大道200号", "addressExt", "3楼", "companyBuild", "人民大厦",
                "lat", 31.2304, "lng", 121.4737, "companyJobId", job, "userJobId", seeker.wantId, "jobLevelId", level,
                "joinDate", TODAY + " 23:59:00"));
        // The seeker takes the first offer in its popup list and saves it with status 1, which
        // makes it a worker of the company.
        int offer = call("user/popup/getOffer", seeker.token, null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        call("user/popup/saveOffer", seeker.token, m("fundValue", "0", "socialSecurityId", 2, "socialSecurityType", 1,
                "userOfferId", offer, "status", 1));
        return work(hr, seeker).get("id").getAsInt();
    }

    /** The seeker's work record as the company's list shows it. */
    private static JsonObject work(String hr, RecruiterDealBase.Seeker seeker) throws Exception {
        // Scans up to 100 work records for the seeker's user id; with no match it throws an
        // AssertionError naming the seeker.
        for (JsonElement work : call("company/work/list?pageNo=1&pageSize=100", hr, null).getAsJsonArray()) {
            if (work.getAsJsonObject().get("userId").getAsInt() == seeker.userId) {
                return work.getAsJsonObject();
            }
        }
        throw new AssertionError("no work of " + seeker.name);
    }

    /** The newest notice the seeker got. */
    private static JsonObject lastNotice(RecruiterDealBase.Seeker seeker) throws Exception {
        // A page of size 1 returns only the first notice in the list, which the tests treat as the
        // newest.
        return call("user/message/list?pageNo=1&pageSize=1", seeker.token, null).getAsJsonArray().get(0).getAsJsonObject();
    }

    private static String shown(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Picks hour and minute in the time dialog the view opens. */
    private static void pickTime(Activity screen, int id, int hour, int minute) throws Exception {
        // Hour and minute are wheel positions: picking positions 8 and 30 is later stored as
        // "08:30:00", so each position equals the value it shows.
        click(screen, id);
        Dialog dialog = RecruiterDealBase.dialog(R.id.timePicker);
        ((WheelPicker) dialog.findViewById(R.id.hour_picker)).setSelectedItemPosition(hour, false);
        ((WheelPicker) dialog.findViewById(R.id.minute_picker)).setSelectedItemPosition(minute, false);
        // Confirming closes the dialog and writes the picked time back to the view that opened it.
        click(dialog.findViewById(R.id.confirm));
    }

    /** Fills the delay screen (a date a year on, the first reason, a text) and submits it; returns the date. */
    private static String delay(RJobSeekerDelayActivity screen) throws Exception {
        click(screen, R.id.delayDate);
        Dialog dialog = RecruiterDealBase.dialog(R.id.datePicker);
        WheelPicker year = dialog.findViewById(R.id.year_picker);
        // Moving the year wheel one position past the current one sets the date a year later. The
        // label's resulting text is read back and returned, so callers can compare it with the
        // server's endDate.
        year.setSelectedItemPosition(year.getCurrentItemPosition() + 1, false);
        click(dialog.findViewById(R.id.confirm));
        String date = ((TextView) screen.findViewById(R.id.delayDate)).getText().toString();
        // Selects the first reason row before typing the text and submitting.
        click(row(screen.findViewById(R.id.reasonRv), 0));
        type(screen, R.id.feedbackContent, "项目延长一年");
        click(screen, R.id.submit);
        idle(Duration.ofSeconds(1));
        return date;
    }

    @Test
    public void setTheClockInRulesTheWorkersClockScreenUses() throws Exception {
        RecruiterDealBase.Seeker worker = RecruiterDealBase.seekerWithWant("15170001101", "郑打卡", "理货员", "本科", null);
        String hr = recruiter("15170001100", "周经理", "第17考勤一科技有限公司");
        int companyId = UserUtils.getInstance().getCompanyId();
        // Called once the recruiter is set up, with that recruiter's company id.
        server.openFreemen(companyId);
        grantAll();
        // Places the device at LOCATION, which the search inside pickAddress relies on.
        System.setProperty("freemen.location", LOCATION);
        RAttendanceActivity set = start(new Intent(app(), RAttendanceActivity.class).putExtra("extra_admin", true)
                .putExtra("extra_company_id", companyId));
        // Saving with nothing set must ask for office hours first; the address is checked only
        // after the times.
        click(set, R.id.save);
        assertEquals(text(R.string.please_set_office_hours), ShadowToast.getTextOfLatestToast());

        pickTime(set, R.id.startTime, 8, 30);
        pickTime(set, R.id.endTime, 17, 45);
        click(set, R.id.save);
        assertEquals(text(R.string.please_set_attendance_address), ShadowToast.getTextOfLatestToast());
        click(set, R.id.addAddress);
        // pickAddress follows the screen the addAddress click started and hands its result back to
        // set.
        pickAddress(set, "人民广场", "3楼");
        type(set, R.id.range, "300");
        // Toggling the custom pay option is what the server stores as extWorkSalary 1, compared
        // with 3 when rules is used.
        click(set, R.id.customPayView);
        type(set, R.id.remark, "加班每小时50元");
        click(set, R.id.save);
        idle(Duration.ofSeconds(1));
        assertTrue(set.isFinishing());
        JsonObject rules = call("company/job/getWorkSet", hr, null).getAsJsonObject();
        assertEquals("08:30:00", rules.get("signInDate").getAsString());
        assertEquals("17:45:00", rules.get("signOutDate").getAsString());
        assertEquals(300, rules.get("signRange").getAsInt());
        assertEquals(1, rules.get("extWorkSalary").getAsInt());
        assertEquals("加班每小时50元", rules.get("extWorkDescription").getAsString());

        hire(hr, freemenJob(hr, "第17考勤理货员"), worker);
        // The session switches to the worker's token, id and user type so the seeker's clock
        // screen loads that worker's rules.
        UserUtils user = UserUtils.getInstance();
        user.setToken(worker.token);
        user.setUserId(worker.userId);
        user.setUserType(UserType.USER.value());
        JWorkAttendanceActivity clock = start(JWorkAttendanceActivity.class);
        idle(Duration.ofSeconds(1));
        // The stored "08:30:00" shows as "08:30" after the label prefix.
        assertEquals("上班时间 08:30", shown(clock.getWindow().getDecorView(), R.id.clockInTime));
        assertEquals("下班时间 17:45", shown(clock.getWindow().getDecorView(), R.id.clockOffTime));
    }

    @Test
    public void w2w3BrowseFilterReadAndWarnWorkers() throws Exception {
        RecruiterDealBase.Seeker staying = RecruiterDealBase.seekerWithWant("15170001201", "钱在职", "理货员", "本科", null);
        RecruiterDealBase.Seeker left = RecruiterDealBase.seekerWithWant("15170001202", "孙离职", "理货员", "本科", null);
        String hr = recruiter("15170001200", "周经理", "第17在职一科技有限公司");
        server.openFreemen(UserUtils.getInstance().getCompanyId());
        rules(hr);
        int job = freemenJob(hr, "第17在职理货员");
        int stayingWork = hire(hr, job, staying);
        int leftWork = hire(hr, job, left);
        // The second hire is ended through the server with the "项目结束" reason id from the
        // company_quite_reasons dictionary.
        call("company/work/quit", hr, m("reasons", RecruiterDealBase.dictId(hr, "company_quite_reasons", "项目结束"),
                "reasonDescription", "项目结束", "userWorkIds", String.valueOf(leftWork)));

        RJobSeekerWorkActivity list = start(RJobSeekerWorkActivity.class);
        RecyclerView rows = list.findViewById(R.id.jobSeekerRv);
        // The worker hired later is listed first, so the active worker sits at position 1.
        assertEquals(List.of("孙离职", "钱在职"), RecruiterDealBase.names(rows));
        assertEquals("工作时间：" + TODAY + "~2030-12-31", shown(row(rows, 1), R.id.workTime));
        // The unread dot shows until the row is tapped; the tap must set isCompanyRead to 1 on the
        // server and hide the dot.
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.readPoint).getVisibility());
        click(row(rows, 1));
        assertEquals(1, work(hr, staying).get("isCompanyRead").getAsInt());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.readPoint).getVisibility());

        click(list, R.id.statusView);
        // Filtering to the left status leaves only the worker who quit; a long press on that row
        // toasts had_exist.
        click(RecruiterDealBase.findText(list.getWindow().getDecorView(), "已离职"));
        assertEquals(List.of("孙离职"), RecruiterDealBase.names(rows));
        onScreen(row(rows, 0)).performLongClick();
        assertEquals(text(R.string.had_exist), ShadowToast.getTextOfLatestToast());
        click(list, R.id.statusView);
        click(RecruiterDealBase.findText(list.getWindow().getDecorView(), "在职"));
        assertEquals(List.of("钱在职"), RecruiterDealBase.names(rows));

        // A long press on an active worker's row reveals its operation view after a short idle.
        onScreen(row(rows, 0)).performLongClick();
        idle(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.operateView).getVisibility());
        click(row(rows, 0).findViewById(R.id.warning));
        Dialog warning = RecruiterDealBase.dialog(R.id.content);
        // Confirming an empty warning must toast the reason prompt and keep the dialog open for
        // the text.
        click(warning.findViewById(R.id.confirm));
        assertEquals(text(R.string.please_enter_warning_reason), ShadowToast.getTextOfLatestToast());
        ((EditText) warning.findViewById(R.id.content)).setText("本周三次迟到");
        click(warning.findViewById(R.id.confirm));
        idle(Duration.ofSeconds(1));
        assertEquals(text(R.string.operate_success), ShadowToast.getTextOfLatestToast());
        // The warning reaches the worker as a notice of messageType 7 that carries the text and
        // the work record's id as tableId.
        JsonObject notice = lastNotice(staying);
        assertEquals(7, notice.get("messageType").getAsInt());
        assertEquals("本周三次迟到", notice.get("content").getAsString());
        assertEquals(stayingWork, notice.get("tableId").getAsInt());
    }

    @Test
    public void rateAWorkerWhoLeft() throws Exception {
        RecruiterDealBase.Seeker left = RecruiterDealBase.seekerWithWant("15170001401", "冯评价", "理货员", "本科", null);
        String hr = recruiter("15170001400", "周经理", "第17评价一科技有限公司");
        server.openFreemen(UserUtils.getInstance().getCompanyId());
        rules(hr);
        int work = hire(hr, freemenJob(hr, "第17评价理货员"), left);
        call("company/work/quit", hr, m("reasons", RecruiterDealBase.dictId(hr, "company_quite_reasons", "项目结束"),
                "reasonDescription", "项目结束", "userWorkIds", String.valueOf(work)));

        RJobSeekerWorkActivity list = start(RJobSeekerWorkActivity.class);
        RecyclerView rows = list.findViewById(R.id.jobSeekerRv);
        // The rating entry shows only for a worker who has left.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.comment).getVisibility());
        click(row(rows, 0).findViewById(R.id.comment));
        RJobSeekerCommentActivity comment = next(list, RJobSeekerCommentActivity.class);
        click(comment, R.id.submit);
        // Submitting before any choice must reject the first rating item.
        assertEquals("请评价准时出勤", ShadowToast.getTextOfLatestToast());
        RecyclerView items = comment.findViewById(R.id.commentProjectRv);
        // Items 0 to 3 get the happy face and item 4 the angry one, so all five items are rated.
        for (int k = 0; k < 5; k++) {
            onScreen(RecruiterDealBase.row(items, k, k == 4 ? R.id.angryView : R.id.happyView)).performClick();
        }
        click(comment, R.id.submit);
        idle(Duration.ofSeconds(1));
        assertEquals(text(R.string.comment_success), ShadowToast.getTextOfLatestToast());
        assertTrue(comment.isFinishing());
        // Rating moves the record from status 1, as left after an exit, to status 2, and hides the
        // row's rating entry.
        assertEquals(2, work(hr, left).get("status").getAsInt());
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.comment).getVisibility());
    }

    @Test
    public void w5w6ExtendOneWorkerAndEndAnother() throws Exception {
        RecruiterDealBase.Seeker extended = RecruiterDealBase.seekerWithWant("15170001501", "吴延期", "理货员", "本科", null);
        RecruiterDealBase.Seeker ended = RecruiterDealBase.seekerWithWant("15170001502", "郑离开", "理货员", "本科", null);
        String hr = recruiter("15170001500", "周经理", "第17延期一科技有限公司");
        server.openFreemen(UserUtils.getInstance().getCompanyId());
        rules(hr);
        int job = freemenJob(hr, "第17延期理货员");
        hire(hr, job, extended);
        hire(hr, job, ended);

        RJobSeekerWorkActivity list = start(RJobSeekerWorkActivity.class);
        RecyclerView rows = list.findViewById(R.id.jobSeekerRv);
        // The later hire, who will be ended, is at position 0; the one to extend is at position 1.
        assertEquals(List.of("郑离开", "吴延期"), RecruiterDealBase.names(rows));
        onScreen(row(rows, 1)).performLongClick();
        click(row(rows, 1).findViewById(R.id.delay));
        RJobSeekerDelayActivity delay = next(list, RJobSeekerDelayActivity.class);
        click(delay, R.id.submit);
        assertEquals(text(R.string.choose_delay_date), ShadowToast.getTextOfLatestToast());
        // delay returns the date exactly as the screen shows it; the server then holds that date
        // plus " 23:59:59" as endDate.
        String date = delay(delay);
        assertTrue(delay.isFinishing());
        assertEquals(date + " 23:59:59", work(hr, extended).get("endDate").getAsString());
        assertEquals("工作延期", lastNotice(extended).get("title").getAsString());
        // The same row must show the new end date without reopening the list.
        assertEquals("工作时间：" + TODAY + "~" + date, shown(row(rows, 1), R.id.workTime));

        onScreen(row(rows, 0)).performLongClick();
        click(row(rows, 0).findViewById(R.id.exit));
        RJobSeekerExitActivity exit = next(list, RJobSeekerExitActivity.class);
        click(exit, R.id.submit);
        // Exit validates the reason first and then requires the feedback text.
        assertEquals(text(R.string.please_choose_exit_reason), ShadowToast.getTextOfLatestToast());
        click(row(exit.findViewById(R.id.reasonRv), 0));
        click(exit, R.id.submit);
        assertEquals(text(R.string.add_exit_feedback_desc), ShadowToast.getTextOfLatestToast());
        type(exit, R.id.feedbackContent, "项目结束，感谢付出");
        click(exit, R.id.submit);
        idle(Duration.ofSeconds(1));
        assertTrue(exit.isFinishing());
        // Ending the term sets the record to status 1; the worker's notice includes the text, and
        // the row now offers rating.
        assertEquals(1, work(hr, ended).get("status").getAsInt());
        assertTrue(lastNotice(ended).get("content").getAsString().contains("项目结束，感谢付出"));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.comment).getVisibility());
    }

    @Test
    public void extendWorkersFromATermEndingNotice() throws Exception {
        RecruiterDealBase.Seeker worker = RecruiterDealBase.seekerWithWant("15170001601", "陈到期", "理货员", "本科", null);
        String hr = recruiter("15170001600", "周经理", "第17到期一科技有限公司");
        server.openFreemen(UserUtils.getInstance().getCompanyId());
        rules(hr);
        int work = hire(hr, freemenJob(hr, "第17到期理货员"), worker);
        // The work's end date is set to yesterday on the test server, which should give the
        // recruiter a term-ending notice.
        CompanyOrdersAndRecords.workEnded(server, work, LocalDate.now().minusDays(1) + " 23:59:59");

        RSystemMessageActivity notices = start(RSystemMessageActivity.class);
        RecyclerView rows = notices.findViewById(R.id.messageRv);
        View notice = row(rows, 0);
        assertEquals(text(R.string.exit_notice), shown(notice, R.id.noticeType));
        assertEquals("陈到期在第17到期理货员的工作已到期，可为其办理延期", shown(notice, R.id.content));
        // The notice's action opens the chooser; confirming with nobody ticked must toast the
        // choose prompt.
        click(notice.findViewById(R.id.goOperate));
        RJobSeekerDelayChooseActivity choose = next(notices, RJobSeekerDelayChooseActivity.class);
        click(choose, R.id.confirm);
        assertEquals(text(R.string.please_choose_delay_job_seeker), ShadowToast.getTextOfLatestToast());
        click(row(choose.findViewById(R.id.jobSeekerRv), 0).findViewById(R.id.checkbox));
        click(choose, R.id.confirm);
        // The delay screen is started by the chooser, so the chooser finishes once the delay is
        // submitted.
        String date = delay(next(choose, RJobSeekerDelayActivity.class));

        assertTrue(choose.isFinishing());
        assertEquals(date + " 23:59:59", work(hr, worker).get("endDate").getAsString());
        // The newest type-4 company message now carries messageStatus 1, and its action button is
        // hidden in the list.
        assertEquals(1, call("company/message/list?pageNo=1&pageSize=1&type=4", hr, null).getAsJsonArray().get(0)
                .getAsJsonObject().get("messageStatus").getAsInt());
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.goOperate).getVisibility());
    }
}
