/*
 * Drives the recruiter's interview and offer screens under Robolectric against the test server,
 * while the seeker's answers go straight to the seeker paths with the seeker's token. The private
 * helpers build state through server calls (invite, answerInterview, freemenCompany, offer,
 * refuseThenAcceptAgain), so each test opens the UI right at the step it checks. Screens are
 * chained by catching the Intent a screen starts with next, opening it with open, and handing the
 * child's result back through receiveResult. Each test then checks the toast or dialog text, and
 * reads the server's state back through list and byId or the screen's adapter data through
 * statuses.
 */
package com.fensavo.app.freemen.recruiter;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RInterviewJobSeeker;
import com.fensavo.app.freemen.ui.recruiter.activity.RChooseAddressActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RInterviewActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RInterviewMultipleActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RInterviewMultiplePublishActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RInterviewSingleActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobChooseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobLevelActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RMainActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.ROfferActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.ROfferSendActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RPropActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RSystemMessageActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.wheelpicker.WheelPicker;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import freemen.server.CompanyCardsAndReports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Interview invitations (single, several at once), following them up, and
 * offers (send, follow up, answer a seeker's renewed acceptance from the list or from a system notice). The
 * seeker's side answers through the server's seeker paths.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruiterInterviewOfferTest extends RecruiterDealBase {

    /**
     * Tomorrow's date in the yyyy-MM-dd form that LocalDate.toString gives. The server joins it
     * with a time, so the assertions compare against TOMORROW plus a string such as " 10:30:00".
     */
    private static final String TOMORROW = LocalDate.now().plusDays(1).toString();

    /** Hands back the address the address screen (a map) would return. */
    private static void chooseAddress(Activity screen, int viewId) {
        // The click makes the screen start the address picker, and next captures that Intent.
        // receiveResult answers it with RESULT_OK and the title, detail, extra floor, latitude and
        // longitude extras. singleInvitationWithSms later finds the title again as the interview's
        // interviewBuild.
        onScreen(screen.findViewById(viewId)).performClick();
        Intent asked = next(screen, RChooseAddressActivity.class);
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("extra_title", "人民大厦")
                .putExtra("extra_address_detail", "上海市黄浦区人民大道200号").putExtra("extra_address_ext", "3楼")
                .putExtra("extra_address_lat", 31.2304).putExtra("extra_address_lng", 121.4737));
    }

    /**
     * Sets the text without key events, so it only works for fields the screen reads when the send
     * or confirm button is pressed.
     */
    private static void type(Activity screen, int viewId, String text) {
        ((TextView) screen.findViewById(viewId)).setText(text);
    }

    /**
     * Asks for the first page of at most 50 rows, so a test never sees rows beyond that page.
     */
    private static JsonArray list(String path, String token) throws Exception {
        // Joins the paging parameters with '&' when the path already has a query, and with '?'
        // otherwise. For example, "company/message/list?type=3" becomes
        // "company/message/list?type=3&pageNo=1&pageSize=50".
        return call(path + (path.contains("?") ? "&" : "?") + "pageNo=1&pageSize=50", token, null).getAsJsonArray();
    }

    private static int invite(String hr, int job, Seeker seeker) throws Exception {
        // Creates an interview for tomorrow at 10:00 with interviewType 2 and returns the id from
        // the response. The follow-up tests therefore start with interviews already sent, without
        // the invitation screens.
        return call("company/interview/send", hr, m("companyJobId", job, "interviewType", 2, "userId", seeker.userId,
                "userJobId", seeker.wantId, "interviewContact", "钱经理", "interviewDate", TOMORROW + " 10:00:00",
                "interviewPhone", "15160009999")).getAsJsonObject().get("id").getAsInt();
    }

    private static void answerInterview(Seeker seeker, int interviewId, int status) throws Exception {
        // The status is passed through unchanged. followUpInterviews sends 1 for the two seekers
        // whose interviews are later passed or failed, and 2 for the one who refuses.
        call("user/popup/saveInterview", seeker.token, m("interviewId", interviewId, "status", status));
    }

    /** A company that may publish freemen jobs, with its attendance set and two job levels; returns their ids. */
    private static String freemenCompany(String hr) throws Exception {
        // Reads the company id from UserUtils, so recruiter() must already have logged the
        // recruiter in. The attendance building set below reappears on the offer screen as its
        // prefilled building.
        server.openFreemen(UserUtils.getInstance().getCompanyId());
        call("company/job/saveWorkSet", hr, m("companyId", UserUtils.getInstance().getCompanyId(), "signInDate", "09:00",
                "signOutDate", "18:00", "lat", 31.2304, "lng", 121.4737, "signBuild", "人民大厦", "signAddress", "上海市黄浦区人民大道200号",
                "signAddressExt", "3楼", "signRange", 500, "extWorkSalary", 3));
        // Saves two levels with type 1, paying 9000 and 11000. sendAnOfferFromAPassedInterview
        // picks the second row and expects 11000 as the seeker's offerSalary.
        callWith("company/job/saveJobLevel", hr, List.of(m("rankName", "初级", "money", 9000, "description", "初级测绘", "type", 1),
                m("rankName", "中级", "money", 11000, "description", "中级测绘", "type", 1)));
        // Joins the level ids with commas, with no separator before the first: levels 7 and 8 give
        // "7,8". The result is passed to publish as the job's levels.
        StringBuilder ids = new StringBuilder();
        for (JsonElement level : call("company/job/getJobLevelList", hr, null).getAsJsonArray()) {
            ids.append(ids.length() == 0 ? "" : ",").append(level.getAsJsonObject().get("id").getAsInt());
        }
        return ids.toString();
    }

    /** An offer for the seeker's want, sent as the offer screen sends it; returns its id. */
    private static int offer(String hr, int job, Seeker seeker, String joinDate) throws Exception {
        // Always offers the first level the server lists, so the offers set up here all pay that
        // level.
        int level = call("company/job/getJobLevelList", hr, null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        call("company/offer/send", hr, m("address", "上海市黄浦区人民大道200号", "addressExt", "3楼", "companyBuild", "人民大厦",
                "lat", 31.2304, "lng", 121.4737, "companyJobId", job, "userJobId", seeker.wantId, "jobLevelId", level, "joinDate", joinDate));
        // Takes the id from the top row, which relies on the newest offer being listed first.
        // followUpOffers shows this order: the later offer's seeker is row 0.
        return list("company/offer/list", hr).get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The seeker refuses the offer, then accepts it again: it waits for the company (status 3). */
    private static void refuseThenAcceptAgain(Seeker seeker, int offerId) throws Exception {
        // The refusal (status 2) needs a reason id: dictName takes the first reason's name and
        // dictId turns that name back into its id.
        call("user/popup/saveOffer", seeker.token, m("refuseOfferReasons", dictId(seeker.token, "refuse_offer_reason",
                dictName(seeker.token, "refuse_offer_reason")), "refuseOfferDescription", "再考虑一下", "status", 2, "userOfferId", offerId));
        // The renewed acceptance needs a social-security city, and the first entry of the seeker's
        // insure locations is used.
        int city = call("user/system/insureLocation", seeker.token, null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        call("user/popup/saveOffer", seeker.token, m("fundValue", "5%", "socialSecurityId", city, "socialSecurityType", 2,
                "userOfferId", offerId, "status", 3));
    }

    private static String dictName(String token, String code) throws Exception {
        // Name of the first entry in the dictionary with this code.
        return call("user/system/dict?code=" + code, token, null).getAsJsonArray().get(0).getAsJsonObject().get("name").getAsString();
    }

    /**
     * Reads the statuses the screen's adapter holds, i.e. what the list shows after its own
     * reload, rather than what the server holds.
     */
    private static List<Integer> statuses(RecyclerView rows) {
        List<Integer> statuses = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            statuses.add(((RInterviewJobSeeker) row).getStatus());
        }
        return statuses;
    }

    /**
     * A linear search by id. A missing row throws AssertionError, so the test fails and the
     * message names the id.
     */
    private static JsonObject byId(JsonArray rows, int id) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get("id").getAsInt() == id) {
                return row.getAsJsonObject();
            }
        }
        throw new AssertionError("no row " + id);
    }

    @Test
    public void singleInvitationWithSms() throws Exception {
        Seeker seeker = seekerWithWant("15160002101", "韩面试", "子测绘师", "本科", null);
        String hr = recruiter("15160002100", "钱招聘", "第16号量子测绘有限公司N");
        int job = publish(hr, "子测绘师岗", 2, null);
        handshake(seeker, job);
        // Sets up the company's cards before the screen opens, and the test then ends with an SMS
        // sent. severalInvitationsAtOnce skips this and ends on the buy-cards prompt instead.
        CompanyCardsAndReports.giveCards(server, UserUtils.getInstance().getCompanyId(), 0, 1);

        RJobSeekerActivity resume = resumeFromHome();
        onScreen(resume.findViewById(R.id.interviewInvite)).performClick();
        RInterviewSingleActivity single = open(next(resume, RInterviewSingleActivity.class));
        // Sending with nothing chosen yet shows the job prompt, so the job is checked before the
        // date, address and contact.
        onScreen(single.findViewById(R.id.sendInterview)).performClick();
        assertEquals(single.getString(R.string.please_choose_seeker_interview_job), ShadowToast.getTextOfLatestToast());

        onScreen(single.findViewById(R.id.jobNameView)).performClick();
        Intent asked = next(single, RJobChooseActivity.class);
        RJobChooseActivity chooser = open(asked);
        onScreen(row(chooser.findViewById(R.id.jobRv), 0)).performClick();
        onScreen(chooser.findViewById(R.id.confirm)).performClick();
        // The chooser's own result Intent is handed back to the invitation screen, which then
        // shows the chosen job's name.
        shadowOf(single).receiveResult(asked, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("子测绘师岗", ((TextView) single.findViewById(R.id.jobName)).getText().toString());
        type(single, R.id.date, TOMORROW);
        type(single, R.id.time, "10:30");
        chooseAddress(single, R.id.chooseAddressView);
        type(single, R.id.contactPeople, "钱经理");
        type(single, R.id.contactWay, "15160002100");
        Thread.sleep(600);
        onScreen(single.findViewById(R.id.sendInterview)).performClick();
        // Lets the send request and the main looper finish before the dialog text is read.
        idle(Duration.ofSeconds(2));
        assertEquals(single.getString(R.string.interview_send_success_and_send_sms), dialogText());
        // Saying yes to the SMS question sends the message, shows the success toast and closes the
        // invitation screen.
        answerDialog(true);
        assertEquals(single.getString(R.string.sms_send_success), ShadowToast.getTextOfLatestToast());
        assertTrue(single.isFinishing());

        JsonObject sent = list("company/interview/list", hr).get(0).getAsJsonObject();
        assertEquals(TOMORROW + " 10:30:00", sent.get("interviewDate").getAsString());
        assertEquals("人民大厦", sent.get("interviewBuild").getAsString());
        // smsDate is present only because the SMS step was confirmed above.
        assertTrue(sent.has("smsDate"));
        assertEquals(0, call("company/user/getInfo", hr, null).getAsJsonObject().getAsJsonObject("company").get("messageCount").getAsInt());
        // The invitation reaches the seeker as exactly one interview popup.
        assertEquals(1, list("user/popup/getInterview", seeker.token).size());
    }

    @Test
    public void severalInvitationsAtOnce() throws Exception {
        Seeker one = seekerWithWant("15160002201", "杨一", "丑测绘师", "本科", null);
        Seeker two = seekerWithWant("15160002202", "杨二", "丑测绘师", "本科", null);
        String hr = recruiter("15160002200", "钱招聘", "第16号量子测绘有限公司O");
        int job = publish(hr, "丑测绘师岗", 2, null);
        handshake(one, job);
        handshake(two, job);

        RMainActivity main = home();
        RecyclerView seekers = main.findViewById(R.id.jobSeekerRv);
        // This button puts the home seeker list into selection mode, which makes the row
        // checkboxes clickable.
        onScreen(main.findViewById(R.id.interview)).performClick();
        onScreen(row(seekers, 0, R.id.checkbox)).performClick();
        onScreen(row(seekers, 1, R.id.checkbox)).performClick();
        onScreen(main.findViewById(R.id.sendInterview)).performClick();
        RInterviewMultipleActivity multiple = open(next(main, RInterviewMultipleActivity.class));
        onScreen(multiple.findViewById(R.id.previewSchedule)).performClick();
        assertEquals(multiple.getString(R.string.please_choose_interview_date), ShadowToast.getTextOfLatestToast());

        type(multiple, R.id.date, TOMORROW);
        // The time-slot dialog is accepted as it opens. With a 09:00 morning start, the two
        // seekers end up at 09:00 and 09:30, as asserted below.
        onScreen(multiple.findViewById(R.id.timeSpaceView)).performClick();
        answerDialog(true);
        type(multiple, R.id.morningStartTime, "09:00");
        type(multiple, R.id.morningEndTime, "11:00");
        type(multiple, R.id.afternoonStartTime, "14:00");
        type(multiple, R.id.afternoonEndTime, "17:00");
        chooseAddress(multiple, R.id.chooseAddressView);
        type(multiple, R.id.contactPeople, "钱经理");
        type(multiple, R.id.contactWay, "15160002200");
        Thread.sleep(600);
        onScreen(multiple.findViewById(R.id.previewSchedule)).performClick();
        idle(Duration.ofSeconds(1));
        RInterviewMultiplePublishActivity preview = open(next(multiple, RInterviewMultiplePublishActivity.class));
        // The preview holds one row for each checked seeker: two here.
        assertEquals(2, ((RecyclerView) preview.findViewById(R.id.multipleInterviewRv)).getAdapter().getItemCount());

        onScreen(preview.findViewById(R.id.interviewInvite)).performClick();
        idle(Duration.ofSeconds(2));
        JsonArray sent = list("company/interview/list", hr);
        assertEquals(2, sent.size());
        // The server lists the later-created interview first, so the 09:30 one is row 0.
        assertEquals(TOMORROW + " 09:30:00", sent.get(0).getAsJsonObject().get("interviewDate").getAsString());
        assertEquals(TOMORROW + " 09:00:00", sent.get(1).getAsJsonObject().get("interviewDate").getAsString());

        // The company holds no SMS cards: the notice asks to buy them for these interviews.
        assertEquals(preview.getString(R.string.interview_send_success_and_send_sms), dialogText());
        answerDialog(true);
        assertEquals(preview.getString(R.string.sms_card_not_enough_tip), dialogText());
        answerDialog(true);
        Intent buy = next(preview, RPropActivity.class);
        // A purchase for card type 2 opens, carrying the ids of the interviews still needing an
        // SMS in creation order: the 09:00 one, then the 09:30 one, which is the reverse of the
        // list order.
        assertEquals(2, buy.getIntExtra("extra_card_type", 0));
        assertEquals(List.of(sent.get(1).getAsJsonObject().get("id").getAsInt(), sent.get(0).getAsJsonObject().get("id").getAsInt()),
                buy.getSerializableExtra("extra_sms_ids"));
    }

    @Test
    public void followUpInterviews() throws Exception {
        Seeker passed = seekerWithWant("15160002301", "朱通过", "寅测绘师", "本科", null);
        Seeker failed = seekerWithWant("15160002302", "朱未过", "寅测绘师", "本科", null);
        Seeker refused = seekerWithWant("15160002303", "朱拒绝", "寅测绘师", "本科", null);
        String hr = recruiter("15160002300", "钱招聘", "第16号量子测绘有限公司P");
        int job = publish(hr, "寅测绘师岗", 2, null);
        // The three interviews are created in this order, so the screen lists them in reverse: the
        // refused one, then the failed one, then the passed one.
        int pass = invite(hr, job, passed), fail = invite(hr, job, failed), again = invite(hr, job, refused);
        answerInterview(passed, pass, 1);
        answerInterview(failed, fail, 1);
        answerInterview(refused, again, 2);

        RMainActivity main = home();
        onScreen(main.findViewById(R.id.layoutInterview)).performClick();
        RInterviewActivity interviews = open(next(main, RInterviewActivity.class));
        RecyclerView rows = interviews.findViewById(R.id.interviewRv);
        // The refused interview shows status 2 and the other two show 1, matching what the seekers
        // sent.
        assertEquals(List.of(2, 1, 1), statuses(rows));

        // Sending again opens a date picker. Moving the year one step forward and confirming
        // re-invites, which sets status 0 and a date in next year.
        onScreen(row(rows, 0, R.id.sendAgain)).performClick();
        WheelPicker year = dialog(R.id.datePicker).findViewById(R.id.year_picker);
        year.setSelectedItemPosition(year.getCurrentItemPosition() + 1, false);
        answerDialog(true);
        onScreen(row(rows, 1, R.id.unpass)).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(interviews.getString(R.string.operate_success), ShadowToast.getTextOfLatestToast());
        // For this type 2 job, the pass button only updates the row to 4. In
        // sendAnOfferFromAPassedInterview, with a type 1 job, it opens the offer screen.
        onScreen(row(rows, 2, R.id.interviewPass)).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(List.of(0, 3, 4), statuses(rows));

        JsonArray sent = list("company/interview/list", hr);
        assertEquals(0, byId(sent, again).get("status").getAsInt());
        assertTrue(byId(sent, again).get("interviewDate").getAsString().startsWith(String.valueOf(LocalDate.now().getYear() + 1)));
        assertEquals(3, byId(sent, fail).get("status").getAsInt());
        assertEquals(4, byId(sent, pass).get("status").getAsInt());
        // Failing the interview marks it as read by the company.
        assertEquals(1, byId(sent, fail).get("isCompanyRead").getAsInt());

        onScreen(interviews.findViewById(R.id.statusView)).performClick();
        // Picks the not-passed status filter by its visible text; afterwards the list holds only
        // the failed seeker.
        onScreen(findText(interviews.getWindow().getDecorView(), "未通过")).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(List.of("朱未过"), names(rows));
    }

    @Test
    public void sendAnOfferFromAPassedInterview() throws Exception {
        Seeker seeker = seekerWithWant("15160002401", "秦录用", "卯测绘师", "本科", null);
        String hr = recruiter("15160002400", "钱招聘", "第16号量子测绘有限公司Q");
        // A type 1 job carrying the company's two level ids, so passing its interview leads to the
        // offer screen.
        int job = publish(hr, "卯测绘师岗", 1, freemenCompany(hr));
        answerInterview(seeker, invite(hr, job, seeker), 1);

        RMainActivity main = home();
        onScreen(main.findViewById(R.id.layoutInterview)).performClick();
        RInterviewActivity interviews = open(next(main, RInterviewActivity.class));
        onScreen(row(interviews.findViewById(R.id.interviewRv), 0, R.id.interviewPass)).performClick();
        ROfferSendActivity send = open(next(interviews, ROfferSendActivity.class));
        // The building comes from the attendance settings saved in freemenCompany, not from the
        // interview.
        assertEquals("人民大厦", ((TextView) send.findViewById(R.id.buildingName)).getText().toString());
        onScreen(send.findViewById(R.id.confirm)).performClick();
        // Confirming before a level is chosen shows this prompt, and nothing is sent.
        assertEquals(send.getString(R.string.please_choose_job_level), ShadowToast.getTextOfLatestToast());

        onScreen(send.findViewById(R.id.jobLevelView)).performClick();
        Intent asked = next(send, RJobLevelActivity.class);
        RJobLevelActivity levels = open(asked);
        // Row 1 is the second level saved in freemenCompany, the one paying 11000.
        onScreen(row(levels.findViewById(R.id.jobLevelRv), 1, R.id.dict_name)).performClick();
        onScreen(levels.findViewById(R.id.confirm)).performClick();
        shadowOf(send).receiveResult(asked, Activity.RESULT_OK, shadowOf(levels).getResultIntent());
        assertEquals("中级", ((TextView) send.findViewById(R.id.jobLevelName)).getText().toString());
        type(send, R.id.time, TOMORROW + " 09:00");
        Thread.sleep(600);
        onScreen(send.findViewById(R.id.confirm)).performClick();
        idle(Duration.ofSeconds(1));
        // Sending a new offer ends in a dialog, and the screen finishes only after it is answered.
        answerDialog(true);
        assertTrue(send.isFinishing());

        JsonObject offer = list("company/offer/list", hr).get(0).getAsJsonObject();
        assertEquals("中级", offer.get("jobLevelName").getAsString());
        assertEquals(TOMORROW + " 09:00:00", offer.get("joinDate").getAsString());
        // Once the offer is sent, the interview's status is 4.
        assertEquals(4, list("company/interview/list", hr).get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(11000, list("user/popup/getOffer", seeker.token).get(0).getAsJsonObject().get("offerSalary").getAsInt());
    }

    @Test
    public void followUpOffers() throws Exception {
        Seeker edited = seekerWithWant("15160002501", "许改期", "辰测绘师", "本科", null);
        Seeker renewed = seekerWithWant("15160002502", "许再接", "辰测绘师", "本科", null);
        String hr = recruiter("15160002500", "钱招聘", "第16号量子测绘有限公司R");
        int job = publish(hr, "辰测绘师岗", 1, freemenCompany(hr));
        int edit = offer(hr, job, edited, TOMORROW + " 09:00:00");
        // Changes only the place of the first offer and keeps its level and join date, so the
        // re-edit screen below must show the updated building.
        call("company/offer/update", hr, m("userOfferId", edit, "address", "上海市徐汇区漕溪北路1号", "addressExt", "5楼",
                "companyBuild", "徐汇大厦", "lat", 31.19, "lng", 121.43, "companyJobId", job, "userJobId", edited.wantId,
                "jobLevelId", list("company/offer/list", hr).get(0).getAsJsonObject().get("jobLevelId").getAsInt(),
                "joinDate", TOMORROW + " 09:00:00"));
        int renew = offer(hr, job, renewed, TOMORROW + " 09:00:00");
        // The second seeker's offer now waits for the company, which is why the list offers the
        // disagree button on its row.
        refuseThenAcceptAgain(renewed, renew);

        RMainActivity main = home();
        onScreen(main.findViewById(R.id.layoutOffer)).performClick();
        ROfferActivity offers = open(next(main, ROfferActivity.class));
        RecyclerView rows = offers.findViewById(R.id.offerRv);
        assertEquals(List.of("许再接", "许改期"), names(rows));
        onScreen(row(rows, 0, R.id.disagree)).performClick();
        idle(Duration.ofSeconds(1));
        // Disagreeing sets the seeker's offer to status 5 and marks it as read by the company.
        assertEquals(5, byId(list("user/popup/getOffer", renewed.token), renew).get("status").getAsInt());
        assertEquals(1, byId(list("company/offer/list", hr), renew).get("isCompanyRead").getAsInt());

        // Row 1 is the older, updated offer. The send screen opens with its stored building, and
        // only the join time is changed.
        onScreen(row(rows, 1, R.id.reEditOffer)).performClick();
        ROfferSendActivity send = open(next(offers, ROfferSendActivity.class));
        assertEquals("徐汇大厦", ((TextView) send.findViewById(R.id.buildingName)).getText().toString());
        type(send, R.id.time, TOMORROW + " 13:30");
        // Unlike a new offer, saving an edit finishes the screen with no dialog to answer.
        onScreen(send.findViewById(R.id.confirm)).performClick();
        idle(Duration.ofSeconds(1));
        assertTrue(send.isFinishing());
        JsonObject updated = byId(list("company/offer/list", hr), edit);
        assertEquals(TOMORROW + " 13:30:00", updated.get("joinDate").getAsString());
        assertEquals("徐汇大厦", updated.get("companyBuild").getAsString());

        onScreen(offers.findViewById(R.id.statusView)).performClick();
        // Picks the refused filter by its visible text; only the offer that was disagreed with is
        // left.
        onScreen(findText(offers.getWindow().getDecorView(), "已拒绝")).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(List.of("许再接"), names(rows));
    }

    @Test
    public void answerARenewedAcceptanceFromANotice() throws Exception {
        Seeker seeker = seekerWithWant("15160002601", "何通知", "巳测绘师", "本科", null);
        String hr = recruiter("15160002600", "钱招聘", "第16号量子测绘有限公司S");
        int job = publish(hr, "巳测绘师岗", 1, freemenCompany(hr));
        int offerId = offer(hr, job, seeker, TOMORROW + " 09:00:00");
        refuseThenAcceptAgain(seeker, offerId);

        // Opens the system notices directly rather than from the home screen. The renewed
        // acceptance is the first notice.
        RSystemMessageActivity notices = Robolectric.buildActivity(RSystemMessageActivity.class).setup().get();
        idle(Duration.ofSeconds(1));
        onScreen(row(notices.findViewById(R.id.messageRv), 0, R.id.agree)).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(notices.getString(R.string.operate_success), ShadowToast.getTextOfLatestToast());
        // Agreeing from the notice returns the offer to status 1 for the seeker.
        assertEquals(1, byId(list("user/popup/getOffer", seeker.token), offerId).get("status").getAsInt());
        // The company's type 3 message about the offer then reports messageStatus 1.
        assertEquals(1, list("company/message/list?type=3", hr).get(0).getAsJsonObject().get("messageStatus").getAsInt());
    }
}
