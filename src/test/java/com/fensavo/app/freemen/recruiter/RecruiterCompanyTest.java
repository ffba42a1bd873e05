/*
 * Drives the recruiter's company screens under Robolectric against the test server, then checks
 * the stored data through direct server calls. The tests cover the certificate form, the transfer
 * check, the basic-information editor and the freemen application. Each test sets up its own
 * account with a distinct phone number, because the server keeps company names and credit codes
 * across tests. The form helper sets the freemen.location system property, and the @After hook
 * clears it after every test.
 */
package com.fensavo.app.freemen.recruiter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.recruiter.activity.RApplyFreemenContactActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RApplyFreemenIntroduceActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RApplyFreemenSuccessActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RBasicInfoSetActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RCompanyBasicInfoActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RCompanyCertificateActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RCompanyChooseDictInfoActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RInputActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobManageActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RPaymentVerifyActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RPaymentVerifyFailedActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Company jobs: verification, the transfer check, basic information, the freemen service. */
@RunWith(RobolectricTestRunner.class)
public class RecruiterCompanyTest extends RecruiterSteps {

    @After
    public void clearLocation() {
        // Without this, the location set by fill would stay in the JVM and reach later tests that
        // never fill the form.
        System.clearProperty("freemen.location");
    }

