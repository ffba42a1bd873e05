/*
 * Tests for the job-seeker account flows, each driven through the real screens and checked against
 * the test server. Every test either goes through the login screen or sets up a logged-in seeker
 * with `seeker(...)`. It then taps and types with the helpers from SeekerAccountScreens and waits
 * for the started screen or the toast. The result is confirmed with direct `call(...)` requests
 * using the session token. Each test uses its own phone number, so accounts and the verification
 * codes read from `server.lastCode` never collide between tests.
 */
package com.fensavo.app.freemen.jobseeker;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.event.EventWechatRespResult;
import com.fensavo.app.freemen.ui.common.activity.GuideActivity;
import com.fensavo.app.freemen.ui.common.activity.WebViewActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JBasicInfoActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JBindPhoneActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JForgetPasswordActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobWantEditActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JLoginActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JMainActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSettingsActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JUpdatePasswordActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JUpdateTelephoneActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RLoginActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.wheelpicker.WheelPicker;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job-seeker account jobs: logins, first profile, password and phone, logout, deletion, web login. */
@RunWith(RobolectricTestRunner.class)
public class SeekerAccountTest extends SeekerAccountScreens {

    @Test
    public void a1a5FirstCodeLoginRegistersThenBasicInfoThenJobWantThenMain() throws Exception {
        String phone = "15090000001";
        JLoginActivity login = open(JLoginActivity.class, null);
        type(login, R.id.account, phone);
        click(login, R.id.login);
        // Tapping login before ticking the checkbox proves the agreement check runs before the
        // code check; once ticked, the checkbox stays ticked for the rest of the test.
        assertToast(R.string.is_agree_user_agreement);
        click(login, R.id.checkbox);
        click(login, R.id.get_code);
        // The get-code button becoming disabled is the sign that the request was accepted, so the
        // code can be read from the server afterwards.
        await(() -> !login.findViewById(R.id.get_code).isEnabled());
        assertFalse(login.findViewById(R.id.get_code).isEnabled());
        click(login, R.id.login);
        // Login with an empty code field must fail here, and not with the agreement toast, because
        // the checkbox was ticked on the earlier tap.
        assertToast(R.string.please_enter_verify_code);
        type(login, R.id.verify_code, code(phone));
        click(login, R.id.login);
        // A phone with no account yet is registered by this login, and the app sends it to the
        // basic profile screen instead of the main one.
        Intent next = nextStarted(login, JBasicInfoActivity.class);

        // The new account completes its basic profile, avatar picked from the album.
        JBasicInfoActivity basic = open(JBasicInfoActivity.class, next);
        // The phone arrives through the intent, so the profile screen shows it without asking, and
        // its button reads "next step" because this is the first profile.
        assertEquals(phone, text(basic, R.id.telephone));
        assertEquals(basic.getString(R.string.next_step), text(basic, R.id.nextStep));
        type(basic, R.id.name, "王小九");
        click(basic, R.id.nextStep);
        // The name alone is not enough; gender is required, so this tap must be rejected before
        // the avatar and gender are set.
        assertToast(R.string.please_choose_gender);
        // The permissions are granted before the avatar tap so the tap can go straight on to the
        // album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(basic, R.id.avatarView);
        // `image` writes a 64×64 PNG into the activity's cache and returns its path. `pick` waits
        // for the album screen and hands that path to the app's result callback.
        pick(basic, image(basic, "avatar.png", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));
        assertToast("头像已提交审核");
        click(basic, R.id.genderView);
        // Gender is chosen in a dialog, so the male option is tapped on the latest dialog, not on
        // the activity.
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.male)).performClick();
        click(basic, R.id.birthdayView);
        // The birthday dialog is kept in a variable because both the year wheel and its confirm
        // button come from it.
        Dialog dates = ShadowDialog.getLatestDialog();
        ((WheelPicker) dates.findViewById(R.id.year_picker)).setSelectedItemPosition(40, false);
        onScreen(dates.findViewById(R.id.confirm)).performClick();
        type(basic, R.id.email, "wang9@mail.test");
        type(basic, R.id.wechatAccount, "wang_9");
        click(basic, R.id.nextStep);
        // Reaching the job-want screen means the profile was saved; the server copy is then
        // checked directly with the current token.
        nextStarted(basic, JJobWantEditActivity.class);
        JsonObject user = info(UserUtils.getInstance().getToken()).getAsJsonObject("user");
        assertEquals("王小九", user.get("displayName").getAsString());
        // Choosing male in the dialog is stored by the server as sex 1.
        assertEquals(1, user.get("sex").getAsInt());
        // Only the end of the avatar value is compared, since the uploaded file keeps the name
        // `avatar.png` given by `image`.
        assertTrue(user.get("avatar").getAsString().endsWith("avatar.png"));

        // With the first job want saved, the next login goes straight to the main screen.
        call("user/job/saveJob", UserUtils.getInstance().getToken(), Map.of("jobName", "Java开发", "city", "310100",
                "startDate", "20300101", "salaryLow", 8000, "salaryHigh", 12000));
        // Logging out clears the local session, so the second login below starts from nothing and
        // must ask for a new code.
        UserUtils.getInstance().logout();
        JLoginActivity again = open(JLoginActivity.class, null);
        click(again, R.id.checkbox);
        type(again, R.id.account, phone);
        click(again, R.id.get_code);
        type(again, R.id.verify_code, code(phone));
        click(again, R.id.login);
        // With a job want now on the server, the same code login skips the profile and job-want
        // screens and opens the main screen.
        nextStarted(again, JMainActivity.class);
        assertToast(R.string.login_success);
        assertTrue(UserUtils.getInstance().isLogin());
    }

    @Test
    public void passwordLogin() throws Exception {
        String phone = "15090000002";
        // `seeker` returns the session token, which the test uses for server calls made directly,
        // outside the screens.
        String token = seeker(phone, "钱二");
        call("user/job/saveJob", token, Map.of("jobName", "测试工程师", "city", "310100", "startDate", "20300101"));
        setPassword(phone, "pass1509");
        UserUtils.getInstance().logout();

        JLoginActivity login = open(JLoginActivity.class, null);
        // The account-login tab switches the screen to password mode, which is why the next
        // failure asks for a password rather than a code.
        click(login, R.id.account_login);
        click(login, R.id.checkbox);
        type(login, R.id.account, phone);
        click(login, R.id.login);
        assertToast(R.string.please_enter_your_password);
        type(login, R.id.password, "wrong");
        click(login, R.id.login);
        // The wrong password is sent to the server, and its error message comes back as the toast.
        assertToast("手机号或密码错误");
        type(login, R.id.password, "pass1509");
        click(login, R.id.login);
        nextStarted(login, JMainActivity.class);
        // The nickname given at creation is loaded into the local user store after the password
        // login.
        assertEquals("钱二", UserUtils.getInstance().getNickname());
    }

    @Test
    public void wechatNotInstalledAndBindPhoneAfter10603() throws Exception {
        String phone = "15090000003";
        JLoginActivity login = open(JLoginActivity.class, null);
        // The WeChat button follows the same agreement rule as code login.
        click(login, R.id.wechat_login);
        assertToast(R.string.is_agree_user_agreement);
        click(login, R.id.checkbox);
        click(login, R.id.wechat_login);
        // Under Robolectric no WeChat app is installed, so the button shows the install tip
        // instead of opening WeChat.
        assertToast(R.string.wechat_install_tip);

        // WeChat's answer as the WeChat callback screen hands it on: an account with no phone yet.
        EventBus.getDefault().post(new EventWechatRespResult("wx1509auth"));
        // The login screen reacts to the posted event by starting the bind-phone screen, and that
        // intent is used to open it.
        JBindPhoneActivity bind = open(JBindPhoneActivity.class, nextStarted(login, JBindPhoneActivity.class));
        click(bind, R.id.confirmBind);
        assertToast(R.string.please_enter_your_telephone);
        type(bind, R.id.account, phone);
        click(bind, R.id.getCode);
        type(bind, R.id.verifyCode, code(phone));
        click(bind, R.id.confirmBind);
        nextStarted(bind, JBasicInfoActivity.class);
        // Binding finishes the bind-phone screen as it moves on to the basic profile.
        assertTrue(bind.isFinishing());
        // The WeChat account now logs in as that phone's user.
        JsonObject again = call("user/login/wx/callback", null, Map.of("code", "wx1509auth")).getAsJsonObject();
        assertEquals(phone, again.get("phone").getAsString());
        assertEquals(UserUtils.getInstance().getUserId(), again.get("id").getAsInt());
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        String phone = "15090000004";
        seeker(phone, "孙四");
        setPassword(phone, "old1509");
        UserUtils.getInstance().logout();

        JLoginActivity login = open(JLoginActivity.class, null);
        click(login, R.id.account_login);
        click(login, R.id.forgetPass);
        // The forget-password screen is opened with the intent the login screen started, so it
        // receives any extras the login passed along.
        JForgetPasswordActivity forget = open(JForgetPasswordActivity.class, nextStarted(login, JForgetPasswordActivity.class));
        type(forget, R.id.account, phone);
        click(forget, R.id.getCode);
        type(forget, R.id.verify_code, code(phone));
        type(forget, R.id.password, "new1509");
        type(forget, R.id.repeatPassword, "new1508");
        click(forget, R.id.resetPassword);
        // The second password differs by one character, so the two-entries check must fail before
        // anything is sent.
        assertToast(R.string.two_enter_password_not_same);
        type(forget, R.id.repeatPassword, "new1509");
        click(forget, R.id.resetPassword);
        assertToast(R.string.update_success);
        // A successful reset finishes the screen and leaves no session to log in with.
        assertTrue(forget.isFinishing());
        // The new password must log in; `call` throws IllegalStateException on a failed request,
        // which is how the old password is shown to be rejected.
        call("user/login/passwordLogin", null, Map.of("phone", phone, "password", "new1509"));
        assertThrows(IllegalStateException.class,
                () -> call("user/login/passwordLogin", null, Map.of("phone", phone, "password", "old1509")));
    }

    @Test
    public void agreementAndPrivacyPagesOpen() throws Exception {
        JLoginActivity login = open(JLoginActivity.class, null);
        click(login, R.id.userAgreement);
        WebViewActivity page = open(WebViewActivity.class, nextStarted(login, WebViewActivity.class));
        assertTrue(shows(page.getWindow().getDecorView(), page.getString(R.string.user_agreement)));
        assertTrue(((WebView) page.findViewById(R.id.web_view)).getUrl().endsWith("/UserAgreement.html"));

        // The privacy link sits in settings, which needs a logged-in seeker, so the account is
        // created only after the agreement check.
        seeker("15090000006", "周六");
        JSettingsActivity settings = open(JSettingsActivity.class, null);
        click(settings, R.id.privateAgreement);
        page = open(WebViewActivity.class, nextStarted(settings, WebViewActivity.class));
        assertTrue(shows(page.getWindow().getDecorView(), page.getString(R.string.private_agreement)));
        assertTrue(((WebView) page.findViewById(R.id.web_view)).getUrl().endsWith("/PrivacyPolicy.html"));
    }

    @Test
    public void changePhoneThenLogInWithTheNewOne() throws Exception {
        String phone = "15090000007", newPhone = "15090000017";
        seeker(phone, "吴七");
        // The id is kept to prove that changing the phone keeps the same account rather than
        // creating a new one.
        int id = UserUtils.getInstance().getUserId();
        JSettingsActivity settings = open(JSettingsActivity.class, null);
        click(settings, R.id.updateTelephone);
        JUpdateTelephoneActivity update = open(JUpdateTelephoneActivity.class, nextStarted(settings, JUpdateTelephoneActivity.class));
        // The current phone is filled in for the user; only the new phone is typed.
        assertEquals(phone, text(update, R.id.account));
        click(update, R.id.getCode);
        // Asking for a code without a new number is refused; the code goes to the new phone, as
        // `code(newPhone)` shows.
        assertToast(R.string.please_enter_new_telephone_number);
        type(update, R.id.newTelephone, newPhone);
        click(update, R.id.getCode);
        type(update, R.id.verifyCode, code(newPhone));
        click(update, R.id.confirm);
        assertToast(R.string.update_telephone_success_tip);
        // A phone change ends the session and returns the app to the guide screen.
        nextStarted(update, GuideActivity.class);
        assertFalse(UserUtils.getInstance().isLogin());

        JLoginActivity login = open(JLoginActivity.class, null);
        click(login, R.id.checkbox);
        type(login, R.id.account, newPhone);
        click(login, R.id.get_code);
        type(login, R.id.verify_code, code(newPhone));
        click(login, R.id.login);
        // This account has no job want saved, so the code login with the new phone lands on the
        // job-want screen, and the id check shows it is the same user.
        nextStarted(login, JJobWantEditActivity.class);
        assertEquals(id, UserUtils.getInstance().getUserId());
    }

    @Test
    public void changePassword() throws Exception {
        String phone = "15090000008";
        seeker(phone, "郑八");
        JSettingsActivity settings = open(JSettingsActivity.class, null);
        click(settings, R.id.updatePassword);
        JUpdatePasswordActivity update = open(JUpdatePasswordActivity.class, nextStarted(settings, JUpdatePasswordActivity.class));
        assertEquals(phone, text(update, R.id.account));
        click(update, R.id.getCode);
        // Confirm is tapped after requesting a code but before typing it, so the missing-code
        // check is reached.
        click(update, R.id.confirm);
        assertToast(R.string.please_enter_verify_code);
        type(update, R.id.verifyCode, code(phone));
        type(update, R.id.password, "pw1509");
        type(update, R.id.repeatPassword, "pw1509");
        click(update, R.id.confirm);
        assertToast(R.string.update_password_success_tip);
        nextStarted(update, GuideActivity.class);
        assertFalse(UserUtils.getInstance().isLogin());
        // The session was ended by the change, so the new password is checked with a direct login
        // that must not throw.
        call("user/login/passwordLogin", null, Map.of("phone", phone, "password", "pw1509"));
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        String token = seeker("15090000009", "冯九");
        JSettingsActivity settings = open(JSettingsActivity.class, null);
        click(settings, R.id.logout);
        // Logout asks for confirmation in a dialog; only its confirm button ends the session.
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.confirm)).performClick();
        nextStarted(settings, GuideActivity.class);
        assertFalse(UserUtils.getInstance().isLogin());
        // The token from before logout is refused by the server, which shows the session ended on
        // the server and not just on the device.
        assertThrows(IllegalStateException.class, () -> info(token));
    }

    @Test
    public void deletedAccountIsForgotten() throws Exception {
        String phone = "15090000010";
        String token = seeker(phone, "陈十");
        int id = UserUtils.getInstance().getUserId();
        JSettingsActivity settings = open(JSettingsActivity.class, null);
        click(settings, R.id.destroyAccount);
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.confirm)).performClick();
        nextStarted(settings, GuideActivity.class);
        assertFalse(UserUtils.getInstance().isLogin());
        assertThrows(IllegalStateException.class, () -> info(token));

        // After deletion the same phone is free again: a new code login creates a user with a
        // different id and no display name.
        call("user/login/msg", null, Map.of("phone", phone));
        JsonObject fresh = call("user/login/codeLogin", null, Map.of("phone", phone, "code", code(phone))).getAsJsonObject();
        assertNotEquals(id, fresh.get("id").getAsInt());
        assertNull(fresh.get("displayName"));
    }

    @Test
    public void switchToRecruiter() throws Exception {
        seeker("15090000011", "褚十一");
        // `myTab` opens the main screen and moves it to the My tab, where the identity switch is.
        FragmentActivity main = myTab();
        click(main, R.id.identitySwitch);
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.confirm)).performClick();
        // Switching identity logs the seeker out and opens the recruiter login.
        nextStarted(main, RLoginActivity.class);
        assertFalse(UserUtils.getInstance().isLogin());
    }

    // ---- helpers ----

    /** Sets the account's password through the server's reset path. */
    private static void setPassword(String phone, String password) throws Exception {
        // The `msg` request makes the server issue a code, which `code(phone)` then waits for
        // before the reset is sent.
        call("user/login/msg", null, Map.of("phone", phone));
        call("user/login/resetPassword", null, Map.of("phone", phone, "code", code(phone), "password", password));
    }
}
