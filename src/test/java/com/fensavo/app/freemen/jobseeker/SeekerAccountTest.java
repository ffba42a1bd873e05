package com.fensavo.app.freemen.jobseeker;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.event.EventWechatRespResult;
import com.fensavo.app.freemen.ui.common.activity.GuideActivity;
import com.fensavo.app.freemen.ui.common.activity.ScanActivity;
import com.fensavo.app.freemen.ui.common.activity.WebLoginActivity;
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
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job-seeker account jobs A1-A12: logins, first profile, password and phone, logout, deletion, web login. */
@RunWith(RobolectricTestRunner.class)
public class SeekerAccountTest extends AppTestBase {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Screens registered on EventBus must not hear the next test's events.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void a1a5FirstCodeLoginRegistersThenBasicInfoThenJobWantThenMain() throws Exception {
        String phone = "15090000001";
        JLoginActivity login = open(JLoginActivity.class, null);
        type(login, R.id.account, phone);
        click(login, R.id.login);
        assertToast(R.string.is_agree_user_agreement);
        click(login, R.id.checkbox);
        click(login, R.id.get_code);
        await(() -> !login.findViewById(R.id.get_code).isEnabled());
        assertFalse(login.findViewById(R.id.get_code).isEnabled());
        click(login, R.id.login);
        assertToast(R.string.please_enter_verify_code);
        type(login, R.id.verify_code, code(phone));
        click(login, R.id.login);
        Intent next = nextStarted(login, JBasicInfoActivity.class);

        // A5: the new account completes its basic profile, avatar picked from the album.
        JBasicInfoActivity basic = open(JBasicInfoActivity.class, next);
        assertEquals(phone, text(basic, R.id.telephone));
        assertEquals(basic.getString(R.string.next_step), text(basic, R.id.nextStep));
        type(basic, R.id.name, "王小九");
        click(basic, R.id.nextStep);
        assertToast(R.string.please_choose_gender);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(basic, R.id.avatarView);
        pick(basic, image(basic, "avatar.png", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));
        assertToast("头像已提交审核");
        click(basic, R.id.genderView);
        ShadowDialog.getLatestDialog().findViewById(R.id.male).performClick();
        click(basic, R.id.birthdayView);
        Dialog dates = ShadowDialog.getLatestDialog();
        ((WheelPicker) dates.findViewById(R.id.year_picker)).setSelectedItemPosition(40, false);
        dates.findViewById(R.id.confirm).performClick();
        type(basic, R.id.email, "wang9@mail.test");
        type(basic, R.id.wechatAccount, "wang_9");
        click(basic, R.id.nextStep);
        nextStarted(basic, JJobWantEditActivity.class);
        JsonObject user = info(UserUtils.getInstance().getToken()).getAsJsonObject("user");
        assertEquals("王小九", user.get("displayName").getAsString());
        assertEquals(1, user.get("sex").getAsInt());
        assertTrue(user.get("avatar").getAsString().endsWith("avatar.png"));