    /** The filled form is verified by the server and the admin goes on to the transfer check. */
    @Test
    public void companyVerificationGoesOnToTheTransferCheck() throws Exception {
        // The returned token is used only for the direct server calls after the UI steps; the
        // screens read the account from the app state.
        String token = hrWithoutCompany("15150000001", "王十五");
        RCompanyCertificateActivity form = start(RCompanyCertificateActivity.class);

        // With every field still empty, the full-name check is the one that fires first.
        click(form, R.id.nextStep);
        assertEquals(text(R.string.please_enter_company_full_name), ShadowToast.getTextOfLatestToast());

        fill(form, "第15认证一科技有限公司", "91310000150000001X");
        click(form, R.id.nextStep);
        // The form waits for the server's verify reply, so the toast and the next screen only
        // exist after this idle.
        idle(Duration.ofSeconds(2));
        assertEquals(text(R.string.company_verify_success), ShadowToast.getTextOfLatestToast());
        assertEquals(RPaymentVerifyActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        JsonObject info = call("company/user/getInfo", token, null).getAsJsonObject();
        JsonObject auth = info.getAsJsonObject("companyAuthentication");
        assertEquals("第15认证一科技有限公司", auth.get("companyName").getAsString());
        assertEquals("91310000150000001X", auth.get("creditCode").getAsString());
        // The building and floor come from the pickAddress call in fill: "人民广场" is stored as
        // companyBuild, and "8楼" is appended to the picked street address.
        assertEquals("人民广场", info.getAsJsonObject("company").get("companyBuild").getAsString());
        assertEquals("上海市黄浦区人民大道200号8楼", info.getAsJsonObject("company").get("address").getAsString());
        // A money field only has to be present here; its value is not checked.
        assertNotNull(call("company/company/checkPay", token, null).getAsJsonObject().get("money"));
    }

    /** Verification refusals: a malformed credit code (10701), then a company another account holds (10700). */
    @Test
    public void wrongOrTakenCompanyIsTold() throws Exception {
        String other = hrWithoutCompany("15150000002", "钱十五");
        // A second account registers this name directly through the API, so the form's later
        // attempt with the same name hits a company already held elsewhere.
        call("company/company/ca", other, Map.of("companyName", "第15已注册科技有限公司", "creditCode", "91310000150000002X",
                "businessLicense", "licence.png", "chargePerson", "钱十五", "address", "上海", "lat", "31.2", "lng", "121.4"));
        // The third account is the one logged in when the form opens; its token is not needed.
        hrWithoutCompany("15150000012", "孙十五");
        RCompanyCertificateActivity form = start(RCompanyCertificateActivity.class);

        // "123" is too short to pass as a credit code, so the server refuses it before the name is
        // looked at.
        fill(form, "第15新注册科技有限公司", "123");
        click(form, R.id.nextStep);
        idle(Duration.ofSeconds(1));
        Dialog wrong = ShadowDialog.getLatestDialog();
        assertTrue(wrong.isShowing());
        // The dialog's message is read as the first child of the confirm button's parent, because
        // the assertion looks it up by layout position rather than by id.
        assertTrue(((TextView) ((android.view.ViewGroup) wrong.findViewById(R.id.confirm).getParent()).getChildAt(0))
                .getText().toString().contains("统一社会信用代码"));
        click(wrong.findViewById(R.id.confirm));

        ((TextView) form.findViewById(R.id.companyFullName)).setText("第15已注册科技有限公司");
        ((TextView) form.findViewById(R.id.creditCode)).setText("91310000150000012X");
        // The name now clashes with the company registered above, while the credit code differs
        // from that company's code.
        click(form, R.id.nextStep);
        idle(Duration.ofSeconds(1));
        Dialog exists = ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.exist_company_tip), ((TextView) exists.findViewById(R.id.content)).getText().toString());
        click(exists.findViewById(R.id.confirm));
        // Confirming the "exists" dialog empties the full-name field so another name can be
        // entered.
        assertEquals("", ((TextView) form.findViewById(R.id.companyFullName)).getText().toString());
    }

    /** The recorded transfer is under review; rejected with a reason, paid again, then passed. */
    @Test
    public void transferCheckFollowsTheBackOfficeReview() throws Exception {
        String token = hrWithoutCompany("15150000003", "李十五");
        // The company and a recorded transfer of 0.37 are created directly on the server, so the
        // payment screen opens in the under-review state.
        int companyId = call("company/company/ca", token, Map.of("companyName", "第15打款科技有限公司",
                "creditCode", "91310000150000003X", "businessLicense", "licence.png", "chargePerson", "李十五",
                "address", "上海市黄浦区人民大道200号", "lat", "31.2304", "lng", "121.4737")).getAsInt();
        call("company/company/initPay", token, Map.of("money", "0.37"));

        RPaymentVerifyActivity pay = start(RPaymentVerifyActivity.class);
        assertEquals("￥0.37", shown(pay, R.id.amount));
        assertEquals(text(R.string.pay_under_verify), shown(pay, R.id.submit));

        // The back office rejects the transfer with a reason; the screen is started again so that
        // it reloads the review result.
        server.reviewPayment(companyId, false, "转账金额与记录不符");
        pay = start(RPaymentVerifyActivity.class);
        RPaymentVerifyFailedActivity failed = next(pay, RPaymentVerifyFailedActivity.class);
        assertEquals("转账金额与记录不符", shown(failed, R.id.reason));
        click(failed, R.id.repayment);
        // Pressing repayment closes the failed screen and returns to the payment screen, whose
        // button now offers to pay again.
        assertTrue(failed.isFinishing());
        assertEquals(text(R.string.pay_again), shown(pay, R.id.submit));
        // For example, "￥0.37" becomes "0.37"; the shown amount is kept to compare with what the
        // server records after the new submit.
        String amount = shown(pay, R.id.amount).substring(1);
        assertTrue(pay.findViewById(R.id.submit).isShown());
        click(pay, R.id.submit);
        idle(Duration.ofSeconds(1));
        assertEquals(text(R.string.pay_under_verify), shown(pay, R.id.submit));
        // The server's recorded money must equal the amount that was on screen, so the repayment
        // recorded exactly what was shown.
        assertEquals(amount, call("company/company/checkPay", token, null).getAsJsonObject().get("money").getAsString());

        // Once approved, a fresh payment screen reports success and goes straight on to the
        // basic-information screen.
        server.reviewPayment(companyId, true, null);
        pay = start(RPaymentVerifyActivity.class);
        idle(Duration.ofSeconds(1));
        assertEquals(text(R.string.company_verify_success), shown(pay, R.id.submit));
        assertEquals(RCompanyBasicInfoActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    /** Short name, size, welfare and logo saved from the basic-information screen; a seeker's company page shows them. */
    @Test
    public void basicInformationIsSavedAndShownToSeekers() throws Exception {
        recruiter("15150000004", "赵十五", "第15信息科技有限公司");
        // The company id is read from the app's user state, which recruiter leaves logged in as
        // this admin.
        int companyId = UserUtils.getInstance().getCompanyId();
        // Permissions are granted up front, because the logo step on this screen picks an image
        // from the gallery.
        grantAll();
        RBasicInfoSetActivity hub = start(RBasicInfoSetActivity.class);
        click(hub, R.id.basicInfo);
        RCompanyBasicInfoActivity info = next(hub, RCompanyBasicInfoActivity.class);

        click(info, R.id.shortNameView);
        RInputActivity input = next(info, RInputActivity.class);
        ((TextView) input.findViewById(R.id.inputView)).setText(" ");
        click(input, R.id.save);
        assertEquals(text(R.string.please_enter_company_short_name), ShadowToast.getTextOfLatestToast());
        ((TextView) input.findViewById(R.id.inputView)).setText("十五科技");
        click(input, R.id.save);
        back(info, input);

        click(info, R.id.companySizeView);
        RCompanyChooseDictInfoActivity size = next(info, RCompanyChooseDictInfoActivity.class);
        // Row 2 of the size list is the option the server later reports as "100-499人".
        click(row(size.findViewById(R.id.conditionRv), 2));
        click(size, R.id.save);
        back(info, size);

        click(info, R.id.welfareView);
        RCompanyChooseDictInfoActivity welfare = next(info, RCompanyChooseDictInfoActivity.class);
        RecyclerView welfareList = welfare.findViewById(R.id.conditionRv);
        // Two welfare rows are selected, 0 and 3, which is why the server later holds two entries.
        click(row(welfareList, 0));
        click(row(welfareList, 3));
        click(welfare, R.id.save);
        back(info, welfare);

        click(info, R.id.avatarView);
        pickImage(".png");
        click(info, R.id.submit);
        idle(Duration.ofSeconds(1));
        assertEquals(text(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // A successful submit both shows the save toast and closes the basic-information screen.
        assertTrue(info.isFinishing());

        String seekerToken = seeker("15150000005", "周十五");
        // The seeker's view of the company is used so the check covers what other users see, not
        // only the admin's own data.
        JsonObject company = call("user/company/getDetail?companyId=" + companyId, seekerToken, null).getAsJsonObject();
        assertEquals("十五科技", company.get("shortName").getAsString());
        assertEquals("100-499人", company.getAsJsonObject("companySize").get("itemText").getAsString());
        assertEquals(2, company.getAsJsonArray("companyWelfare").size());
        // The second stored welfare entry, from row 3, is expected to read 餐补.
        assertEquals("餐补", company.getAsJsonArray("companyWelfare").get(1).getAsJsonObject().get("itemText").getAsString());
        assertNotNull(company.get("companyAvatar"));
    }

    /** An admin without the freemen service is led from publishing to the application, which the server keeps. */
    @Test
    public void freemenServiceApplication() throws Exception {
        recruiter("15150000006", "吴十五", "第15临时工科技有限公司");
        RJobManageActivity jobs = start(RJobManageActivity.class);
        click(jobs, R.id.publishJob);
        // The publish dialog's freemen option leads to the introduction screen because this
        // company has no freemen service.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.freemen));
        idle(Duration.ofSeconds(1));
        RApplyFreemenIntroduceActivity introduce = next(jobs, RApplyFreemenIntroduceActivity.class);
        // The first introduction row is scrolled on screen before its title and description are
        // read.
        View advisor = onScreen(row(introduce.findViewById(R.id.introduceRv), 0));
        assertEquals("专属顾问", ((TextView) advisor.findViewById(R.id.title)).getText().toString());
        assertEquals("一对一对接您的用人需求", ((TextView) advisor.findViewById(R.id.desc)).getText().toString());
        click(introduce, R.id.applyFreemen);
        RApplyFreemenContactActivity contact = next(introduce, RApplyFreemenContactActivity.class);
        assertTrue(shown(contact, R.id.telBlank).contains("400-000-0000"));

        ((TextView) contact.findViewById(R.id.telephone)).setText("1515000000");
        click(contact, R.id.submit);
        assertEquals(text(R.string.phone_format_error_tip), ShadowToast.getTextOfLatestToast());
        ((TextView) contact.findViewById(R.id.telephone)).setText("15150000016");
        click(contact, R.id.submit);
        idle(Duration.ofSeconds(1));
        // After the server accepts the application, the success screen is started and the contact
        // screen finishes.
        assertEquals(RApplyFreemenSuccessActivity.class.getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
        assertTrue(contact.isFinishing());
    }

    /** Fills the verification form: full name, licence from the gallery, legal person, credit code, address on the map. */
    private void fill(RCompanyCertificateActivity form, String name, String creditCode) throws Exception {
        // Permissions must be granted before the licence picker and the map picker are used, or
        // the form would ask for them instead.
        grantAll();
        // The location is read while the map address is picked; clearLocation removes it after the
        // test.
        System.setProperty("freemen.location", LOCATION);
        ((TextView) form.findViewById(R.id.companyFullName)).setText(name);
        click(form, R.id.businessLicenseView);
        pickImage(".png");
        ((TextView) form.findViewById(R.id.legalPerson)).setText("王十五");
        ((TextView) form.findViewById(R.id.creditCode)).setText(creditCode);
        click(form, R.id.add_address);
        // The building name and floor given here end up as companyBuild and as the suffix of the
        // stored address.
        pickAddress(form, "人民广场", "8楼");
    }

    /**
     * Reads the current text of a TextView on the activity by its id.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
