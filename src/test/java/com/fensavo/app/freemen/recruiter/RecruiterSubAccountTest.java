/*
 * Checks sub-account management and the hand-over of the admin role, driving the account screens
 * under Robolectric and checking the server through call. Each test sets up an admin recruiter. To
 * move between screens, it takes the intent that assertStarted returns for one activity and passes
 * it to start for the next. The first test creates a sub-account through the edit form, edits it,
 * and logs in as it on the same device. It then restores the admin token and deletes the
 * sub-account. The second test saves a sub-account straight through the server, then walks the
 * transfer screens with both phones' codes. The private helpers read the list under
 * R.id.accountRv, which both the manage and transfer screens use.
 */
package com.fensavo.app.freemen.recruiter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.recruiter.activity.RAccountEditActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RAccountManageActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RAccountTransferActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RAccountTransferSuccessActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RAccountTransferVerifyActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RLoginActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RMainActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.fensavo.app.freemen.recruiter.RecruiterAccountTest.assertStarted;
import static com.fensavo.app.freemen.recruiter.RecruiterAccountTest.assertToast;
import static com.fensavo.app.freemen.recruiter.RecruiterAccountTest.code;
import static com.fensavo.app.freemen.recruiter.RecruiterAccountTest.shown;
import static com.fensavo.app.freemen.recruiter.RecruiterAccountTest.waitFor;
import static com.fensavo.app.freemen.recruiter.RecruiterAccountTest.click;
import static com.fensavo.app.freemen.recruiter.RecruiterAccountTest.start;
import static com.fensavo.app.freemen.recruiter.RecruiterAccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sub-accounts: add, edit, log in as one, delete; hand the admin role over. */
@RunWith(RobolectricTestRunner.class)
public class RecruiterSubAccountTest extends AppTestBase {

