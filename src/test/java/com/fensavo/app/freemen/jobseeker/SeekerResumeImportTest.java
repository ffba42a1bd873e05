/*
 * Tests how a seeker brings an outside resume into the app, and how the resume is previewed and
 * exported. A shared link from another hiring site is parsed into the resume's lists, and a
 * picture or Word document is uploaded as the attachment. The preview screen opens certificate
 * images and the video, and the download dialog writes spreadsheet and PDF files. Each test
 * registers a seeker, seeds the test server (share JSON through shareResume, files through
 * putFile, or resume parts through user/cv/savePreview), walks the screens with SeekerResumeTest's
 * static helpers, and checks both the views and the server's copy through preview. The private
 * helpers reach the attachment screens and the preview from the resume screen.
 */
package com.fensavo.app.freemen.jobseeker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.constant.Constant;
import com.fensavo.app.freemen.ui.common.activity.ImagePreviewActivity;
import com.fensavo.app.freemen.ui.common.activity.SingleVideoPlayActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JResumeActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JResumeAttachmentChooseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JResumeAttachmentImageActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JResumeAttachmentOnlineActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JResumePreviewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import xyz.doikki.videoplayer.player.VideoView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.fensavo.app.freemen.jobseeker.SeekerResumeTest.count;
import static com.fensavo.app.freemen.jobseeker.SeekerResumeTest.fetch;
import static com.fensavo.app.freemen.jobseeker.SeekerResumeTest.file;
import static com.fensavo.app.freemen.jobseeker.SeekerResumeTest.first;
import static com.fensavo.app.freemen.jobseeker.SeekerResumeTest.grantStorageAndCamera;
import static com.fensavo.app.freemen.jobseeker.SeekerResumeTest.open;
import static com.fensavo.app.freemen.jobseeker.SeekerResumeTest.picked;
import static com.fensavo.app.freemen.jobseeker.SeekerResumeTest.preview;
import static com.fensavo.app.freemen.jobseeker.SeekerResumeTest.rowText;
import static com.fensavo.app.freemen.jobseeker.SeekerResumeTest.text;
import static com.fensavo.app.freemen.jobseeker.SeekerResumeTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The resume brought in from another site (a shared link, a picture, a Word file), previewed and downloaded. */
@RunWith(RobolectricTestRunner.class)
public class SeekerResumeImportTest extends AppTestBase {

    /**
     * A shared resume in the JSON shape the first accepted host returns under zpData: one work,
     * one education and one project entry. The first test looks for the company, major and degree,
     * job name and project name both on screen and in the saved resume.
     */
    private static final String SHARED = "{\"zpData\":{\"geekWorkExpList\":[{\"company\":\"第10导入公司\",\"positionName\":\"产品经理\","
            + "\"startDate\":\"2018-01-01\",\"endDate\":\"2020-01-01\",\"workContent\":\"需求分析\"}],"
            + "\"geekEduExpList\":[{\"school\":\"第十学院\",\"major\":\"管理\",\"degree\":\"本科\",\"startDate\":\"2014-09-01\","
            + "\"endDate\":\"2018-07-01\",\"description\":\"学生会\"}],"
            + "\"geekProjExpList\":[{\"projectName\":\"第10导入项目\",\"startDate\":\"2019-01-01\",\"endDate\":\"2019-06-01\","
            + "\"description\":\"上线\"}]}}";

    @Test
    public void bossLinkIsReadIntoTheResumeAndSaved() throws Exception {
        String token = seeker("15100000011", "冯导入");
        // The JSON is registered under this share id, so only a link carrying that id parses; a
        // link with an unknown id gets the parsing error below.
        server.shareResume("share10boss", SHARED);
        JResumeActivity resume = open(null, JResumeActivity.class);
        JResumeAttachmentOnlineActivity online = online(resume);
        // The add button is tried three times before a good link: with an empty field, with a host
        // the app does not support, and with a supported host whose id the server does not know.
        // Each attempt is checked by its toast. The third is read after a second of idle time
        // because it follows a server request.
        tap(online.findViewById(R.id.add));
        assertEquals(online.getString(R.string.please_enter_online_resume_address), ShadowToast.getTextOfLatestToast());
        type(online, R.id.resumeLink, "https://www.example.com/resume?id=10");
        tap(online.findViewById(R.id.add));
        assertEquals(online.getString(R.string.other_platform_not_support), ShadowToast.getTextOfLatestToast());
        type(online, R.id.resumeLink, "https://m.zhipin.com/mpa/html/resume/share?shareId=none10");
        tap(online.findViewById(R.id.add));
        idle(Duration.ofSeconds(1));
        assertEquals(online.getString(R.string.parsing_error), ShadowToast.getTextOfLatestToast());

        // Extra query parameters after the share id do not stop the parse. On success the online
        // screen finishes and the resume lists the imported entries; the education row joins major
        // and degree with a dot.
        type(online, R.id.resumeLink, "https://m.zhipin.com/mpa/html/resume/share?shareId=share10boss&from=app");
        tap(online.findViewById(R.id.add));
        idle(Duration.ofSeconds(1));
        assertTrue(online.isFinishing());
        assertEquals("第10导入公司", rowText(resume, R.id.workExperienceRv, 0, R.id.companyName));
        assertEquals("管理.本科", rowText(resume, R.id.educationExperienceRv, 0, R.id.majorAndEducationType));
        // Saving writes the imported entries; the server preview then holds the imported job name
        // as jobName and the project name.
        tap(resume.findViewById(R.id.saveResume));
        idle(Duration.ofSeconds(1));
        JsonObject held = preview(token);
        assertEquals("产品经理", first(held.getAsJsonArray("workExpList")).get("jobName").getAsString());
        assertEquals("第10导入项目", first(held.getAsJsonArray("projectExpList")).get("projectName").getAsString());
    }

