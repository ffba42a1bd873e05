/*
 * Tests the seeker's side of interviews and offers. Each test builds a fresh pairing with deal()
 * under its own two digits, has the recruiter send invitations or offers through the server, then
 * builds the seeker's screen with Robolectric, taps its rows, and checks the result both on screen
 * and in the recruiter's lists. Each action is followed by idle() before any view or toast is
 * read. Activities started by a tap are not run on their own: the tests take the started intent
 * and build that activity themselves, and chooseCity does the same for the social security city
 * screen, handing its result back by hand.
 */
package com.fensavo.app.freemen.jobseeker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.jobseeker.activity.JInterviewInviteActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JOfferAcceptSuccessActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JOfferActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JRecycleBinActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JRefuseOfferReasonActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSendRecordActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSocialSecurityCityActivity;
import com.fensavo.app.freemen.ui.jobseeker.fragment.JRefusedOfferFragment;
import com.fensavo.app.freemen.utils.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seeker's delivery records, interview invitations and offers, answered as the recruiter sent them. */
@RunWith(RobolectricTestRunner.class)
public class SeekerInterviewOfferTest extends SeekerDealBase {

    @Test
    public void sendRecordsListTheJobsMyResumeWentTo() throws Exception {
        Deal d = deal("01");
        // The seeker sends this want's resume to the job directly through the server, so the
        // record screen has that entry to show.
        call("user/search/send", d.seeker, Map.of("userJobId", d.wantId, "companyJobId", d.jobId));

        JSendRecordActivity records = Robolectric.buildActivity(JSendRecordActivity.class).setup().get();
        idle(Duration.ofSeconds(2));
        RecyclerView list = records.findViewById(R.id.jobMatchRv);
        // texts gathers every visible text in the row, so the check holds whatever the layout
        // order is, as long as the job name and the company name built from deal's digits appear.
        assertTrue(texts(row(list, 0)).containsAll(java.util.List.of("仓库理货员", "第12测试科技有限公司01")));
    }

