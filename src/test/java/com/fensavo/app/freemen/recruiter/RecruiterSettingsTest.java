/*
 * Drives the recruiter's settings, about and help screens under Robolectric against a test server.
 * It covers the cache size and clear action, the agreement links into WebViewActivity, the
 * version, update, rating and feedback entries, and the FAQ list and feedback form. Each test sets
 * up a recruiter with its own phone and company and opens a screen with start. It follows each
 * screen that screen launches with next, then checks toasts, visible text and what the server
 * recorded. The shared click helper waits past the app's 500 ms repeat-tap guard and idles
 * afterwards, so steps run strictly one after another.
 */
package com.fensavo.app.freemen.recruiter;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.common.activity.WebViewActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RAboutUsActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RFeedbackActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RHelpAndFeedbackActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RSettingsActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import freemen.server.CompanyOrdersAndRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clearing the cache, the agreements, about us (version, rating, update), the FAQ and feedback. */
@RunWith(RobolectricTestRunner.class)
public class RecruiterSettingsTest extends RecruiterSteps {

    /**
     * Reads the text of the TextView with that id under the given view. A missing id makes
     * findViewById return null and fails with a NullPointerException; an id that isn't a TextView
     * fails the cast.
     */
    private static String shown(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void h1h2ClearTheCacheAndReadTheAgreements() throws Exception {
        recruiter("15170003100", "秦设置", "第17设置一科技有限公司");
        // The 2048-byte file goes into the app cache before the settings screen starts, so the
        // size the screen shows on opening includes it; the not-"0KB" check depends on this order.
        File cached = new File(app().getCacheDir(), "picture.jpg");
        Files.write(cached.toPath(), new byte[2048]);
        RSettingsActivity settings = start(RSettingsActivity.class);
        assertFalse("0KB".equals(shown(settings.getWindow().getDecorView(), R.id.cacheSize)));
        // One click must do three things: toast success, reset the size label to "0KB" and delete
        // the file from disk.
        click(settings, R.id.clearCache);
        assertEquals(text(R.string.clear_success), ShadowToast.getTextOfLatestToast());
        assertEquals("0KB", shown(settings.getWindow().getDecorView(), R.id.cacheSize));
        assertFalse(cached.exists());

        click(settings, R.id.userAgreement);
        // next pops the newest intent settings started, checks it targets WebViewActivity and runs
        // it; only the end of the loaded URL is compared, so the host is not checked.
        WebViewActivity agreement = next(settings, WebViewActivity.class);
        assertTrue(shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/UserAgreement.html"));
        assertNotNull(RecruiterDealBase.findText(agreement.getWindow().getDecorView(), text(R.string.user_agreement)));
        click(settings, R.id.privateAgreement);
        // getNextStartedActivity removes each intent it returns, so this second call sees the
        // privacy link's intent, not the user agreement's again.
        WebViewActivity privacy = next(settings, WebViewActivity.class);
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/PrivacyPolicy.html"));
    }

    @Test
    public void aboutUsVersionRatingAndUpdate() throws Exception {
        recruiter("15170003300", "秦设置", "第17设置三科技有限公司");
        RSettingsActivity settings = start(RSettingsActivity.class);
        click(settings, R.id.aboutUs);
        RAboutUsActivity about = next(settings, RAboutUsActivity.class);
        assertEquals("版本号：1.0.0", shown(about.getWindow().getDecorView(), R.id.version));
        click(about, R.id.checkUpdate);
        // The update check answers asynchronously, so the test idles a second before reading the
        // toast.
        idle(Duration.ofSeconds(1));
        assertEquals(text(R.string.latest_version), ShadowToast.getTextOfLatestToast());
        click(about, R.id.rating);
        // This is a literal text rather than a string resource, so a change to the app's wording
        // breaks this check.
        assertEquals("未检测到应用市场", ShadowToast.getTextOfLatestToast());
        click(about, R.id.feedback);
        RecruiterDealBase.next(about, RFeedbackActivity.class);
    }

    @Test
    public void h4h5ReadTheFaqAndSendFeedback() throws Exception {
        recruiter("15170003400", "秦设置", "第17设置四科技有限公司");
        // Location, storage and camera permissions are granted before any screen asks for them.
        grantAll();
        RHelpAndFeedbackActivity help = start(RHelpAndFeedbackActivity.class);
        RecyclerView problems = help.findViewById(R.id.commonProblemRv);
        // Row 0 starts collapsed: its title is the first FAQ group and its answer list is hidden.
        View first = row(problems, 0);
        assertEquals("账号问题", shown(first, R.id.problem));
        assertEquals(View.GONE, first.findViewById(R.id.answerRv).getVisibility());
        click(first);
        // The row is fetched again after the click because the list may rebind it; the old
        // reference could still show the collapsed state.
        first = row(problems, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.answerRv).getVisibility());
        assertEquals("Q：忘记密码怎么办？", shown(row(first.findViewById(R.id.answerRv), 0), R.id.name));

        click(help, R.id.feedback);
        RFeedbackActivity feedback = next(help, RFeedbackActivity.class);
        // Submit validates in order: the type is checked first, then the content, then the content
        // is sent and checked on the server, and only then does it succeed.
        click(feedback, R.id.submit);
        assertEquals(text(R.string.please_choose_feedback_type), ShadowToast.getTextOfLatestToast());
        // Type row 1 must be the "页面问题" entry of the feedback_type dictionary; the feedbackType
        // check at the end compares the sent id with that entry.
        click(row(feedback.findViewById(R.id.feedbackTypeRv), 1));
        click(feedback, R.id.submit);
        assertEquals(text(R.string.please_enter_your_feedback), ShadowToast.getTextOfLatestToast());
        EditText content = feedback.findViewById(R.id.feedbackContent);
        content.setText("有人在职位里招聘传销人员");
        // The violation answer comes back after a request, so the toast is read only after idling.
        click(feedback, R.id.submit);
        idle(Duration.ofSeconds(1));
        assertEquals(text(R.string.feedback_content_exist_violation_word), ShadowToast.getTextOfLatestToast());

        content.setText("职位列表页面偶尔显示空白");
        // Tapping the first media cell opens the picker; pickImage then hands its file to the
        // static PictureSelectionConfig.listener, which must be in place, so this click has to
        // come first.
        click(row(feedback.findViewById(R.id.mediaImageRv), 0));
        pickImage("blank.png");
        click(feedback, R.id.submit);
        // Two seconds covers the image upload plus the feedback request before the toast and
        // finish are checked.
        idle(Duration.ofSeconds(2));
        assertEquals(text(R.string.thanks_for_your_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        JsonObject sent = CompanyOrdersAndRecords.lastFeedback(server, "company", UserUtils.getInstance().getUserId());
        assertEquals("职位列表页面偶尔显示空白", sent.get("content").getAsString());
        assertEquals(RecruiterDealBase.dictId(UserUtils.getInstance().getToken(), "feedback_type", "页面问题"),
                sent.get("feedbackType").getAsString());
        // images arrives as one comma-separated string; with one picked image, split(",") yields
        // exactly one entry.
        assertEquals(1, sent.get("images").getAsString().split(",").length);
    }
}