    @Test
    public void zhilianLinkIsReadButAnEducationWithoutMajorIsNotSaved() throws Exception {
        String token = seeker("15100000012", "陈智联");
        // This share JSON has an education entry without a major. It still fills the school row,
        // but saving is refused with the enter-major toast and the server's educationList stays
        // empty.
        server.shareResume("Z10R1", "{\"data\":{\"educationExperience\":[{\"schoolName\":\"第十职业学院\",\"degree\":\"大专\","
                + "\"startDate\":\"2012-09-01\",\"endDate\":\"2015-07-01\"}]}}");
        JResumeActivity resume = open(null, JResumeActivity.class);
        JResumeAttachmentOnlineActivity online = online(resume);
        type(online, R.id.resumeLink, "https://m.zhaopin.com/resume/preview?resumeNum=Z10R1&rt=r10&at=a10");
        tap(online.findViewById(R.id.add));
        idle(Duration.ofSeconds(1));
        assertEquals("第十职业学院", rowText(resume, R.id.educationExperienceRv, 0, R.id.schoolName));
        tap(resume.findViewById(R.id.saveResume));
        idle(Duration.ofSeconds(1));
        assertEquals(resume.getString(R.string.please_enter_major_name), ShadowToast.getTextOfLatestToast());
        assertEquals(0, preview(token).getAsJsonArray("educationList").size());
    }

