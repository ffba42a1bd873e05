/*
 * Robolectric tests that drive the recruiter's prop screen against the test server and check both
 * the screen and what the server recorded. Each test registers a recruiter with its own phone and
 * company name, then reads the company id from UserUtils. It seeds or reads cards, orders and
 * records through CompanyCardsAndReports and CompanyOrdersAndRecords, and starts RPropActivity.
 * The helpers props and shown wrap starting the screen and reading a TextView's text. buy wraps
 * the fixed sequence of picking a meal row, pressing buy, choosing a payment in the dialog and
 * confirming.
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
import com.fensavo.app.freemen.ui.recruiter.activity.RApplyFreemenSuccessActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RCustomPropMealActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RPropActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RPropBuyRecordActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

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
import freemen.server.CompanyOrdersAndRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recruiter's prop cards, buying a meal (the pay ends unpaid), a custom meal, purchases, pending SMS. */
@RunWith(RobolectricTestRunner.class)
public class RecruiterPropsTest extends RecruiterIsolatedSteps {

    /**
     * Keeps the inherited start typed as RPropActivity, so every test can call the screen's views
     * and constants without a cast.
     */
    private RPropActivity props(Intent intent) throws Exception {
        return start(intent);
    }

    /**
     * The id must belong to a TextView in the activity's layout; any other view type throws
     * ClassCastException, and a missing id throws NullPointerException.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks the meal at that place and buys it with the payment (R.id.aliPayView or R.id.wechatPayView). */
    private static void buy(RPropActivity props, int meal, int payment) throws Exception {
        // The meal index is an adapter position in the current card tab's list, so it must be
        // below the item count. The chat tab holds three meals, so the valid positions are 0, 1
        // and 2.
        click(row(props.findViewById(R.id.propMealRv), meal));
        click(props, R.id.buy);
        // The payment dialog is located by the Alipay view it contains, whichever payment is then
        // chosen, so the same lookup works for WeChat too.
        Dialog dialog = RecruiterDealBase.dialog(R.id.aliPayView);
        click(dialog.findViewById(payment));
        click(dialog.findViewById(R.id.confirm));
        // One second of idling lets the pay request, its answer and any toast happen before the
        // caller asserts.
        idle(Duration.ofSeconds(1));
    }

    @Test
    public void myCardsAndTheirMeals() throws Exception {
        recruiter("15170000100", "卫道具", "第17道具一科技有限公司");
        // The arguments go in the order chat cards, then SMS cards, so the screen should show 3
        // chat cards and 7 SMS cards.
        CompanyCardsAndReports.giveCards(server, UserUtils.getInstance().getCompanyId(), 3, 7);
        RPropActivity props = props(new Intent(app(), RPropActivity.class));
        assertEquals("3", shown(props, R.id.chatCardNumber));
        assertEquals("7", shown(props, R.id.smsCardNumber));
        assertEquals("第17道具一科技有限公司", shown(props, R.id.companyName));
        RecyclerView meals = props.findViewById(R.id.propMealRv);
        assertEquals("10张聊天卡", ((TextView) RecruiterDealBase.row(meals, 0, R.id.title)).getText().toString());
        assertEquals(3, meals.getAdapter().getItemCount());
        // No meal row has been picked yet, so buy stops with a toast instead of opening the
        // payment dialog.
        click(props, R.id.buy);
        assertEquals(text(R.string.please_choose_prop_meal), ShadowToast.getTextOfLatestToast());

        // Switching to the SMS tab replaces both the rule text and the meal list. The first SMS
        // meal is 50 messages priced at 10.
        click(props, R.id.smsCardView);
        assertEquals(text(R.string.sms_card_desc), shown(props, R.id.ruleDesc));
        assertEquals("50条短信", ((TextView) RecruiterDealBase.row(meals, 0, R.id.title)).getText().toString());
        assertEquals("10", ((TextView) RecruiterDealBase.row(meals, 0, R.id.money)).getText().toString());
        // Only a change of visibility is checked, so the test holds whichever way statusView
        // toggles the rule text.
        int visibility = props.findViewById(R.id.ruleDesc).getVisibility();
        click(props, R.id.statusView);
        assertTrue(visibility != props.findViewById(R.id.ruleDesc).getVisibility());
    }