    @Test
    public void addEditLogInAndDeleteSubAccount() throws Exception {
        String token = recruiter("15140001201", "王管理", "第14测试科技有限公司A12");
        call("company/job/save", token, Map.of("jobName", "测试工程师", "jobType", 2, "status", 1, "salaryLow", 9000,
                "salaryHigh", 15000));
        RMainActivity main = start(RMainActivity.class, null);
        // The My tab is clicked directly with performClick, without the shared click helper's
        // waits.
        onScreen(main.findViewById(R.id.my)).performClick();
        shown(main, R.id.linkAccount);
        click(main, R.id.linkAccount);
        RAccountManageActivity manage = start(RAccountManageActivity.class, assertStarted(main, RAccountManageActivity.class));

        click(manage, R.id.add);
        RAccountEditActivity edit = start(RAccountEditActivity.class, assertStarted(manage, RAccountEditActivity.class));
        // Saving an empty form must reject the email first, so the email is validated before the
        // other fields.
        click(edit, R.id.save);
        assertToast("请输入子账号邮箱");
        type(edit, R.id.email, "15140001202@hr14.com");
        type(edit, R.id.telephone, "15140001202");
        type(edit, R.id.password, "sub1514");
        type(edit, R.id.name, "王子");
        type(edit, R.id.jobName, "招聘专员");
        click(edit, R.id.genderView);
        // The gender dialog's female option is what the server stores as sex 0, which the check
        // below expects.
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.female)).performClick();
        click(edit, R.id.save);
        assertToast(edit.getString(R.string.save_success));
        assertTrue(edit.isFinishing());
        // Only one sub-account exists at this point, so entry 0 of the server's list is the one
        // just saved.
        JsonObject sub = children(token).get(0).getAsJsonObject();
        assertEquals("15140001202", sub.get("phone").getAsString());
        assertEquals(0, sub.get("sex").getAsInt());

        // The manage list reloads only after the edit screen finishes, so waitFor polls until one
        // row is present before openRow taps row 0.
        waitFor(() -> listed(manage) == 1);
        edit = start(RAccountEditActivity.class, openRow(manage));
        type(edit, R.id.jobName, "招聘主管");
        click(edit, R.id.save);
        waitFor(edit::isFinishing);
        // The edit screen closes asynchronously, so the test waits for finishing before comparing
        // the server's jobName.
        assertEquals("招聘主管", children(token).get(0).getAsJsonObject().get("jobName").getAsString());

        // The sub-account logs in and its My tab has no admin entries.
        RLoginActivity login = start(RLoginActivity.class, null);
        // The login screen's checkbox is ticked before the login click.
        click(login, R.id.checkbox);
        type(login, R.id.account, "15140001202@hr14.com");
        type(login, R.id.password, "sub1514");
        click(login, R.id.login);
        assertStarted(login, RMainActivity.class);
        RMainActivity subMain = start(RMainActivity.class, null);
        onScreen(subMain.findViewById(R.id.my)).performClick();
        View linkAccount = shown(subMain, R.id.linkAccount);
        // The admin entry's visibility is settled only after the screen loads, so the test waits
        // for GONE before asserting it.
        waitFor(() -> linkAccount.getVisibility() == View.GONE);
        assertEquals(View.GONE, linkAccount.getVisibility());

        // Logging in as the sub-account changed the stored token; putting the admin token back
        // makes the following edit and delete requests run as the admin.
        UserUtils.getInstance().setToken(token);
        edit = start(RAccountEditActivity.class, openRow(manage));
        click(edit, R.id.delete);
        // Delete asks for confirmation in a dialog; the confirm button of the latest dialog
        // completes it.
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.confirm)).performClick();
        assertToast(edit.getString(R.string.delete_success));
        assertEquals(0, children(token).size());
    }

    @Test
    public void transferAdminRoleToSubAccount() throws Exception {
        String token = recruiter("15140001301", "王转让", "第14测试科技有限公司A13");
        // The sub-account is created through the server API, skipping the edit form, with phone
        // 15140001302 as its login.
        call("company/account/save", token, Map.of("loginEmail", "15140001302@hr14.com", "phone", "15140001302",
                "password", "sub1514", "displayName", "王接任", "jobName", "招聘专员", "sex", 1));
        RAccountManageActivity manage = start(RAccountManageActivity.class, null);
        waitFor(() -> listed(manage) == 1);
        // The transfer entry is found by its visible string rather than by an id.
        onScreen(withText(manage.getWindow().getDecorView(), manage.getString(R.string.authority_transfer))).performClick();
        RAccountTransferActivity choose = start(RAccountTransferActivity.class, assertStarted(manage, RAccountTransferActivity.class));
        waitFor(() -> listed(choose) == 1);
        // Next step without a chosen account must toast the choose prompt and stay on the screen.
        click(choose, R.id.nextStep);
        assertToast(choose.getString(R.string.please_choose_transfer_child_account));
        onScreen(row(choose, 0)).performClick();
        click(choose, R.id.nextStep);

        RAccountTransferVerifyActivity verify = start(RAccountTransferVerifyActivity.class,
                assertStarted(choose, RAccountTransferVerifyActivity.class));
        // Both codes are needed: the sub-account's phone goes into the child field and the admin's
        // phone into the main field.
        type(verify, R.id.childVerifyCode, code("15140001302"));
        type(verify, R.id.mainVerifyCode, code("15140001301"));
        click(verify, R.id.confirm);
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.confirm)).performClick();
        assertStarted(verify, RAccountTransferSuccessActivity.class);

        // After the transfer, the former admin's isAdmin reads 0 and the heir's login answer
        // carries isAdmin 1.
        JsonObject me = call("company/user/getInfo", token, null).getAsJsonObject().getAsJsonObject("companyUser");
        assertEquals(0, me.get("isAdmin").getAsInt());
        JsonObject heir = call("company/login/passwordLogin", null,
                Map.of("loginEmail", "15140001302@hr14.com", "password", "sub1514")).getAsJsonObject();
        assertEquals(1, heir.get("isAdmin").getAsInt());
    }

    private static JsonArray children(String token) throws Exception {
        return call("company/account/list", token, null).getAsJsonArray();
    }

    /** How many accounts the screen's list holds. */
    private static int listed(Activity activity) {
        // Counts the adapter's data rather than the laid-out rows, so it holds before layout; the
        // adapter must be a BaseQuickAdapter or the cast fails.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.accountRv)).getAdapter()).getData().size();
    }

    /** The list's row at that position, laid out as on a phone screen. */
    private static View row(Activity activity, int position) throws InterruptedException {
        return row((RecyclerView) activity.findViewById(R.id.accountRv), position);
    }

    /**
     * Always taps row 0, so it relies on the list holding the single sub-account; the returned
     * intent is what start needs to open RAccountEditActivity.
     */
    private static android.content.Intent openRow(RAccountManageActivity manage) throws InterruptedException {
        onScreen(row(manage, 0)).performClick();
        return assertStarted(manage, RAccountEditActivity.class);
    }
}