    @Test
    public void pictureResumeIsUploadedAndKeptWithTheResume() throws Exception {
        String token = seeker("15100000013", "褚图片");
        // A work entry is seeded on the server first, so the test can see that adding the picture
        // attachment leaves the existing entries on the resume screen.
        call("user/cv/savePreview", token, Map.of("workExpList", List.of(Map.of("companyName", "第10图片公司",
                "jobName", "设计", "startDate", "2020-01-01", "endDate", "2021-01-01", "jobDescription", "设计"))));
        JResumeActivity resume = open(null, JResumeActivity.class);
        JResumeAttachmentImageActivity image = image(resume);
        // Adding before choosing a file raises the choose-file toast. Permissions are granted only
        // afterwards, ahead of opening the picker.
        tap(image.findViewById(R.id.add));
        assertEquals(image.getString(R.string.please_choose_resume_file), ShadowToast.getTextOfLatestToast());
        grantStorageAndCamera();
        tap(image.findViewById(R.id.parentView));
        // The dialog's lagou option starts the picture path, and picked hands the file to the
        // picker callback as the user's choice.
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.lagou)).performClick();
        picked(file("resume10.png", "PNG-RESUME-10"));
        tap(image.findViewById(R.id.add));
        idle(Duration.ofSeconds(2));
        assertTrue(image.isFinishing());
        assertEquals("第10图片公司", rowText(resume, R.id.workExperienceRv, 0, R.id.companyName));
        // The attachment is recorded with type "2", and the bytes served at user/file/view/ plus
        // its url are exactly those written to the file.
        JsonObject attachment = preview(token).getAsJsonObject("attachment");
        assertEquals("2", attachment.get("type").getAsString());
        assertEquals("PNG-RESUME-10", fetch("user/file/view/" + attachment.get("url").getAsString()));
    }

    @Test
    public void wordResumeOnlyAsDocIsUploaded() throws Exception {
        String token = seeker("15100000014", "卫文档");
        JResumeActivity resume = open(null, JResumeActivity.class);
        JResumeAttachmentImageActivity image = image(resume);
        grantStorageAndCamera();
        // A PDF is refused with the Word-only toast. The .docx is accepted and its name shown, and
        // after upload the attachment is recorded with type "5".
        chooseDocument(image, file("resume10.pdf", "PDF-10"));
        assertEquals(image.getString(R.string.resume_doc_only_is_word), ShadowToast.getTextOfLatestToast());
        chooseDocument(image, file("resume10.docx", "DOCX-10"));
        assertEquals("resume10.docx", text(image, R.id.docName));
        tap(image.findViewById(R.id.add));
        idle(Duration.ofSeconds(2));
        assertTrue(image.isFinishing());
        JsonObject attachment = preview(token).getAsJsonObject("attachment");
        assertEquals("5", attachment.get("type").getAsString());
        assertEquals("DOCX-10", fetch("user/file/view/" + attachment.get("url").getAsString()));
    }

    @Test
    public void previewShowsTheResumeAndPlaysItsVideo() throws Exception {
        String token = seeker("15100000015", "蒋预览");
        // putFile stores the video and the certificate image on the server. The values it returns
        // go into userCv.resUrl and the certificate's certImage.
        String video = server.putFile("intro10.mp4", "video/mp4", "MP4-PREVIEW-10".getBytes(StandardCharsets.UTF_8));
        String cert = server.putFile("cert10.png", "image/png", "PNG-CERT-10".getBytes(StandardCharsets.UTF_8));
        call("user/cv/savePreview", token, Map.of(
                "workExpList", List.of(Map.of("companyName", "第10预览公司", "jobName", "运营", "startDate", "2020-01-01",
                        "endDate", "2021-01-01", "jobDescription", "运营")),
                "honorCertList", List.of(Map.of("name", "教师资格证", "certImage", cert)),
                "userCv", Map.of("resUrl", video, "cvName", "介绍", "cvDescription", "")));
        // The preview shows the single certificate and hides the education section, since no
        // education entry was saved.
        JResumePreviewActivity preview = previewOf(open(null, JResumeActivity.class));
        assertEquals("蒋预览", text(preview, R.id.name));
        assertEquals("第10预览公司", rowText(preview, R.id.workExperienceRv, 0, R.id.companyName));
        assertEquals(1, count(preview, R.id.certificateRv));
        assertEquals(View.GONE, preview.findViewById(R.id.educationExperienceView).getVisibility());

        // getNextStartedActivity consumes the image-preview intent, so the later peek sees the
        // video player's intent. The peek leaves that intent queued for open to use.
        tap(SeekerResumeTest.row(preview, R.id.certificateRv, 0).findViewById(R.id.certificateImage));
        Intent images = shadowOf(preview).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), images.getComponent().getClassName());
        tap(preview.findViewById(R.id.videoContentView));
        Intent play = shadowOf(preview).peekNextStartedActivity();
        assertEquals(SingleVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player's path extra is a server URL. Dropping the leading slash of its path
        // (\"/a/b\" becomes \"a/b\") gives the relative path fetch expects, and fetching it
        // returns the uploaded bytes.
        String path = Uri.parse(play.getStringExtra("extra_video_path")).getPath().substring(1);
        assertEquals("MP4-PREVIEW-10", fetch(path));
        // The device's player finds a ten-second video there.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(play.getStringExtra("extra_video_path")),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        // open takes the still-queued player intent; with the media info registered above, the
        // VideoView reports that it is playing.
        SingleVideoPlayActivity player = open(preview, SingleVideoPlayActivity.class);
        assertTrue(((VideoView) player.findViewById(R.id.videoView)).isPlaying());
    }

    @Test
    public void resumeDownloadsAsExcelAndAsPdf() throws Exception {
        String token = seeker("15100000016", "沈下载");
        call("user/cv/savePreview", token, Map.of("workExpList", List.of(Map.of("companyName", "第10下载公司",
                "jobName", "会计", "startDate", "2020-01-01", "endDate", "2021-01-01", "jobDescription", "做账"))));
        JResumePreviewActivity preview = previewOf(open(null, JResumeActivity.class));

        // The download entry is found by its text in the window. The Excel choice writes a .xls
        // named after the seeker into Constant.FILE_APPLICATION.
        tap(withText(preview.getWindow().getDecorView(), preview.getString(R.string.download_resume)));
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.downloadExcel)).performClick();
        File excel = new File(Constant.FILE_APPLICATION, "Free_沈下载_个人简历.xls");
        // The Excel export ends asynchronously, so the loop idles in 100 ms steps, up to 50 times
        // (about five seconds), until the toast with the file path appears. The assert that
        // follows reports a timeout.
        for (int k = 0; k < 50 && !("表格简历已下载成功！\n" + excel.getAbsolutePath()).equals(ShadowToast.getTextOfLatestToast()); k++) {
            idle(Duration.ofMillis(100));
        }
        assertEquals("表格简历已下载成功！\n" + excel.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // The sheet is decoded as UTF-8, so the name and company must appear in it as plain
        // characters.
        String sheet = new String(Files.readAllBytes(excel.toPath()), StandardCharsets.UTF_8);
        assertTrue(sheet.contains("沈下载") && sheet.contains("第10下载公司"));
        // The download thread ends once the sheet is written.
        Predicate<Thread> downloading = t -> Arrays.toString(t.getStackTrace()).contains("onResumeDownloadSuccess");
        // All JVM threads' stack traces are polled with real sleeps, up to 50 times 100 ms, until
        // none is inside onResumeDownloadSuccess. The PDF download therefore starts with no thread
        // still in that method.
        for (int k = 0; k < 50 && Thread.getAllStackTraces().keySet().stream().anyMatch(downloading); k++) {
            Thread.sleep(100);
        }
        assertFalse(Thread.getAllStackTraces().keySet().stream().anyMatch(downloading));

        tap(withText(preview.getWindow().getDecorView(), preview.getString(R.string.download_resume)));
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.downloadPDF)).performClick();
        // The PDF toast is expected right after the click with no idle in between, and the file is
        // read straight away.
        assertEquals("Free_沈下载_个人简历.pdf下载完成", ShadowToast.getTextOfLatestToast());
        byte[] pdf = Files.readAllBytes(new File(Constant.FILE_APPLICATION, "Free_沈下载_个人简历.pdf").toPath());
        // ISO-8859-1 maps each byte to one char, so the binary PDF can be searched as a string.
        // The name and company are looked for as the hex codes hex builds.
        String written = new String(pdf, StandardCharsets.ISO_8859_1);
        assertTrue(written.startsWith("%PDF") && written.contains(hex("沈下载")) && written.contains(hex("第10下载公司")));
    }

    // ---- helpers ----

    /** The text as a PDF string of UCS-2 codes. */
    private static String hex(String text) {
        // Each char becomes four uppercase hex digits; 'A' (65) gives \"0041\". A character
        // outside the Basic Multilingual Plane is a surrogate pair and gives two groups.
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            hex.append(String.format("%04X", (int) c));
        }
        return hex.toString();
    }

    /**
     * Both helpers tap add-attachment, open the chooser from the intent it started, and pick an
     * option: onlineResume here, imageResume below. Each open asserts the started class, so a
     * wrong screen fails at that point.
     */
    private static JResumeAttachmentOnlineActivity online(JResumeActivity resume) throws Exception {
        tap(resume.findViewById(R.id.addAttachmentResume));
        JResumeAttachmentChooseActivity choose = open(resume, JResumeAttachmentChooseActivity.class);
        tap(choose.findViewById(R.id.onlineResume));
        return open(choose, JResumeAttachmentOnlineActivity.class);
    }

    private static JResumeAttachmentImageActivity image(JResumeActivity resume) throws Exception {
        tap(resume.findViewById(R.id.addAttachmentResume));
        JResumeAttachmentChooseActivity choose = open(resume, JResumeAttachmentChooseActivity.class);
        tap(choose.findViewById(R.id.imageResume));
        return open(choose, JResumeAttachmentImageActivity.class);
    }

    /** The user picks the Word choice, then the document in the system's picker. */
    private static void chooseDocument(JResumeAttachmentImageActivity image, File document) throws Exception {
        // The lpDoc option starts a picker for a result. The test answers that request with
        // RESULT_OK and the file's Uri in a SELECTED_DOCS list, then idles 300 ms so the screen
        // handles it.
        tap(image.findViewById(R.id.parentView));
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.lpDoc)).performClick();
        Intent asked = shadowOf(image).getNextStartedActivityForResult().intent;
        ArrayList<Uri> docs = new ArrayList<>(List.of(Uri.fromFile(document)));
        shadowOf(image).receiveResult(asked, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SELECTED_DOCS", docs));
        idle(Duration.ofMillis(300));
    }

    /** The preview the resume screen's title menu opens. */
    private static JResumePreviewActivity previewOf(JResumeActivity resume) throws Exception {
        // The preview entry is found by its text; open then asserts that the resume screen started
        // JResumePreviewActivity.
        tap(withText(resume.getWindow().getDecorView(), resume.getString(R.string.preview_resume)));
        return open(resume, JResumePreviewActivity.class);
    }
}