        // With the first job want saved (D2), the next login goes straight to the main screen.
        call("user/job/saveJob", UserUtils.getInstance().getToken(), Map.of("jobName", "Java开发", "city", "310100",
                "startDate", "20300101", "salaryLow", 8000, "salaryHigh", 12000));
        UserUtils.getInstance().logout();
        JLoginActivity again = open(JLoginActivity.class, null);
        click(again, R.id.checkbox);
        type(again, R.id.account, phone);
        click(again, R.id.get_code);
        type(again, R.id.verify_code, code(phone));
        click(again, R.id.login);
        nextStarted(again, JMainActivity.class);
        assertToast(R.string.login_success);
        assertTrue(UserUtils.getInstance().isLogin());
    }

    @Test
    public void a2PasswordLogin() throws Exception {
        String phone = "15090000002";
        String token = seeker(phone, "钱二");
        call("user/job/saveJob", token, Map.of("jobName", "测试工程师", "city", "310100", "startDate", "20300101"));
        setPassword(phone, "pass1509");
        UserUtils.getInstance().logout();

        JLoginActivity login = open(JLoginActivity.class, null);
        click(login, R.id.account_login);
        click(login, R.id.checkbox);
        type(login, R.id.account, phone);
        click(login, R.id.login);
        assertToast(R.string.please_enter_your_password);
        type(login, R.id.password, "wrong");
        click(login, R.id.login);
        assertToast("手机号或密码错误");
        type(login, R.id.password, "pass1509");
        click(login, R.id.login);
        nextStarted(login, JMainActivity.class);
        assertEquals("钱二", UserUtils.getInstance().getNickname());
    }

    @Test
    public void a3WechatNotInstalledAndBindPhoneAfter10603() throws Exception {
        String phone = "15090000003";
        JLoginActivity login = open(JLoginActivity.class, null);
        click(login, R.id.wechat_login);
        assertToast(R.string.is_agree_user_agreement);
        click(login, R.id.checkbox);
        click(login, R.id.wechat_login);
        assertToast(R.string.wechat_install_tip);

        // WeChat's answer as the WeChat callback screen hands it on: an account with no phone yet.
        EventBus.getDefault().post(new EventWechatRespResult("wx1509auth"));
        JBindPhoneActivity bind = open(JBindPhoneActivity.class, nextStarted(login, JBindPhoneActivity.class));
        click(bind, R.id.confirmBind);
        assertToast(R.string.please_enter_your_telephone);
        type(bind, R.id.account, phone);
        click(bind, R.id.getCode);
        type(bind, R.id.verifyCode, code(phone));
        click(bind, R.id.confirmBind);
        nextStarted(bind, JBasicInfoActivity.class);
        assertTrue(bind.isFinishing());
        // The WeChat account now logs in as that phone's user.
        JsonObject again = call("user/login/wx/callback", null, Map.of("code", "wx1509auth")).getAsJsonObject();
        assertEquals(phone, again.get("phone").getAsString());
        assertEquals(UserUtils.getInstance().getUserId(), again.get("id").getAsInt());
    }

    @Test
    public void a4ForgottenPasswordIsReset() throws Exception {
        String phone = "15090000004";
        seeker(phone, "孙四");
        setPassword(phone, "old1509");
        UserUtils.getInstance().logout();

        JLoginActivity login = open(JLoginActivity.class, null);
        click(login, R.id.account_login);
        click(login, R.id.forgetPass);
        JForgetPasswordActivity forget = open(JForgetPasswordActivity.class, nextStarted(login, JForgetPasswordActivity.class));
        type(forget, R.id.account, phone);
        click(forget, R.id.getCode);
        type(forget, R.id.verify_code, code(phone));
        type(forget, R.id.password, "new1509");
        type(forget, R.id.repeatPassword, "new1508");
        click(forget, R.id.resetPassword);
        assertToast(R.string.two_enter_password_not_same);
        type(forget, R.id.repeatPassword, "new1509");
        click(forget, R.id.resetPassword);
        assertToast(R.string.update_success);
        assertTrue(forget.isFinishing());
        call("user/login/passwordLogin", null, Map.of("phone", phone, "password", "new1509"));
        assertThrows(IllegalStateException.class,
                () -> call("user/login/passwordLogin", null, Map.of("phone", phone, "password", "old1509")));
    }

    @Test
    public void a6AgreementAndPrivacyPagesOpen() throws Exception {
        JLoginActivity login = open(JLoginActivity.class, null);
        click(login, R.id.userAgreement);
        WebViewActivity page = open(WebViewActivity.class, nextStarted(login, WebViewActivity.class));
        assertTrue(shows(page, page.getString(R.string.user_agreement)));
        assertTrue(((WebView) page.findViewById(R.id.web_view)).getUrl().endsWith("/UserAgreement.html"));

        seeker("15090000006", "周六");
        JSettingsActivity settings = open(JSettingsActivity.class, null);
        click(settings, R.id.privateAgreement);
        page = open(WebViewActivity.class, nextStarted(settings, WebViewActivity.class));
        assertTrue(shows(page, page.getString(R.string.private_agreement)));
        assertTrue(((WebView) page.findViewById(R.id.web_view)).getUrl().endsWith("/PrivacyPolicy.html"));
    }

    @Test
    public void a7ChangePhoneThenLogInWithTheNewOne() throws Exception {
        String phone = "15090000007", newPhone = "15090000017";
        seeker(phone, "吴七");
        int id = UserUtils.getInstance().getUserId();
        JSettingsActivity settings = open(JSettingsActivity.class, null);
        click(settings, R.id.updateTelephone);
        JUpdateTelephoneActivity update = open(JUpdateTelephoneActivity.class, nextStarted(settings, JUpdateTelephoneActivity.class));
        assertEquals(phone, text(update, R.id.account));
        click(update, R.id.getCode);
        assertToast(R.string.please_enter_new_telephone_number);
        type(update, R.id.newTelephone, newPhone);
        click(update, R.id.getCode);
        type(update, R.id.verifyCode, code(newPhone));
        click(update, R.id.confirm);
        assertToast(R.string.update_telephone_success_tip);
        nextStarted(update, GuideActivity.class);
        assertFalse(UserUtils.getInstance().isLogin());

        JLoginActivity login = open(JLoginActivity.class, null);
        click(login, R.id.checkbox);
        type(login, R.id.account, newPhone);
        click(login, R.id.get_code);
        type(login, R.id.verify_code, code(newPhone));
        click(login, R.id.login);
        nextStarted(login, JJobWantEditActivity.class);
        assertEquals(id, UserUtils.getInstance().getUserId());
    }

    @Test
    public void a8ChangePassword() throws Exception {
        String phone = "15090000008";
        seeker(phone, "郑八");
        JSettingsActivity settings = open(JSettingsActivity.class, null);
        click(settings, R.id.updatePassword);
        JUpdatePasswordActivity update = open(JUpdatePasswordActivity.class, nextStarted(settings, JUpdatePasswordActivity.class));
        assertEquals(phone, text(update, R.id.account));
        click(update, R.id.getCode);
        idle(Duration.ofSeconds(1));
        click(update, R.id.confirm);
        assertToast(R.string.please_enter_verify_code);
        type(update, R.id.verifyCode, code(phone));
        type(update, R.id.password, "pw1509");
        type(update, R.id.repeatPassword, "pw1509");
        click(update, R.id.confirm);
        assertToast(R.string.update_password_success_tip);
        nextStarted(update, GuideActivity.class);
        assertFalse(UserUtils.getInstance().isLogin());
        call("user/login/passwordLogin", null, Map.of("phone", phone, "password", "pw1509"));
    }

    @Test
    public void a9LogoutEndsTheSession() throws Exception {
        String token = seeker("15090000009", "冯九");
        JSettingsActivity settings = open(JSettingsActivity.class, null);
        click(settings, R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        nextStarted(settings, GuideActivity.class);
        assertFalse(UserUtils.getInstance().isLogin());
        assertThrows(IllegalStateException.class, () -> info(token));
    }

    @Test
    public void a10DeletedAccountIsForgotten() throws Exception {
        String phone = "15090000010";
        String token = seeker(phone, "陈十");
        int id = UserUtils.getInstance().getUserId();
        JSettingsActivity settings = open(JSettingsActivity.class, null);
        click(settings, R.id.destroyAccount);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        nextStarted(settings, GuideActivity.class);
        assertFalse(UserUtils.getInstance().isLogin());
        assertThrows(IllegalStateException.class, () -> info(token));

        call("user/login/msg", null, Map.of("phone", phone));
        JsonObject fresh = call("user/login/codeLogin", null, Map.of("phone", phone, "code", code(phone))).getAsJsonObject();
        assertNotEquals(id, fresh.get("id").getAsInt());
        assertNull(fresh.get("displayName"));
    }

    @Test
    public void a11SwitchToRecruiter() throws Exception {
        seeker("15090000011", "褚十一");
        FragmentActivity main = open(JMainActivity.class, null);
        idle(Duration.ofSeconds(1));
        main.findViewById(R.id.my).performClick();
        idle(Duration.ofSeconds(1));
        click(main, R.id.identitySwitch);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        nextStarted(main, RLoginActivity.class);
        assertFalse(UserUtils.getInstance().isLogin());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void a12WebLoginGrantedByScanningAQrImage() throws Exception {
        seeker("15090000012", "卫十二");
        String uuid = "web1509" + System.nanoTime();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity main = open(JMainActivity.class, null);
        idle(Duration.ofSeconds(1));
        main.findViewById(R.id.my).performClick();
        idle(Duration.ofSeconds(1));
        click(main, R.id.sweep);
        ScanActivity scan = open(ScanActivity.class, nextStarted(main, ScanActivity.class));
        click(scan, R.id.openAlbum);
        pick(scan, image(scan, "qr.png", qr("freemen.work:login:code:" + uuid)));
        Intent next = nextStarted(scan, WebLoginActivity.class);
        assertTrue(scan.isFinishing());

        WebLoginActivity web = open(WebLoginActivity.class, next);
        click(web, R.id.confirm);
        assertToast("登录成功");
        assertTrue(web.isFinishing());
        assertEquals("user:" + UserUtils.getInstance().getUserId(), server.grantOf(uuid));
    }

    // ---- helpers ----

    private <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle(Duration.ofMillis(500));
        return controller.get();
    }

    /** Waits (up to about 10 s) for what the app does after the server's answer. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int k = 0; k < 250 && !done.getAsBoolean(); k++) {
            idle(Duration.ofMillis(200));
        }
    }

    private static String code(String account) throws InterruptedException {
        await(() -> server.lastCode(account) != null);
        return server.lastCode(account);
    }

    private static Intent nextStarted(Activity from, Class<? extends Activity> expected) throws InterruptedException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view, after the app's no-fast-click pause. */
    private static void click(Activity activity, int id) throws InterruptedException {
        Thread.sleep(550);
        activity.findViewById(id).performClick();
        idle(Duration.ofMillis(100));
    }

    private static void assertToast(int text) throws InterruptedException {
        assertToast(RuntimeEnvironment.getApplication().getString(text));
    }

    private static void assertToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static boolean shows(Activity activity, String text) {
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.remove(0);
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return true;
            }
            if (view instanceof ViewGroup) {
                for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                    views.add(((ViewGroup) view).getChildAt(k));
                }
            }
        }
        return false;
    }

    private static JsonObject info(String token) throws Exception {
        return call("user/user/getInfo", token, null).getAsJsonObject();
    }

    /** Sets the account's password through the server's reset path. */
    private static void setPassword(String phone, String password) throws Exception {
        call("user/login/msg", null, Map.of("phone", phone));
        call("user/login/resetPassword", null, Map.of("phone", phone, "code", code(phone), "password", password));
    }

    private static Bitmap qr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    private static String image(Activity activity, String name, Bitmap bitmap) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The album (PictureSelector's screen) opened; its pick goes to the callback the app gave it. */
    private static void pick(Activity activity, String path) throws InterruptedException {
        nextStarted(activity, PictureSelectorActivity.class);
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(media)));
    }
}
