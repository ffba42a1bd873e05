/*
 * Drives the recruiter's account screens under Robolectric against the test server: login,
 * registration, password and phone changes, profile, logout, deletion, QR web login, home counts
 * and the forced-logout push. Most tests first set up state directly with call() on server paths.
 * They then build a screen with start(), fill fields with type() and tap with click(), and check
 * the outcome with assertToast, assertStarted or a direct server query. The server answers outside
 * the main looper, so any check that depends on an answer goes through waitFor, which sleeps and
 * idles the looper in turns until its condition holds. Verification codes are read back from the
 * server by code(), and assertRefused detects refusals by the error code in the thrown message.
 */
package com.fensavo.app.freemen.recruiter;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.event.EventWechatRespResult;
import com.fensavo.app.freemen.ui.common.activity.GuideActivity;
import com.fensavo.app.freemen.ui.common.activity.ScanActivity;
import com.fensavo.app.freemen.ui.common.activity.WebLoginActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JLoginActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RBindPhoneActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RCompanyBasicInfoActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RCompanyCertificateActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RForgetPasswordActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RLoginActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RMainActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RPaymentVerifyActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RRegisterActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RSettingsActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RUpdatePasswordActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RUpdateTelephoneActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RUserinfoActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.YB_RUserinfoActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Recruiter account jobs: login, registration, password and phone, profile, logout, web login, push. */
@RunWith(RobolectricTestRunner.class)
public class RecruiterAccountTest extends AppTestBase {

    // E-mail + password, then phone + the SMS code the server made, both reach the main screen.
    @Test
    public void loginByEmailAndBySmsCode() throws Exception {
        // A published job is needed because login completes only for a company that has one. The
        // e-mail gives the password login an account to match, and logout drops the session held
        // by UserUtils so the screen works as a fresh login.
        String token = recruiter("15140000101", "王一", "第14测试科技有限公司A1");
        publishJob(token);
        call("company/user/update", token, Map.of("loginEmail", "15140000101@hr14.com"));
        UserUtils.getInstance().logout();

        RLoginActivity login = start(RLoginActivity.class, null);
        type(login, R.id.account, "15140000101@hr14.com");
        type(login, R.id.password, "secret123");
        // The first tap comes before the agreement checkbox is ticked and must be refused with the
        // agreement toast; only the second tap logs in.
        click(login, R.id.login);
        assertToast(login.getString(R.string.is_agree_user_agreement));
        click(login, R.id.checkbox);
        click(login, R.id.login);
        assertToast(login.getString(R.string.login_success));
        assertStarted(login, RMainActivity.class);
        // info() uses whatever token the app stored, so this also shows that the login saved a
        // working session.
        assertEquals("15140000101", info().getAsJsonObject("companyUser").get("phone").getAsString());

        // The second half switches the screen to code login; get_code makes the server issue a
        // code, and code() waits for it and returns it.
        login = start(RLoginActivity.class, null);
        click(login, R.id.checkbox);
        click(login, R.id.verify_code_login);
        type(login, R.id.account, "15140000101");
        click(login, R.id.get_code);
        type(login, R.id.verifyCode, code("15140000101"));
        click(login, R.id.login);
        assertStarted(login, RMainActivity.class);
        // This reads the phone number the app stored locally after the code login, not a value
        // from the server.
        assertEquals("15140000101", UserUtils.getInstance().getTelephone());
    }

    // WeChat login ends at the app's "install WeChat first" tip.
    @Test
    public void wechatLoginWithoutWechatInstalled() throws Exception {
        RLoginActivity login = start(RLoginActivity.class, null);
        // The agreement is ticked first so that only the WeChat step decides the outcome.
        click(login, R.id.checkbox);
        click(login, R.id.wechat_login);
        assertToast(login.getString(R.string.wechat_install_tip));
    }

    // An e-mail nobody registered (10605) shows the server's message and opens registration.
    @Test
    public void unregisteredEmailOpensRegistration() throws Exception {
        RLoginActivity login = start(RLoginActivity.class, null);
        click(login, R.id.checkbox);
        type(login, R.id.account, "15140000199@hr14.com");
        type(login, R.id.password, "secret123");
        click(login, R.id.login);
        // The toast text is the server's own message, so it must match exactly.
        assertToast("该账号未注册");
        assertStarted(login, RRegisterActivity.class);
    }