    @Test
    public void buyingByAlipayOrWechatEndsUnpaid() throws Exception {
        recruiter("15170000200", "卫道具", "第17道具二科技有限公司");
        int companyId = UserUtils.getInstance().getCompanyId();
        RPropActivity props = props(new Intent(app(), RPropActivity.class));
        // A meal is picked, but confirming without a payment choice only raises a toast. The
        // dialog is then dismissed so that the next dialog lookup finds a fresh one.
        click(row(props.findViewById(R.id.propMealRv), 1));
        click(props, R.id.buy);
        click(RecruiterDealBase.dialog(R.id.aliPayView).findViewById(R.id.confirm));
        assertEquals(text(R.string.please_choose_payment), ShadowToast.getTextOfLatestToast());
        RecruiterDealBase.dialog(R.id.aliPayView).dismiss();

        // The Alipay route ends in the pay_fail toast. The toast is reset afterwards, so the null
        // check after the WeChat purchase sees only toasts raised by that purchase.
        buy(props, 1, R.id.aliPayView);
        assertEquals(text(R.string.pay_fail), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        buy(props, 0, R.id.wechatPayView);
        // WeChat is not installed: the SDK refuses the request, no result comes back and the screen shows none.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(props).getNextStartedActivity());
        // Neither purchase was paid, so the chat card count stays at zero.
        assertEquals("0", shown(props, R.id.chatCardNumber));

        // Orders are created on the server before payment, so both attempts exist in buying order.
        // The Alipay order for meal row 1 carries a count of 50, and both orders have paid set to
        // 0.
        List<JsonObject> orders = CompanyOrdersAndRecords.orders(server, companyId);
        assertEquals(2, orders.size());
        assertEquals("alipay", orders.get(0).get("channel").getAsString());
        assertEquals(50, orders.get(0).get("count").getAsInt());
        assertEquals("wechat", orders.get(1).get("channel").getAsString());
        for (JsonObject order : orders) {
            assertEquals(0, order.get("paid").getAsInt());
        }
    }

    @Test
    public void askForACustomMeal() throws Exception {
        recruiter("15170000300", "卫道具", "第17道具三科技有限公司");
        RPropActivity props = props(new Intent(app(), RPropActivity.class));
        // The custom meal entry is reached from the SMS tab.
        click(props, R.id.smsCardView);
        click(props, R.id.customerMeal);
        RCustomPropMealActivity custom = next(props, RCustomPropMealActivity.class);
        assertEquals("如有疑问，请拨打客服电话：400-000-0000", shown(custom, R.id.telBlank));
        ((EditText) custom.findViewById(R.id.telephone)).setText("1517000");
        click(custom, R.id.submit);
        assertEquals(text(R.string.phone_format_error_tip), ShadowToast.getTextOfLatestToast());
        ((EditText) custom.findViewById(R.id.telephone)).setText("15170000301");
        click(custom, R.id.submit);
        next(custom, RApplyFreemenSuccessActivity.class);
        assertTrue(custom.isFinishing());
    }

    @Test
    public void purchaseRecords() throws Exception {
        recruiter("15170000400", "卫道具", "第17道具四科技有限公司");
        int companyId = UserUtils.getInstance().getCompanyId();
        RPropActivity props = props(new Intent(app(), RPropActivity.class));
        // Meal row 2 is bought by Alipay, which ends unpaid. The record list lists only paid
        // orders, so it starts empty and its single row is the adapter's empty view.
        buy(props, 2, R.id.aliPayView);
        onScreen(RecruiterDealBase.findText(props.getWindow().getDecorView(), text(R.string.buy_record))).performClick();
        RPropBuyRecordActivity unpaid = next(props, RPropBuyRecordActivity.class);
        RecyclerView rows = unpaid.findViewById(R.id.propBuyRecordRv);
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        assertEquals("暂无数据", shown(row(rows, 0), R.id.empty_text));

        // The test server marks the company's latest order as paid at today's date. A new record
        // screen is then started so that it loads the list again.
        CompanyOrdersAndRecords.lastOrderPaid(server, companyId, LocalDate.now() + " 10:20:30");
        RPropBuyRecordActivity records = start(new Intent(app(), RPropBuyRecordActivity.class));
        View row = row(records.findViewById(R.id.propBuyRecordRv), 0);
        assertEquals("卫道具", shown(row, R.id.displayName));
        assertEquals(text(R.string.chat_card), shown(row, R.id.typeName));
        // Chat meal row 2 is expected to show 100 uses for 200. The date is shown as yyyy-MM-dd
        // with the dashes turned into dots.
        assertEquals("100次", shown(row, R.id.count));
        assertEquals("￥200", shown(row, R.id.money));
        assertEquals(LocalDate.now().toString().replace("-", "."), shown(row, R.id.date));
    }

    @Test
    public void theWaitingInterviewSmsGoOutOnceSmsCardsAreThere() throws Exception {
        RecruiterDealBase.Seeker seeker = RecruiterDealBase.seekerWithWant("15170000501", "蒋短信", "仓库管理员", "本科", null);
        String hr = recruiter("15170000500", "卫道具", "第17道具五科技有限公司");
        int companyId = UserUtils.getInstance().getCompanyId();
        int job = RecruiterDealBase.publish(hr, "仓库管理员", 2, null);
        // The interview is created through the company API. Its returned id is the pending SMS the
        // prop screen is asked to send.
        int interview = call("company/interview/send", hr, RecruiterDealBase.m("companyJobId", job, "interviewType", 2,
                "userId", seeker.userId, "userJobId", seeker.wantId, "interviewContact", "卫道具",
                "interviewDate", LocalDate.now().plusDays(1) + " 10:00:00", "interviewPhone", "15170000500"))
                .getAsJsonObject().get("id").getAsInt();
        // The id list is copied into an ArrayList so that putExtra accepts it as a Serializable
        // extra.
        ArrayList<Integer> ids = new ArrayList<>(List.of(interview));
        RPropActivity props = props(new Intent(app(), RPropActivity.class).putExtra("extra_card_type", RPropActivity.CARD_TYPE_SMS)
                .putExtra("extra_sms_ids", ids));

        // WeChat answers that the SMS cards were paid; the cards are the company's (given here by the test).
        CompanyCardsAndReports.giveCards(server, companyId, 0, 2);
        // A PayResp with ERR_OK handed to WXPayEntryActivity.onResp plays the part of WeChat
        // reporting a successful payment.
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        idle(Duration.ofSeconds(1));
        // Agreeing to the dialog sends the one pending SMS. That uses one of the two SMS cards, so
        // both the screen and the server show 1.
        assertEquals(text(R.string.sms_card_recharge_success_and_send_sms), RecruiterDealBase.dialogText());
        RecruiterDealBase.answerDialog(true);
        assertEquals(text(R.string.sms_send_success), ShadowToast.getTextOfLatestToast());
        assertEquals("1", shown(props, R.id.smsCardNumber));
        assertEquals(1, call("company/user/getInfo", hr, null).getAsJsonObject().getAsJsonObject("company").get("messageCount").getAsInt());

        // With the SMS cards set to zero, the same successful pay answer leads to the not-enough
        // toast once the dialog is accepted.
        CompanyCardsAndReports.giveCards(server, companyId, 0, 0);
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        idle(Duration.ofSeconds(1));
        RecruiterDealBase.answerDialog(true);
        assertEquals(text(R.string.sms_card_not_enough_tip), ShadowToast.getTextOfLatestToast());
    }

    /**
     * This overload reads a TextView inside a list row rather than in an activity. It has the same
     * cast and null rules as the activity version.
     */
    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
