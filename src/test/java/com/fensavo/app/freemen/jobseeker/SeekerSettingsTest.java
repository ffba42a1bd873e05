package com.fensavo.app.freemen.jobseeker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.jobseeker.activity.JAboutUsActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JFeedbackActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JHelpAndFeedbackActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobDetailActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JReportActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JReportTypeActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSettingsActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import freemen.server.SeekerSupportRecords;

import static com.fensavo.app.freemen.jobseeker.SeekerChatTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings: the cache, about and update, help, feedback, report. */
@RunWith(RobolectricTestRunner.class)
public class SeekerSettingsTest extends AppTestBase {

    @Test
    public void clearCacheShowsSizeThenZero() throws Exception {
        seeker("15133100001", "蒋一");
        Application app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getCacheDir(), "pictures.tmp").toPath(), new byte[3 * 1024]);
        JSettingsActivity settings = Robolectric.buildActivity(JSettingsActivity.class).setup().get();
        assertEquals("3KB", text(settings.getWindow().getDecorView(), R.id.cacheSize));
        onScreen(settings.findViewById(R.id.clearCache)).performClick();
        assertEquals("0KB", text(settings.getWindow().getDecorView(), R.id.cacheSize));
        assertEquals(settings.getString(R.string.clear_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.getCacheDir().listFiles().length);
    }

    @Test
    public void aboutOffersTheNewerVersionAndDownloadsIt() throws Exception {
        seeker("15133100002", "沈二");
        byte[] apk = "PK\u0003\u0004 Freemen 2.0.0".getBytes();
        server.publishVersion(2, 2, "新增聊天功能", false, "freemen-2.0.0.apk", apk);
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            JAboutUsActivity about = Robolectric.buildActivity(JAboutUsActivity.class).setup().get();
            assertEquals("版本号：1.0.0", text(about.getWindow().getDecorView(), R.id.version));

            onScreen(about.findViewById(R.id.rating)).performClick();
            assertEquals("未检测到应用市场", ShadowToast.getTextOfLatestToast());

            onScreen(about.findViewById(R.id.checkUpdate)).performClick();
            idle(Duration.ofSeconds(1));
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("新增聊天功能", shadowOf(offer).getMessage().toString());
            onScreen(offer.getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
            File file = new File(app.getFilesDir(), "Freemen_2.apk");
            for (int k = 0; k < 40 && !(file.exists() && file.length() == apk.length); k++) {
                idle(Duration.ofMillis(100));
            }
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        } finally {
            SeekerSupportRecords.withdrawVersions(server);
        }
    }

    @Test
    public void helpShowsAnswersAndLeadsToFeedback() throws Exception {
        seeker("15133100003", "韩三");
        JHelpAndFeedbackActivity help = Robolectric.buildActivity(JHelpAndFeedbackActivity.class).setup().get();
        idle(Duration.ofSeconds(1));
        RecyclerView problems = help.findViewById(R.id.commonProblemRv);
        assertEquals(3, problems.getAdapter().getItemCount());
        assertEquals("账号问题", text(row(problems, 0), R.id.problem));
        assertEquals(View.GONE, row(problems, 0).findViewById(R.id.answerRv).getVisibility());
        onScreen(row(problems, 0)).performClick();
        idle(Duration.ofMillis(300));
        RecyclerView answers = row(problems, 0).findViewById(R.id.answerRv);
        assertEquals(View.VISIBLE, answers.getVisibility());
        assertEquals("Q：忘记密码怎么办？", text(row(answers, 0), R.id.name));

        onScreen(help.findViewById(R.id.feedback)).performClick();
        assertEquals(JFeedbackActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackWithTwoImagesIsKept() throws Exception {
        seeker("15133100004", "杨四");
        int seekerId = UserUtils.getInstance().getUserId();
        JFeedbackActivity feedback = feedbackScreen();
        onScreen(row(feedback.findViewById(R.id.feedbackTypeRv), 1)).performClick();
        ((EditText) feedback.findViewById(R.id.feedbackContent)).setText("职位列表加载有点慢");
        assertEquals("9/5000", text(feedback.getWindow().getDecorView(), R.id.inputLength));
        onScreen(row(feedback.findViewById(R.id.mediaImageRv), 0)).performClick();
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(image(feedback, "a.jpg"), image(feedback, "b.jpg"))));
        idle(Duration.ofMillis(300));
        assertEquals(3, ((RecyclerView) feedback.findViewById(R.id.mediaImageRv)).getAdapter().getItemCount());
        onScreen(feedback.findViewById(R.id.submit)).performClick();
        idle(Duration.ofSeconds(2));
        assertEquals(feedback.getString(R.string.thanks_for_your_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        List<JsonObject> kept = SeekerSupportRecords.feedbacks(server, seekerId);
        assertEquals(1, kept.size());
        assertEquals("职位列表加载有点慢", kept.get(0).get("content").getAsString());
        assertEquals(2, kept.get(0).get("images").getAsString().split(",").length);
    }

    @Test
    public void feedbackChecksTypeContentAndWords() throws Exception {
        seeker("15133100005", "朱五");
        int seekerId = UserUtils.getInstance().getUserId();
        JFeedbackActivity feedback = feedbackScreen();
        onScreen(feedback.findViewById(R.id.submit)).performClick();
        assertEquals(feedback.getString(R.string.please_choose_feedback_type), ShadowToast.getTextOfLatestToast());
        onScreen(row(feedback.findViewById(R.id.feedbackTypeRv), 0)).performClick();
        onScreen(feedback.findViewById(R.id.submit)).performClick();
        assertEquals(feedback.getString(R.string.please_enter_your_feedback), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedbackContent)).setText("有人在群里发传销广告");
        onScreen(feedback.findViewById(R.id.submit)).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(feedback.getString(R.string.feedback_content_exist_violation_word), ShadowToast.getTextOfLatestToast());
        assertEquals(0, SeekerSupportRecords.feedbacks(server, seekerId).size());
    }

    @Test
    public void reportAJobFromItsDetail() throws Exception {
        String hr = recruiter("15134100006", "秦经理", "第13举报科技有限公司");
        int companyId = UserUtils.getInstance().getCompanyId();
        call("company/job/save", hr, Map.of("jobName", "销售代表", "jobType", 2, "status", 1, "salaryLow", 5000, "salaryHigh", 8000, "jobSize", 5));
        int jobId = call("company/job/list?status=1", hr, null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        String token = seeker("15133100006", "尤六");
        int seekerId = UserUtils.getInstance().getUserId();
        int wantId = call("user/job/saveJob", token, Map.of("jobName", "销售", "salaryLow", 5000, "salaryHigh", 8000))
                .getAsJsonObject().get("id").getAsInt();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        JJobDetailActivity.goIntent(caller, 0, String.valueOf(jobId), String.valueOf(wantId));
        JJobDetailActivity detail = Robolectric.buildActivity(JJobDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        idle(Duration.ofSeconds(1));
        onScreen(detail.findViewById(R.id.report)).performClick();
        JReportTypeActivity types = Robolectric.buildActivity(JReportTypeActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        idle(Duration.ofSeconds(1));
        onScreen(row(types.findViewById(R.id.reportTypeRv), 0)).performClick();
        assertTrue(types.isFinishing());
        JReportActivity report = Robolectric.buildActivity(JReportActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();

        onScreen(report.findViewById(R.id.submit)).performClick();
        assertEquals(report.getString(R.string.please_enter_report_content), ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.feedbackContent)).setText("  面试时要求先交培训费  ");
        onScreen(report.findViewById(R.id.submit)).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(report.getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
        List<JsonObject> kept = SeekerSupportRecords.reports(server, seekerId);
        assertEquals(1, kept.size());
        assertEquals(String.valueOf(companyId), kept.get(0).get("companyId").getAsString());
        assertEquals(String.valueOf(jobId), kept.get(0).get("companyJobId").getAsString());
        assertEquals("面试时要求先交培训费", kept.get(0).get("warnContent").getAsString());
    }

    private static JFeedbackActivity feedbackScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JFeedbackActivity feedback = Robolectric.buildActivity(JFeedbackActivity.class).setup().get();
        idle(Duration.ofSeconds(1));
        return feedback;
    }

    /** A picture the album hands back, compressed as the app asks. */
    private static LocalMedia image(JFeedbackActivity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        media.setMimeType("image/jpeg");
        return media;
    }
}