    // The login leads on by the company's state: verification, the transfer check, then basic information.
    @Test
    public void loginLeadsOnByCompanyState() throws Exception {
        // registerOnly leaves an account with no HR profile. Filling the profile through
        // initHRInfo moves the first login past the profile step to company verification.
        registerOnly("15140000102");
        String token = call("company/login/passwordLogin", null, Map.of("loginEmail", "15140000102@hr14.com",
                "password", "secret123")).getAsJsonObject().get("token").getAsString();
        call("company/user/initHRInfo", token, Map.of("displayName", "王路由", "sex", 1));
        assertStarted(emailLogin("15140000102@hr14.com", "secret123"), RCompanyCertificateActivity.class);

        // The screen login stored a new token. The verification data is submitted with it, and the
        // answer is the company id that reviewPayment needs later.
        token = UserUtils.getInstance().getToken();
        int companyId = call("company/company/ca", token, Map.of("companyName", "第14测试科技有限公司A1路由",
                "creditCode", "911400000000000102", "businessLicense", "licence.png", "chargePerson", "王路由",
                "address", "上海市黄浦区人民大道200号")).getAsInt();
        // A payment that has been submitted but not reviewed sends the next login to payment
        // verification.
        call("company/company/initPay", token, Map.of("money", "0.14"));
        assertStarted(emailLogin("15140000102@hr14.com", "secret123"), RPaymentVerifyActivity.class);

        // Approving the payment moves the following login on to basic company information; each
        // emailLogin builds a fresh screen, so each assertion reads a new start.
        server.reviewPayment(companyId, true, null);
        assertStarted(emailLogin("15140000102@hr14.com", "secret123"), RCompanyBasicInfoActivity.class);
    }

    // A WeChat answer the server doesn't know (10603) opens phone binding; binding logs in and ties WeChat to the account.
    @Test
    public void bindPhoneAfterFirstWechatLogin() throws Exception {
        String token = recruiter("15140000201", "王二", "第14测试科技有限公司A2");
        publishJob(token);
        UserUtils.getInstance().logout();

        RLoginActivity login = start(RLoginActivity.class, null);
        // The WeChat result is handed straight to the screen's event method instead of coming from
        // WeChat.
        login.event(new EventWechatRespResult("wx-code-1514-a2"));
        Intent bindIntent = assertStarted(login, RBindPhoneActivity.class);

        RBindPhoneActivity bind = start(RBindPhoneActivity.class, bindIntent);
        type(bind, R.id.account, "15140000201");
        click(bind, R.id.confirmBind);
        // Confirming before any code was requested must be refused.
        assertToast(bind.getString(R.string.please_enter_verify_code));
        click(bind, R.id.getCode);
        type(bind, R.id.verifyCode, code("15140000201"));
        click(bind, R.id.confirmBind);
        assertToast(bind.getString(R.string.login_success));
        assertStarted(bind, RMainActivity.class);
        // The same WeChat code now returns the bound phone, which proves that binding tied WeChat
        // to this account.
        JsonObject again = call("company/login/wx/callback", null, Map.of("code", "wx-code-1514-a2")).getAsJsonObject();
        assertEquals("15140000201", again.get("phone").getAsString());
    }

    // The register screen closed (e.g. turned) while the code is on its way takes the late answer.
    @Test
    public void registerScreenClosedBeforeTheCodeArrives() throws Exception {
        // The controller is kept so the lifecycle can be ended by hand while the code request is
        // still pending.
        ActivityController<RRegisterActivity> register = Robolectric.buildActivity(RRegisterActivity.class).setup();
        type(register.get(), R.id.account, "15140000311");
        click(register.get(), R.id.getCode);
        // The screen is destroyed right after requesting the code. The request still reaches the
        // server, and the idle lets the late answer arrive; the test passes as long as nothing
        // throws.
        register.pause().stop().destroy();
        assertNotNull(code("15140000311"));
        idle(Duration.ofSeconds(1));
    }

    // Register with the SMS code, then the first login leads to the HR profile.
    @Test
    public void registerThenLogIn() throws Exception {
        RRegisterActivity register = start(RRegisterActivity.class, null);
        type(register, R.id.account, "15140000301");
        click(register, R.id.getCode);
        type(register, R.id.verifyCode, code("15140000301"));
        type(register, R.id.password, "pass1514");
        // The repeated password differs on purpose, so the first registration attempt is refused.
        type(register, R.id.repeatPassword, "pass1515");
        type(register, R.id.email, "15140000301@hr14.com");
        click(register, R.id.register);
        assertToast(register.getString(R.string.two_enter_password_not_same));
        type(register, R.id.repeatPassword, "pass1514");
        click(register, R.id.register);
        assertToast(register.getString(R.string.register_success_tip));
        assertTrue(register.isFinishing());

        RLoginActivity login = emailLogin("15140000301@hr14.com", "pass1514");
        // A new account has no HR profile, so its first login opens the first-profile screen.
        assertStarted(login, YB_RUserinfoActivity.class);
    }