    @Test
    public void interviewInvitesAreAnsweredAndTheRecruiterSeesIt() throws Exception {
        Deal d = deal("02");
        // Two invitations on different days; the list shows the later one first, so row 1 holds
        // the first invite.
        int first = invite(d, day(1) + " 10:00:00");
        int second = invite(d, day(2) + " 15:30:00");

        JInterviewInviteActivity invites = Robolectric.buildActivity(JInterviewInviteActivity.class).setup().get();
        idle(Duration.ofSeconds(2));
        RecyclerView list = invites.findViewById(R.id.interviewInviteRv);
        View older = row(list, 1);
        // The invitation time is shown with slashes and without seconds, so the 10:00:00 that was
        // sent appears as 10:00.
        assertEquals("面试时间：" + day(1).replace('-', '/') + " 10:00", ((TextView) older.findViewById(R.id.interviewDate)).getText().toString());
        // The date field shows the job's period as year and month: yyyy-MM-dd cut to seven
        // characters and joined with dots, from today to sixty days on, matching the job dates in
        // deal().
        assertEquals(day(0).substring(0, 7).replace('-', '.') + "-" + day(60).substring(0, 7).replace('-', '.'),
                ((TextView) older.findViewById(R.id.date)).getText().toString());

        onScreen(older.findViewById(R.id.accept)).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Row 0, the second invite, is marked inappropriate, and that choice is confirmed in a
        // dialog.
        onScreen(row(list, 0).findViewById(R.id.inappropriate)).performClick();
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.confirm)).performClick();
        idle(Duration.ofSeconds(1));

        // The recruiter's list has the second invite first: the declined invite carries status 2,
        // while the accepted one carries status 1 and is flagged as read by the seeker.
        JsonArray seen = call("company/interview/list", d.hr, null).getAsJsonArray();
        assertEquals(second, seen.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(2, seen.get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(1, seen.get(1).getAsJsonObject().get("status").getAsInt());
        assertEquals("read when answered", 1, seen.get(1).getAsJsonObject().get("isUserRead").getAsInt());

        // The status filter opens an attach-list popup; choosing 待面试 leaves only the accepted
        // invite, which the seeker's own server query with status=1 also returns first.
        onScreen(invites.findViewById(R.id.statusView)).performClick();
        choose(invites, "待面试");
        idle(Duration.ofSeconds(1));
        assertEquals(1, countRows(list));
        assertEquals("面试时间：" + day(1).replace('-', '/') + " 10:00",
                ((TextView) row(list, 0).findViewById(R.id.interviewDate)).getText().toString());
        assertEquals(first, call("user/popup/getInterview?status=1", d.seeker, null).getAsJsonArray().get(0)
                .getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void offersAreFilteredAndMarkedRead() throws Exception {
        Deal d = deal("03");
        // The first offer's id is taken while it is the only offer, and the seeker then refuses it
        // through the server with an empty reason list and a remark.
        int refused = offer(d, day(3) + " 09:00:00");
        call("user/popup/saveOffer", d.seeker, Map.of("userOfferId", refused, "status", 2, "refuseOfferReasons", "",
                "refuseOfferDescription", "已有其他工作"));
        offer(d, day(4) + " 09:00:00");

        JOfferActivity offers = Robolectric.buildActivity(JOfferActivity.class).setup().get();
        idle(Duration.ofSeconds(2));
        RecyclerView list = offers.findViewById(R.id.offerRv);
        assertEquals(2, countRows(list));

        onScreen(offers.findViewById(R.id.statusView)).performClick();
        // The refused filter keeps one row, which shows the remark sent with the refusal.
        choose(offers, "已拒绝");
        idle(Duration.ofSeconds(1));
        assertEquals(1, countRows(list));
        View row = row(list, 0);
        assertEquals("已有其他工作", ((TextView) row.findViewById(R.id.refuseReason)).getText().toString());
        // Opening the row marks it read: the read dot is hidden and the server's isUserRead
        // becomes 1.
        onScreen(row).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.readPoint).getVisibility());
        assertEquals(1, call("user/popup/getOffer?status=2", d.seeker, null).getAsJsonArray().get(0).getAsJsonObject()
                .get("isUserRead").getAsInt());
    }

    @Test
    public void socialSecurityPaidByTheCompanyLowersTheEstimatedSalary() throws Exception {
        Deal d = deal("04");
        offer(d, day(3) + " 09:00:00");
        JOfferActivity offers = Robolectric.buildActivity(JOfferActivity.class).setup().get();
        idle(Duration.ofSeconds(2));
        RecyclerView list = offers.findViewById(R.id.offerRv);

        onScreen(row(list, 0).findViewById(R.id.socialSecuritySet)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Saving before a city is chosen is answered with a toast.
        onScreen(dialog.findViewById(R.id.save)).performClick();
        assertEquals("请选择社保缴纳地", ShadowToast.getTextOfLatestToast());

        chooseCity(offers, dialog);
        assertEquals("上海", ((TextView) dialog.findViewById(R.id.cityName)).getText().toString());
        // Turning on company pay is what makes the ratio list count; picking a ratio recomputes
        // the amount.
        onScreen(dialog.findViewById(R.id.isCompanyPay)).performClick();
        RecyclerView ratios = dialog.findViewById(R.id.proportionRv);
        onScreen(row(ratios, 2)).performClick();   // 7%: 7310 * (10.5% + 7%) = 1279.25 a month
        idle(Duration.ofSeconds(1));
        // 6720.75 is the level's 8000 minus the 1279.25 worked out in the comment above.
        assertEquals("6720.75", ((TextView) dialog.findViewById(R.id.amount)).getText().toString());
        onScreen(dialog.findViewById(R.id.save)).performClick();
        idle(Duration.ofMillis(500));
        // After saving, the offer row shows the same amount through the app's own salaryFormat, so
        // the check does not depend on the display format.
        assertEquals(StringUtils.salaryFormat(6720.75f),
                ((TextView) row(list, 0).findViewById(R.id.preTaxSalary)).getText().toString());
    }

    @Test
    public void acceptingAnOfferPutsTheSeekerOnTheJob() throws Exception {
        Deal d = deal("05");
        int id = offer(d, day(3) + " 09:00:00");
        JOfferActivity offers = Robolectric.buildActivity(JOfferActivity.class).setup().get();
        idle(Duration.ofSeconds(2));
        RecyclerView list = offers.findViewById(R.id.offerRv);

        onScreen(row(list, 0).findViewById(R.id.accept)).performClick();
        // Accepting before social security is set is answered with a toast; choosing the city
        // alone, without company pay, is enough for the second attempt.
        assertEquals("请先设置社保信息", ShadowToast.getTextOfLatestToast());
        onScreen(row(list, 0).findViewById(R.id.socialSecuritySet)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        chooseCity(offers, dialog);
        onScreen(dialog.findViewById(R.id.save)).performClick();
        idle(Duration.ofSeconds(1));
        onScreen(row(list, 0).findViewById(R.id.accept)).performClick();
        idle(Duration.ofSeconds(1));

        // The success screen is built from the intent that the accept started; skipping hides the
        // bank card form, and submitting finishes the screen.
        Intent next = shadowOf(offers).getNextStartedActivity();
        assertEquals(JOfferAcceptSuccessActivity.class.getName(), next.getComponent().getClassName());
        JOfferAcceptSuccessActivity success = Robolectric.buildActivity(JOfferAcceptSuccessActivity.class, next).setup().get();
        idle(Duration.ofSeconds(1));
        onScreen(success.findViewById(R.id.skip)).performClick();
        assertFalse("skipping hides the bank card form", success.findViewById(R.id.bankCardNumber).isShown());
        onScreen(success.findViewById(R.id.submit)).performClick();
        assertTrue(success.isFinishing());
        // The recruiter sees the offer with status 1 and socialSecurityType 1, the seeker's work
        // list begins with the deal's job, and the recruiter's work list begins with the seeker.
        JsonObject sent = first(call("company/offer/list", d.hr, null));
        assertEquals(id, sent.get("id").getAsInt());
        assertEquals(1, sent.get("status").getAsInt());
        assertEquals(1, sent.get("socialSecurityType").getAsInt());
        JsonObject work = first(call("user/sign/getWorkList", d.seeker, null));
        assertEquals(d.jobId, work.get("companyJobId").getAsInt());
        assertEquals(d.seekerId, first(call("company/work/list", d.hr, null)).get("userId").getAsInt());
    }

    @Test
    public void refusingAnOfferNeedsAReasonAndARemark() throws Exception {
        Deal d = deal("06");
        offer(d, day(3) + " 09:00:00");
        JOfferActivity offers = Robolectric.buildActivity(JOfferActivity.class).setup().get();
        idle(Duration.ofSeconds(2));
        RecyclerView list = offers.findViewById(R.id.offerRv);
        onScreen(row(list, 0).findViewById(R.id.inappropriate)).performClick();
        Intent next = shadowOf(offers).getNextStartedActivity();
        JRefuseOfferReasonActivity refuse = Robolectric.buildActivity(JRefuseOfferReasonActivity.class, next).setup().get();
        idle(Duration.ofSeconds(1));

        // Submitting checks in order: a reason is required, then a remark, then a remark that
        // passes the word check.
        onScreen(refuse.findViewById(R.id.submit)).performClick();
        assertEquals("请选择不合适的原因", ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = refuse.findViewById(R.id.refuseReasonRv);
        View reason = row(reasons, 0);
        // The reason's label is read from the row at this point, so the later check against the
        // recruiter's record needs no fixed text.
        String reasonText = texts(reason).get(0);
        onScreen(reason).performClick();
        idle(Duration.ofSeconds(1));
        onScreen(refuse.findViewById(R.id.submit)).performClick();
        assertEquals("请填写不合适的备注", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.remark)).setText("这里有赌博");
        idle(Duration.ofSeconds(1));
        onScreen(refuse.findViewById(R.id.submit)).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("备注包含违规词", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.remark)).setText("通勤距离太远");
        idle(Duration.ofSeconds(1));
        onScreen(refuse.findViewById(R.id.submit)).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(refuse.isFinishing());

        // The recruiter's record holds status 2 and, in its first process step, the remark and the
        // chosen reason's label.
        JsonObject sent = first(call("company/offer/list", d.hr, null));
        assertEquals(2, sent.get("status").getAsInt());
        JsonObject step = sent.getAsJsonArray("processList").get(0).getAsJsonObject();
        assertEquals("通勤距离太远", step.get("reasonDescription").getAsString());
        assertEquals(reasonText, step.getAsJsonArray("reasons").get(0).getAsJsonObject().get("itemText").getAsString());
        idle(Duration.ofSeconds(1));
        // list belongs to JOfferActivity, which the refuse screen never touched; its first data
        // item now holds status 2.
        assertEquals("refreshed by the event", 2, offersStatus(list));
    }

    @Test
    public void aRefusedOfferIsAcceptedAfterAll() throws Exception {
        Deal d = deal("07");
        int id = offer(d, day(3) + " 09:00:00");
        // The offer is refused through the server before the recycle bin opens, so the bin's
        // refused-offer list starts with one row.
        call("user/popup/saveOffer", d.seeker, Map.of("userOfferId", id, "status", 2, "refuseOfferReasons", "",
                "refuseOfferDescription", "再考虑一下"));
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), JRecycleBinActivity.class)
                .putExtra("extra_type", JRecycleBinActivity.EXTRA_TYPE_OFFER);
        FragmentActivity bin = Robolectric.buildActivity(JRecycleBinActivity.class, start).setup().get();
        idle(Duration.ofSeconds(2));
        // The bin holds its list in a fragment, and for the offer type the first fragment must be
        // a JRefusedOfferFragment.
        Fragment fragment = bin.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof JRefusedOfferFragment);
        RecyclerView list = fragment.getView().findViewById(R.id.refusedOfferRv);
        assertEquals(1, countRows(list));

        onScreen(row(list, 0).findViewById(R.id.accept)).performClick();
        assertEquals("请先设置社保信息", ShadowToast.getTextOfLatestToast());
        onScreen(row(list, 0).findViewById(R.id.socialSecuritySet)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        chooseCity(bin, dialog);
        onScreen(dialog.findViewById(R.id.save)).performClick();
        idle(Duration.ofSeconds(1));
        onScreen(row(list, 0).findViewById(R.id.accept)).performClick();
        idle(Duration.ofSeconds(1));

        // Accepting a refused offer from the bin ends differently from a direct accept: the button
        // switches to the wait-for-company text and the recruiter sees status 3 rather than 1.
        assertEquals(bin.getString(R.string.re_send_wait_company_reply),
                ((TextView) row(list, 0).findViewById(R.id.accept)).getText().toString());
        assertEquals(3, first(call("company/offer/list", d.hr, null)).get("status").getAsInt());
    }

    /** Picks 上海 on the social security city screen the dialog opens, and hands the choice back. */
    private static void chooseCity(Activity host, Dialog dialog) throws Exception {
        // The dialog's socialSecuritySet starts the city screen through the host activity, so the
        // started intent is read from the host.
        onScreen(dialog.findViewById(R.id.socialSecuritySet)).performClick();
        Intent request = shadowOf(host).getNextStartedActivity();
        assertEquals(JSocialSecurityCityActivity.class.getName(), request.getComponent().getClassName());
        JSocialSecurityCityActivity cities = Robolectric.buildActivity(JSocialSecurityCityActivity.class, request).setup().get();
        idle(Duration.ofSeconds(1));
        EditText keyword = cities.findViewById(R.id.keyword);
        keyword.setText("上海");
        // Searching 上海 must leave exactly one city row; tapping it finishes the screen with its
        // result.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = cities.findViewById(R.id.cityRv);
        assertEquals(1, countRows(list));
        onScreen(row(list, 0)).performClick();
        assertTrue(cities.isFinishing());
        // The host receives that result by hand, with the code and intent the city screen set, so
        // that the dialog can fill in its city name.
        shadowOf(host).receiveResult(request, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        idle(Duration.ofSeconds(1));
    }

    /** Rows of a paged list (the load-more footer aside). */
    private static int countRows(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Reads the status from the adapter's first data item, so it reflects what the screen holds
     * rather than what the server holds.
     */
    private static int offersStatus(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<com.fensavo.app.freemen.bean.JOffer, ?>) list.getAdapter())
                .getData().get(0).getStatus();
    }
}
