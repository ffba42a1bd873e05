/*
 * Tests session handling for a seeker: start-up through the welcome screen with a silent chat
 * login, a forced logout when the chat connection ends with code 206, repeated chat-error dialogs
 * on the guide screen, an expired token met by a later request, and the push registration id sent
 * at login followed by a logout push. Each test drives real activities under Robolectric and waits
 * with idle so asynchronous chat and network callbacks run. Logged-in state is checked on the
 * UserUtils singleton and on EMClient. Follow-up screens are read from the next started activity,
 * and dialogs from ShadowDialog's latest dialog.
 */
package com.fensavo.app.freemen.jobseeker;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.common.activity.GuideActivity;
import com.fensavo.app.freemen.ui.common.activity.WelcomeActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JHelpAndFeedbackActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JLoginActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JMainActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;
import freemen.server.SeekerSupportRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up routing with the silent chat login, an expired token, push. */
@RunWith(RobolectricTestRunner.class)
public class SeekerSessionTest extends AppTestBase {

    @Test
    public void loggedInSeekerIsLoggedIntoChatAndOpensTheMainScreen() throws Exception {
        seeker("15133200001", "许一");
        int id = UserUtils.getInstance().getUserId();
        // Logging out of chat first means the welcome screen must perform the chat login itself
        // for the next assertion to hold.
        EMClient.getInstance().logout(false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle(Duration.ofSeconds(3));
        // The chat user name is "free_user_" followed by the app's user id, e.g. user 12 becomes
        // "free_user_12".
        assertEquals("free_user_" + id, EMClient.getInstance().getCurrentUser());
        assertEquals(JMainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // the account logs in on another device: the chat connection ends with 206
        EMClient.getInstance().disconnect(206);
        idle(Duration.ofSeconds(1));
        // Code 206 logs the seeker out of the app and starts the guide screen from the welcome
        // screen.
        assertFalse(UserUtils.getInstance().isLogin());
        Intent guide = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // Robolectric does not start the recorded intent, so the guide is built from it by hand to
        // see the dialog it raises.
        Robolectric.buildActivity(GuideActivity.class, guide).setup();
        assertEquals(welcome.getString(R.string.login_on_another_device),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void aSecondChatErrorLeavesBothDialogsClosable() throws Exception {
        Intent error = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra("extra_emchat_error", true);
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class, error).setup();
        Dialog first = ShadowDialog.getLatestDialog();
        guide.newIntent(error); // the guide is a single task: the next error reaches it again
        // The newer dialog is closed first, then the older one, showing both still respond after
        // the second error.
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.confirm)).performClick();
        onScreen(first.findViewById(R.id.confirm)).performClick();
        assertFalse(first.isShowing());
    }

    @Test
    public void expiredTokenLogsOutAndShowsTheDialog() throws Exception {
        seeker("15133200002", "何二");
        // Requesting and using a new login code on the server outside the app invalidates the
        // token the app holds.
        call("user/login/msg", null, Map.of("phone", "15133200002"));
        call("user/login/codeLogin", null, Map.of("phone", "15133200002", "code", server.lastCode("15133200002")));
        JHelpAndFeedbackActivity help = Robolectric.buildActivity(JHelpAndFeedbackActivity.class).setup().get();
        // The help screen's request fails with that token, which logs the seeker out of both the
        // app and chat and raises the dialog.
        idle(Duration.ofSeconds(1));
        assertFalse(UserUtils.getInstance().isLogin());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue("the dialog says why", shows(dialog.getWindow().getDecorView(), "登录失效"));
        onScreen(dialog.findViewById(R.id.confirm)).performClick();
        // Confirming the dialog sends the seeker to the guide screen and closes the help screen.
        assertEquals(GuideActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        assertTrue(help.isFinishing());
    }

    @Test
    public void loginSendsThePushIdAndALogoutPushLogsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = "15133200003";
        // The token returned by seeker authorises saving a job want before the local logout.
        call("user/job/saveJob", seeker(phone, "吕三"), Map.of("jobName", "文员", "salaryLow", 4000, "salaryHigh", 6000));
        int id = UserUtils.getInstance().getUserId();
        UserUtils.getInstance().logout();
        JLoginActivity login = Robolectric.buildActivity(JLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText(phone);
        // The code is requested through the server call rather than the screen, then read back
        // from the server for the field.
        call("user/login/msg", null, Map.of("phone", phone));
        ((EditText) login.findViewById(R.id.verify_code)).setText(server.lastCode(phone));
        onScreen(login.findViewById(R.id.checkbox)).performClick();
        onScreen(login.findViewById(R.id.login)).performClick();
        idle(Duration.ofSeconds(2));
        // After login the server holds the same push registration id as the JPush library reports
        // for this device.
        assertEquals(JPushInterface.getRegistrationID(app), SeekerSupportRecords.registrationId(server, id));
        assertTrue(UserUtils.getInstance().isLogin());

        // The broadcast imitates a JPush custom message addressed to this package; the extras
        // carry pushType 17, which the app treats as a logout.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE).addCategory(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_EVENT, JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "您的账号已在后台退出登录")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"pushType\":\"17\"}"));
        idle(Duration.ofSeconds(1));
        assertFalse(UserUtils.getInstance().isLogin());
        // The guide screen is started from the application context, not from an activity.
        assertEquals(GuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