    // A forgotten password is reset by phone, then by e-mail; each new password logs in.
    @Test
    public void resetForgottenPasswordByPhoneAndByEmail() throws Exception {
        registerOnly("15140000401");
        RForgetPasswordActivity forget = start(RForgetPasswordActivity.class, null);
        type(forget, R.id.account, "15140000401");
        // Resetting before a code was requested must be refused.
        click(forget, R.id.resetPassword);
        assertToast(forget.getString(R.string.please_enter_verify_code));
        click(forget, R.id.getCode);
        type(forget, R.id.verify_code, code("15140000401"));
        type(forget, R.id.password, "phone1514");
        type(forget, R.id.repeatPassword, "phone1514");
        click(forget, R.id.resetPassword);
        assertToast(forget.getString(R.string.reset_password_success));
        assertTrue(forget.isFinishing());
        // No assertion follows: a refused call throws, as assertRefused expects, so reaching the
        // next line proves the new password works.
        call("company/login/passwordLogin", null, Map.of("loginEmail", "15140000401@hr14.com", "password", "phone1514"));

        forget = start(RForgetPasswordActivity.class, null);
        // accountType switches the form from phone to e-mail; the server then keys the code by the
        // e-mail address.
        click(forget, R.id.accountType);
        type(forget, R.id.account, "15140000401@hr14.com");
        click(forget, R.id.getCode);
        type(forget, R.id.verify_code, code("15140000401@hr14.com"));
        type(forget, R.id.password, "mail1514");
        type(forget, R.id.repeatPassword, "mail1514");
        click(forget, R.id.resetPassword);
        // The earlier reset left the same success text as the latest toast, so assertToast alone
        // would pass at once. Waiting for the screen to finish ensures that this reset has
        // completed.
        waitFor(forget::isFinishing);
        assertToast(forget.getString(R.string.reset_password_success));
        call("company/login/passwordLogin", null, Map.of("loginEmail", "15140000401@hr14.com", "password", "mail1514"));
    }

    // The first HR profile is saved through initHRInfo and leads on to company verification.
    @Test
    public void firstHrProfileLeadsToCompanyVerification() throws Exception {
        registerOnly("15140000501");
        RLoginActivity login = emailLogin("15140000501@hr14.com", "secret123");
        // assertStarted returns the intent the login screen sent, and that intent opens the
        // profile screen.
        YB_RUserinfoActivity profile = start(YB_RUserinfoActivity.class, assertStarted(login, YB_RUserinfoActivity.class));
        idle(Duration.ofSeconds(1));
        // Saving with an empty name must be refused.
        click(profile, R.id.saves);
        assertToast(profile.getString(R.string.please_enter_your_full_name));
        type(profile, R.id.names, "王五");
        click(profile, R.id.genderViews);
        // Gender is chosen in a dialog; tapping male stores sex 1, which is checked below.
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.male)).performClick();
        click(profile, R.id.saves);
        assertToast(profile.getString(R.string.update_success));
        assertStarted(profile, RCompanyCertificateActivity.class);
        JsonObject user = info().getAsJsonObject("companyUser");
        assertEquals("王五", user.get("displayName").getAsString());
        assertEquals(1, user.get("sex").getAsInt());
    }

    // The profile screen shows the stored profile; a new name and e-mail are saved.
    @Test
    public void editHrProfile() throws Exception {
        recruiter("15140000601", "王六", "第14测试科技有限公司A6");
        RUserinfoActivity profile = start(RUserinfoActivity.class, null);
        // The profile loads in the background, so the test waits until the name field is filled.
        waitFor(() -> !text(profile, R.id.name).isEmpty());
        assertEquals("王六", text(profile, R.id.name));
        assertEquals("15140000601", text(profile, R.id.telephone));
        // Clearing the e-mail must be refused before anything is saved.
        type(profile, R.id.email, "");
        click(profile, R.id.save);
        assertToast(profile.getString(R.string.please_enter_your_email));
        type(profile, R.id.email, "wang6@hr14.com");
        type(profile, R.id.name, "王小六");
        click(profile, R.id.save);
        assertToast(profile.getString(R.string.update_success));
        JsonObject user = info().getAsJsonObject("companyUser");
        assertEquals("王小六", user.get("displayName").getAsString());
        assertEquals("wang6@hr14.com", user.get("loginEmail").getAsString());
    }

    // A new password with the SMS code; the app logs out to the guide and the new password logs in.
    @Test
    public void changePassword() throws Exception {
        recruiter("15140000701", "王七", "第14测试科技有限公司A7");
        RUpdatePasswordActivity screen = start(RUpdatePasswordActivity.class, null);
        click(screen, R.id.getCode);
        type(screen, R.id.verifyCode, code("15140000701"));
        type(screen, R.id.password, "new1514");
        click(screen, R.id.confirm);
        // Confirming without the repeated password must be refused.
        assertToast(screen.getString(R.string.please_repeat_enter_your_password));
        type(screen, R.id.repeatPassword, "new1514");
        click(screen, R.id.confirm);
        assertToast(screen.getString(R.string.update_password_success_tip));
        assertStarted(screen, GuideActivity.class);
        // A successful change logs the app out: the token is cleared and the guide opens.
        assertNull(UserUtils.getInstance().getToken());
        // The account's e-mail with the new password must be accepted; a refusal would throw.
        call("company/login/passwordLogin", null, Map.of("loginEmail", "15140000701@hr.example", "password", "new1514"));
    }

    // A new phone number with the code sent to it; the account now logs in with it.
    @Test
    public void changeTelephone() throws Exception {
        recruiter("15140000801", "王八", "第14测试科技有限公司A8");
        RUpdateTelephoneActivity screen = start(RUpdateTelephoneActivity.class, null);
        // The current phone number is shown before any change is made.
        assertEquals("15140000801", text(screen, R.id.account));
        click(screen, R.id.getCode);
        // Asking for a code before a new number is entered must be refused.
        assertToast(screen.getString(R.string.please_enter_new_telephone_number));
        type(screen, R.id.newTelephone, "15140000802");
        click(screen, R.id.getCode);
        type(screen, R.id.verifyCode, code("15140000802"));
        click(screen, R.id.confirm);
        assertToast(screen.getString(R.string.update_telephone_success_tip));
        assertStarted(screen, GuideActivity.class);
        // A code is requested for the new number and used to log in; the answer carries the
        // account's original e-mail, so the same account now uses the new number.
        call("company/login/msg", null, Map.of("phone", "15140000802", "type", "2"));
        JsonObject again = call("company/login/codeLogin", null,
                Map.of("phone", "15140000802", "code", code("15140000802"))).getAsJsonObject();
        assertEquals("15140000801@hr.example", again.get("loginEmail").getAsString());
    }

    // Logout ends the session on the server and returns to the guide.
    @Test
    public void logOut() throws Exception {
        String token = recruiter("15140000901", "王九", "第14测试科技有限公司A9");
        RSettingsActivity settings = start(RSettingsActivity.class, null);
        click(settings, R.id.logout);
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.confirm)).performClick();
        assertStarted(settings, GuideActivity.class);
        assertNull(UserUtils.getInstance().getToken());
        // The old token must now be refused with 10600, which shows that the session ended on the
        // server and not only in the app.
        assertRefused("company/user/getInfo", token, 10600);
    }

    // Switching identity logs the recruiter out and opens the job seeker's login.
    @Test
    public void switchIdentityToJobSeeker() throws Exception {
        String token = recruiter("15140001001", "王十", "第14测试科技有限公司A10");
        RMainActivity main = start(RMainActivity.class, null);
        onScreen(main.findViewById(R.id.my)).performClick();
        // The My tab's fragment attaches its views after the tap, so shown() waits for the
        // identity-switch view.
        shown(main, R.id.identitySwitch);
        click(main, R.id.identitySwitch);
        // The switch asks for confirmation in a dialog, and nothing happens until its confirm
        // button is tapped.
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.confirm)).performClick();
        assertStarted(main, JLoginActivity.class);
        assertRefused("company/user/getInfo", token, 10600);
    }

    // Deleting the account removes it: its e-mail no longer logs in.
    @Test
    public void deleteAccount() throws Exception {
        recruiter("15140001101", "王十一", "第14测试科技有限公司A11");
        RSettingsActivity settings = start(RSettingsActivity.class, null);
        click(settings, R.id.destroyAccount);
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.confirm)).performClick();
        assertStarted(settings, GuideActivity.class);
        // After deletion the e-mail login answers with the same unregistered code as a
        // never-registered address.
        assertRefused("company/login/passwordLogin", null, 10605,
                Map.of("loginEmail", "15140001101@hr.example", "password", "secret123"));
    }

    // My tab → scan → a QR image from the album → web login authorised for this HR user.
    @Test
    public void webLoginByQrCodeFromAlbum() throws Exception {
        recruiter("15140001401", "王十四", "第14测试科技有限公司A14");
        // The id is read now because the grant is checked against it at the end.
        int hrId = UserUtils.getInstance().getUserId();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RMainActivity main = start(RMainActivity.class, null);
        onScreen(main.findViewById(R.id.my)).performClick();
        shown(main, R.id.sweep);
        click(main, R.id.sweep);
        ScanActivity scan = start(ScanActivity.class, assertStarted(main, ScanActivity.class));
        click(scan, R.id.openAlbum);
        // The selector screen is not driven; its result is fed straight to the static
        // PictureSelectionConfig.listener instead.
        assertStarted(scan, PictureSelectorActivity.class);

        File png = new File(app.getCacheDir(), "web-login-1514.png");
        // This class runs without native graphics, so the QR image is drawn with java.awt and
        // written as a real PNG file for the app to read from disk.
        BitMatrix matrix = new QRCodeWriter().encode("freemen.work:login:code:uuid-1514-a14", BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Dark modules become black and light modules white, with RGB values and no alpha.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", png);
        LocalMedia media = new LocalMedia();
        media.setRealPath(png.getAbsolutePath());
        media.setPath(png.getAbsolutePath());
        // Only the path and real path are set here; no compressed path is given.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        Intent webIntent = assertStarted(scan, WebLoginActivity.class);
        // The scanner removes the payload prefix and passes just the uuid on in extra_uuid.
        assertEquals("uuid-1514-a14", webIntent.getStringExtra("extra_uuid"));
        WebLoginActivity web = start(WebLoginActivity.class, webIntent);
        click(web, R.id.confirm);
        assertToast("登录成功");
        // A recruiter's grant is recorded as "company:" plus the HR user id.
        assertEquals("company:" + hrId, server.grantOf("uuid-1514-a14"));
    }

    // The server's counts reach the main screen: unread chat on the message tab, new resumes on home and the float number.
    @Test
    public void homeStatisticsAndTabBadges() throws Exception {
        String token = recruiter("15140001501", "王统计", "第14测试科技有限公司X1");
        int hrId = UserUtils.getInstance().getUserId();
        // The job gives the seeker something to send a resume to, which produces the one new
        // resume counted below.
        int jobId = publishJob(token);

        // A second account logs in as a seeker straight through the server's code login and keeps
        // its token and id.
        call("user/login/msg", null, Map.of("phone", "15140001502"));
        JsonObject seeker = call("user/login/codeLogin", null,
                Map.of("phone", "15140001502", "code", code("15140001502"))).getAsJsonObject();
        String seekerToken = seeker.get("token").getAsString();
        int wantId = call("user/job/saveJob", seekerToken, Map.of("jobName", "Java开发", "city", "上海市",
                "salaryLow", 8000, "salaryHigh", 12000)).getAsJsonObject().get("id").getAsInt();
        // Sending the resume for the saved job intention creates the new-resume count.
        call("user/search/send", seekerToken, Map.of("userJobId", wantId, "companyJobId", jobId));
        // The test logs in to chat as the seeker to send one message to the HR's chat id, then
        // logs back in as the HR so that message is counted as unread.
        chatLogin("free_user_" + seeker.get("id").getAsInt());
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("您好", "free_company_" + hrId));
        chatLogin("free_company_" + hrId);

        RMainActivity main = start(RMainActivity.class, null);
        // The counts load in the background; tvCow becoming visible shows they have arrived.
        waitFor(() -> main.findViewById(R.id.tvCow).getVisibility() == View.VISIBLE);
        assertEquals("2", text(main, R.id.unreadCount));   // the chat message and the verification notice
        assertEquals("1", text(main, R.id.pushNumber));
        // The float number and pushNumber both show the single new resume.
        assertEquals("1", text(main, R.id.tvCow));
        // No interview was arranged, so the interview marker stays hidden.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tvInterview).getVisibility());
    }

    // The platform's forced-logout push (pushType 17) ends the session and returns to the guide.
    @Test
    public void forcedLogoutPush() throws Exception {
        String token = recruiter("15140001601", "王推送", "第14测试科技有限公司X2");
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is built as a JPush custom message limited to this app's package, with
        // pushType 17 in the extra JSON.
        Intent push = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_EVENT, JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "您的账号已被平台退出登录")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"pushType\":\"17\"}");
        app.sendBroadcast(push);
        // The guide is started from the application rather than from an activity, so the wait is
        // on the application's shadow.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(UserUtils.getInstance().getToken());
        // The push also ended the session on the server, so the old token is refused.
        assertRefused("company/user/getInfo", token, 10600);
    }

    // ---- helpers ----

    /** An HR account registered through the server's paths (e-mail <phone>@hr14.com, password secret123). */
    private static void registerOnly(String phone) throws Exception {
        // The code is requested first so that the server has one, which lastCode then reads for
        // registration.
        call("company/login/msg", null, Map.of("phone", phone, "type", "1"));
        call("company/login/register", null, Map.of("phone", phone, "code", server.lastCode(phone),
                "loginEmail", phone + "@hr14.com", "password", "secret123"));
    }

    /** A regular job on shelf (the login completes only for a company with one); returns its id. */
    private static int publishJob(String token) throws Exception {
        call("company/job/save", token, Map.of("jobName", "Java开发", "jobType", 2, "status", 1, "city", "上海市",
                "salaryLow", 8000, "salaryHigh", 12000, "jobSize", 3));
        // get(0) is taken as the new job, which holds only while the company has a single job on
        // shelf.
        return call("company/job/list?status=1", token, null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
    }

    /**
     * The agreement box is ticked before the credentials are entered, and the method returns right
     * after the tap; callers wait through assertStarted.
     */
    private RLoginActivity emailLogin(String email, String password) throws Exception {
        RLoginActivity login = start(RLoginActivity.class, null);
        click(login, R.id.checkbox);
        type(login, R.id.account, email);
        type(login, R.id.password, password);
        click(login, R.id.login);
        return login;
    }

    private static JsonObject info() throws Exception {
        // The token is read at call time, so the result reflects whatever session the app
        // currently holds.
        return call("company/user/getInfo", UserUtils.getInstance().getToken(), null).getAsJsonObject();
    }

    private static void assertRefused(String path, String token, int code) throws Exception {
        assertRefused(path, token, code, null);
    }

    /**
     * fail() throws AssertionError, which the catch does not take, so an accepted call fails the
     * test. A refusal passes only if its message contains the code as JSON, for example
     * "code":10600.
     */
    private static void assertRefused(String path, String token, int code, Map<String, ?> body) throws Exception {
        try {
            call(path, token, body);
            fail(path + " answered");
        } catch (IllegalStateException refused) {
            assertTrue(refused.getMessage(), refused.getMessage().contains("\"code\":" + code));
        }
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks as a user does, a while after any earlier click (the app ignores clicks within 500 ms). */
    static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Setting the text goes through the view, so any text watchers on the field fire as they would
     * for typed input.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the looper run until the condition holds (the server answers on its own threads), at most about 10 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 80 ms and then advances the looper 100 ms, for at most 100 rounds. A
        // condition that holds on the third check returns after two rounds, and a timeout returns
        // silently, so callers must assert afterwards.
        for (int round = 0; round < 100 && !condition.getAsBoolean(); round++) {
            Thread.sleep(80);
            idle(Duration.ofMillis(100));
        }
    }

    static void assertToast(String expected) throws InterruptedException {
        // The assertion after the wait reports expected against actual text when the wait timed
        // out.
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** The code the server made for a phone or e-mail, once it has made one. */
    static String code(String account) throws InterruptedException {
        // Returns null if the server made no code within the wait.
        waitFor(() -> server.lastCode(account) != null);
        return server.lastCode(account);
    }

    /** A view of a tab's fragment, once the tab is shown. */
    static View shown(Activity activity, int id) throws InterruptedException {
        // findViewById searches the whole window, so the view is found as soon as the tab's
        // fragment is attached.
        waitFor(() -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    static Intent assertStarted(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        // peek leaves the intent queued while waiting; get then takes it, so each started screen
        // is checked once.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        // The intent is returned so that callers can open the started screen with start().
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
