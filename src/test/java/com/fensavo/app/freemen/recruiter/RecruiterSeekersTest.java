/*
 * Robolectric tests of the screens where a recruiter sees, searches, collects, contacts, reports
 * and chats with job seekers. Each test creates seekers with a job want and a recruiter on the
 * test server, publishes a job and often handshakes it, then drives the real activities. The tests
 * check the extras of the next started intent (want id, job id, enter page) and the server's
 * state, which is read back through call and the push helper. The @After method removes the
 * location system property that one test sets. swipeToNextPage moves the video resume pager by a
 * swipe and drawn frames.
 */
package com.fensavo.app.freemen.recruiter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.internet.params.RJobSeekerInterviewInfo;
import com.fensavo.app.freemen.ui.recruiter.activity.RChatActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RCollectJobSeekerActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RContactJobSeekerActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RInterviewMultipleActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerAvatarActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RMainActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RPropActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RReceiveResumeActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RRecycleBinActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RReportActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RReportTypeActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RSearchActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RSearchResultActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import freemen.server.CompanyCardsAndReports;
import xyz.doikki.videoplayer.player.VideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job seekers a recruiter sees (matched to its jobs, or who sent it resumes), their
 * resumes, collecting, the recycle bin, saving and sharing a resume, reporting, and opening a chat.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruiterSeekersTest extends RecruiterDealBase {

    /**
     * The location property is process-wide, so it is cleared after every test to keep the
     * search-result test's location from reaching later tests.
     */
    @After
    public void clearLocation() {
        System.clearProperty("freemen.location");
    }

    /**
     * Reads up to the first 50 pushes for the job and returns the row for the given want, or null
     * when that want is not among them. The status argument is appended to the query as-is, so it
     * must be empty or start with "&", for example "&status=2".
     */
    private static JsonObject push(String hr, int jobId, String status, int userJobId) throws Exception {
        for (JsonElement row : call("company/push/list?pageNo=1&pageSize=50&companyJobId=" + jobId + status, hr, null).getAsJsonArray()) {
            if (row.getAsJsonObject().get("userJobId").getAsInt() == userJobId) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }


    @Test
    public void homeListsHandshakenSeekersMarksReadAndChoosesSeveral() throws Exception {
        Seeker one = seekerWithWant("15160000101", "赵一", "甲测绘师", "本科", null);
        Seeker two = seekerWithWant("15160000102", "赵二", "甲测绘师", "本科", null);
        Seeker waiting = seekerWithWant("15160000103", "赵三", "甲测绘师", "本科", null);
        Seeker invited = seekerWithWant("15160000104", "赵四", "甲测绘师", "本科", null);
        String hr = recruiter("15160000100", "钱招聘", "第16号量子测绘有限公司");
        int job = publish(hr, "甲测绘师岗", 2, null);
        // The handshakes go in the order invited, one, two, and the home list is expected in the
        // reverse order. The waiting seeker never handshakes, so it is not listed and has no push.
        handshake(invited, job);
        handshake(one, job);
        handshake(two, job);
        // This interview invite is what later blocks choosing the invited seeker for a multiple
        // interview.
        call("company/interview/send", hr, m("companyJobId", job, "interviewType", 2, "userId", invited.userId,
                "userJobId", invited.wantId, "interviewContact", "钱经理", "interviewDate", "2030-01-01 10:00:00", "interviewPhone", "15160000100"));

        RMainActivity main = home();
        RecyclerView list = main.findViewById(R.id.jobSeekerRv);
        assertEquals(List.of("赵二", "赵一", "赵四"), names(list));

        // Row 1 is the seeker named "one". Opening it starts the resume with enter page 4, and
        // only that push's isRead flag becomes 1.
        onScreen(row(list, 1, R.id.content)).performClick();
        idle(Duration.ofSeconds(1));
        Intent resume = next(main, RJobSeekerActivity.class);
        assertEquals(one.wantId, resume.getIntExtra("extra_user_job_id", 0));
        assertEquals(4, resume.getIntExtra("extra_enter_page", 0));
        assertEquals(1, push(hr, job, "", one.wantId).get("isRead").getAsInt());
        assertEquals(0, push(hr, job, "", two.wantId).get("isRead").getAsInt());
        assertNull(push(hr, job, "", waiting.wantId));

        // In interview mode, row 2 holds the already invited seeker, so its checkbox only raises
        // the refusal toast.
        onScreen(main.findViewById(R.id.interview)).performClick();
        onScreen(row(list, 2, R.id.checkbox)).performClick();
        assertEquals(main.getString(R.string.can_not_choose_had_interview_job_seeker), ShadowToast.getTextOfLatestToast());
        // Rows 0 and 1 are chosen, and the serialized list keeps the list's order: seeker two
        // first, then seeker one.
        onScreen(row(list, 0, R.id.checkbox)).performClick();
        onScreen(row(list, 1, R.id.checkbox)).performClick();
        onScreen(main.findViewById(R.id.sendInterview)).performClick();
        @SuppressWarnings("unchecked")
        List<RJobSeekerInterviewInfo> chosen = (List<RJobSeekerInterviewInfo>) next(main, RInterviewMultipleActivity.class)
                .getSerializableExtra("extra_interview_job_seeker");
        assertEquals(2, chosen.size());
        assertEquals(two.wantId, chosen.get(0).getUserJobId());
        assertEquals(one.userId, chosen.get(1).getUserId());
    }

    @Test
    public void searchScreenSuggestsMatchedSeekersAndKeepsHistory() throws Exception {
        // Only the seeker whose want matches the published job is suggested. The seeker with an
        // unrelated want is not.
        Seeker suggested = seekerWithWant("15160000201", "孙一", "乙测绘师", "本科", null);
        seekerWithWant("15160000202", "孙二", "潜水教练", "本科", null);
        String hr = recruiter("15160000200", "钱招聘", "第16号量子测绘有限公司B");
        publish(hr, "乙测绘师岗", 2, null);

        RMainActivity main = home();
        onScreen(main.findViewById(R.id.search)).performClick();
        RSearchActivity search = open(next(main, RSearchActivity.class));
        RecyclerView list = search.findViewById(R.id.jobSeekerRv);
        assertEquals(List.of("孙一"), names(list));

        // The click at position 1 is expected to open the suggested seeker's resume, as the extra
        // checked next shows.
        onScreen(row(list, 1, R.id.content)).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(suggested.wantId, next(search, RJobSeekerActivity.class).getIntExtra("extra_user_job_id", 0));

        EditText keyword = search.findViewById(R.id.searchKeyword);
        keyword.setText("测绘");
        // The IME search action starts the result screen with the typed keyword. A new search
        // screen then shows the keyword among its history.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("测绘", next(search, RSearchResultActivity.class).getStringExtra("extra_keyword"));
        RSearchActivity again = Robolectric.buildActivity(RSearchActivity.class).setup().get();
        idle(Duration.ofSeconds(1));
        assertNotNull(findText(again.getWindow().getDecorView(), "测绘"));
    }

    @Test
    public void searchResultFiltersSeekersTheCompanySees() throws Exception {
        seekerWithWant("15160000301", "李本科", "丙测绘师", "本科", null);
        seekerWithWant("15160000302", "李大专", "丙测绘师", "大专", null);
        seekerWithWant("15160000303", "李无关", "丙测绘仪器销售", "本科", null);
        String hr = recruiter("15160000300", "钱招聘", "第16号量子测绘有限公司C");
        publish(hr, "丙测绘师岗", 2, null);
        home();
        // The location permissions are granted and the property is set before the result screen
        // opens. Its third comma-separated field is the city the screen shows.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("freemen.location", "31.2304,121.4737,上海市,上海市黄浦区人民大道200号");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RSearchResultActivity.class).putExtra("extra_keyword", "丙测绘");
        RSearchResultActivity result = open(intent);
        assertEquals("上海市", ((TextView) result.findViewById(R.id.city)).getText().toString());
        RecyclerView list = result.findViewById(R.id.jobSeekerRv);
        // The third seeker's want also contains the keyword but is still expected to be absent, so
        // the list is not a plain text match.
        assertTrue(names(list).containsAll(List.of("李本科", "李大专")));
        assertFalse(names(list).contains("李无关"));

        onScreen(result.findViewById(R.id.filter)).performClick();
        // Frames are drawn for half a second so the filter panel can open before one of its rows
        // is clicked.
        drawFrames(result, Duration.ofMillis(500));
        RecyclerView education = result.findViewById(R.id.educationRv);
        // Education row 4 is picked. Afterwards the bachelor seeker stays and the college seeker
        // is dropped.
        onScreen(row(education, 4)).performClick();
        onScreen(result.findViewById(R.id.confirm)).performClick();
        idle(Duration.ofSeconds(1));
        assertTrue(names(list).contains("李本科"));
        assertFalse(names(list).contains("李大专"));
    }

    @Test
    public void searchResultWithoutKeywordSaysSo() throws Exception {
        // Started without a keyword extra, the screen shows the empty_params toast and finishes.
        RSearchResultActivity result = Robolectric.buildActivity(RSearchResultActivity.class).setup().get();
        assertEquals(result.getString(R.string.empty_params), ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
    }

    @Test
    public void receivedResumesListAndCountAsRead() throws Exception {
        Seeker sender = seekerWithWant("15160000401", "周投递", "潜水教练", "本科", null);
        String hr = recruiter("15160000400", "钱招聘", "第16号量子测绘有限公司D");
        int job = publish(hr, "丁测绘师岗", 2, null);
        int companyId = UserUtils.getInstance().getCompanyId();
        // The seeker sends a resume with the seeker's own token. The company's postCv counter
        // becomes 1, and opening the received list resets it to 0.
        call("user/search/send", sender.token, m("companyId", companyId, "companyJobId", job,
                "companyUserId", UserUtils.getInstance().getUserId(), "userJobId", sender.wantId));
        assertEquals(1, call("company/push/getData", hr, null).getAsJsonObject().get("postCv").getAsInt());

        RMainActivity main = home();
        onScreen(main.findViewById(R.id.layoutCow)).performClick();
        RReceiveResumeActivity received = open(next(main, RReceiveResumeActivity.class));
        RecyclerView list = received.findViewById(R.id.jobSeekerRv);
        assertEquals(List.of("周投递"), names(list));
        assertEquals(0, call("company/push/getData", hr, null).getAsJsonObject().get("postCv").getAsInt());

        // A received resume opens with enter page 2 and carries the job it was sent to.
        onScreen(row(list, 0, R.id.content)).performClick();
        Intent resume = next(received, RJobSeekerActivity.class);
        assertEquals(2, resume.getIntExtra("extra_enter_page", 0));
        assertEquals(job, resume.getIntExtra("extra_company_job_id", 0));
    }

    @Test
    public void resumeShowsTheSeeker() throws Exception {
        Seeker seeker = seekerWithWant("15160000501", "吴简历", "戊测绘师", "硕士", null);
        String hr = recruiter("15160000500", "钱招聘", "第16号量子测绘有限公司E");
        handshake(seeker, publish(hr, "戊测绘师岗", 2, null));

        RJobSeekerActivity resume = resumeFromHome();
        assertEquals("吴简历", ((TextView) resume.findViewById(R.id.name)).getText().toString());
        assertTrue(((TextView) resume.findViewById(R.id.basicInfo)).getText().toString().contains("硕士"));
        // The line joins the city and the salary range with " · ". The sections asserted next are
        // expected to be visible for this seeker.
        assertEquals("上海市 · 8000-12000元/月", ((TextView) resume.findViewById(R.id.cityAndSalary)).getText().toString());
        assertEquals(View.VISIBLE, resume.findViewById(R.id.educationExperienceView).getVisibility());
        assertEquals(View.VISIBLE, resume.findViewById(R.id.workExperienceView).getVisibility());
        assertEquals(View.VISIBLE, resume.findViewById(R.id.interviewInvite).getVisibility());
    }

    @Test
    public void resumeWithoutSeekerSaysSo() throws Exception {
        // With no extras at all, the resume screen shows empty_params and finishes.
        RJobSeekerActivity resume = Robolectric.buildActivity(RJobSeekerActivity.class).setup().get();
        assertEquals(resume.getString(R.string.empty_params), ShadowToast.getTextOfLatestToast());
        assertTrue(resume.isFinishing());
    }

    @Test
    public void avatarAndVideoResumeCollect() throws Exception {
        // The server stores the bytes under a returned name, which becomes the seeker's video
        // resume. The avatar intent carries it as resUrl.
        String video = server.putFile("resume.mp4", "video/mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Seeker seeker = seekerWithWant("15160000601", "郑视频", "己测绘师", "本科", video);
        String hr = recruiter("15160000600", "钱招聘", "第16号量子测绘有限公司F");
        handshake(seeker, publish(hr, "己测绘师岗", 2, null));

        RMainActivity main = home();
        onScreen(row(main.findViewById(R.id.jobSeekerRv), 0, R.id.avatarView)).performClick();
        Intent intent = next(main, RJobSeekerAvatarActivity.class);
        assertEquals(video, ((RJobSeeker) intent.getSerializableExtra("extra_job_seeker")).getResUrl());
        RJobSeekerAvatarActivity avatar = open(intent);
        assertEquals("@郑视频", ((TextView) avatar.findViewById(R.id.displayName)).getText().toString());
        // The avatar page comes first; the video resume with its collect button is the next page, as the hint says.
        // The device's player finds a ten-second video there.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://files.example/user/file/video/" + video),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        swipeToNextPage(avatar);
        assertTrue(((VideoView) avatar.findViewById(R.id.video_view)).isPlaying());
        // Collecting from the video page stores the seeker's want in the company's store list.
        onScreen(avatar.findViewById(R.id.collect)).performClick();
        idle(Duration.ofSeconds(1));
        JsonArray stored = call("company/store/list?pageNo=1&pageSize=10", hr, null).getAsJsonArray();
        assertEquals(1, stored.size());
        assertEquals(seeker.wantId, stored.get(0).getAsJsonObject().get("userJobId").getAsInt());
    }

    @Test
    public void collectAndUncollectFromTheResume() throws Exception {
        Seeker seeker = seekerWithWant("15160000701", "王收藏", "午测绘师", "本科", null);
        String hr = recruiter("15160000700", "钱招聘", "第16号量子测绘有限公司G");
        handshake(seeker, publish(hr, "午测绘师岗", 2, null));

        RJobSeekerActivity resume = resumeFromHome();
        // The collection button toggles. The first click stores the seeker (count 1) and the
        // second click removes it (count 0).
        onScreen(resume.findViewById(R.id.collection)).performClick();
        idle(Duration.ofSeconds(3));
        assertEquals(1, call("company/store/list?pageNo=1&pageSize=10", hr, null).getAsJsonArray().size());
        onScreen(resume.findViewById(R.id.collection)).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(0, call("company/store/list?pageNo=1&pageSize=10", hr, null).getAsJsonArray().size());
    }

    @Test
    public void collectedSeekersList() throws Exception {
        Seeker seeker = seekerWithWant("15160000801", "冯已藏", "未测绘师", "本科", null);
        String hr = recruiter("15160000800", "钱招聘", "第16号量子测绘有限公司H");
        int job = publish(hr, "未测绘师岗", 2, null);
        // The seeker is stored directly through the API, so the collected screen lists that seeker
        // and opens the resume with both the want id and the job id.
        call("company/store/save", hr, m("userId", seeker.userId, "userJobId", seeker.wantId, "companyJobId", job));

        RCollectJobSeekerActivity collected = Robolectric.buildActivity(RCollectJobSeekerActivity.class).setup().get();
        idle(Duration.ofSeconds(1));
        RecyclerView list = collected.findViewById(R.id.jobSeekerRv);
        assertEquals(List.of("冯已藏"), names(list));
        onScreen(row(list, 0, R.id.content)).performClick();
        Intent resume = next(collected, RJobSeekerActivity.class);
        assertEquals(seeker.wantId, resume.getIntExtra("extra_user_job_id", 0));
        assertEquals(job, resume.getIntExtra("extra_company_job_id", 0));
    }

    @Test
    public void contactedSeekersList() throws Exception {
        Seeker seeker = seekerWithWant("15160000901", "陈已聊", "申测绘师", "本科", null);
        seekerWithWant("15160000902", "陈未聊", "申测绘师", "本科", null);
        String hr = recruiter("15160000900", "钱招聘", "第16号量子测绘有限公司I");
        int job = publish(hr, "申测绘师岗", 2, null);
        handshake(seeker, job);
        // The free chat call is what makes this seeker count as contacted. The other seeker, never
        // chatted with, is not listed.
        call("company/cv/freeChat", hr, m("userId", seeker.userId, "userJobId", seeker.wantId, "companyJobId", job));
        home();

        RContactJobSeekerActivity contacted = Robolectric.buildActivity(RContactJobSeekerActivity.class).setup().get();
        idle(Duration.ofSeconds(1));
        RecyclerView list = contacted.findViewById(R.id.jobSeekerRv);
        assertEquals(List.of("陈已聊"), names(list));
        onScreen(row(list, 0, R.id.content)).performClick();
        // A resume opened from the contacted list uses enter page 5.
        assertEquals(5, next(contacted, RJobSeekerActivity.class).getIntExtra("extra_enter_page", 0));
    }

    @Test
    public void s10s11NotSuitableGoesToTheRecycleBinAndComesBack() throws Exception {
        Seeker seeker = seekerWithWant("15160001001", "褚回收", "庚测绘师", "本科", null);
        String hr = recruiter("15160001000", "钱招聘", "第16号量子测绘有限公司J");
        int job = publish(hr, "庚测绘师岗", 2, null);
        handshake(seeker, job);

        RJobSeekerActivity resume = resumeFromHome();
        // Marking the seeker not suitable shows operate_success, finishes the resume and removes
        // the seeker's push from the job's default list, so the home list becomes empty.
        onScreen(resume.findViewById(R.id.inappropriate)).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(resume.getString(R.string.operate_success), ShadowToast.getTextOfLatestToast());
        assertTrue(resume.isFinishing());
        assertNull(push(hr, job, "", seeker.wantId));

        RMainActivity main = home();
        assertTrue(names(main.findViewById(R.id.jobSeekerRv)).isEmpty());
        onScreen(main.findViewById(R.id.recycler_bin)).performClick();
        RRecycleBinActivity bin = open(next(main, RRecycleBinActivity.class));
        RecyclerView list = bin.findViewById(R.id.jobSeekerRv);
        assertEquals(List.of("褚回收"), names(list));
        onScreen(row(list, 0, R.id.content)).performClick();
        RJobSeekerActivity binned = open(next(bin, RJobSeekerActivity.class));
        // Opened from the recycle bin, the same button reads as a cancel action and asks for
        // confirmation before it restores the seeker.
        assertEquals("取消不合适", ((TextView) binned.findViewById(R.id.inappropriate)).getText().toString());
        onScreen(binned.findViewById(R.id.inappropriate)).performClick();
        assertEquals(binned.getString(R.string.remove_out_job_seeker_from_recycle_bin_tip), dialogText());
        answerDialog(true);
        assertTrue(binned.isFinishing());
        // After the restore, the push is back in the default list and absent from the status 2
        // list.
        assertNotNull(push(hr, job, "", seeker.wantId));
        assertNull(push(hr, job, "&status=2", seeker.wantId));
    }

    @Test
    public void saveExportAndShareTheResume() throws Exception {
        Seeker seeker = seekerWithWant("15160001201", "卫分享", "辛测绘师", "本科", null);
        String hr = recruiter("15160001200", "钱招聘", "第16号量子测绘有限公司K");
        handshake(seeker, publish(hr, "辛测绘师岗", 2, null));
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RJobSeekerActivity resume = resumeFromHome();
        File folder = new File(com.fensavo.app.freemen.constant.Constant.FILE_APPLICATION);

        onScreen(resume.findViewById(R.id.share)).performClick();
        idle(Duration.ofMillis(200));
        // The share dialog's preview hides the project experience section for this seeker.
        assertEquals(View.GONE, dialog(R.id.saveImage).findViewById(R.id.projectExperienceView).getVisibility());
        onScreen(dialog(R.id.saveImage).findViewById(R.id.saveImage)).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The image is named after the seeker's name and want, joined by "_".
        assertTrue(new File(folder, "卫分享_辛测绘师.jpg").exists());

        Thread.sleep(600);
        onScreen(resume.findViewById(R.id.share)).performClick();
        idle(Duration.ofMillis(200));
        onScreen(dialog(R.id.saveImage).findViewById(R.id.savePdf)).performClick();
        // PdfDocument has no implementation under Robolectric: the file is written on a device only.
        assertEquals("保存成功！\n" + folder.getPath() + "/卫分享_辛测绘师.pdf", ShadowToast.getTextOfLatestToast());

        Thread.sleep(600);
        onScreen(resume.findViewById(R.id.share)).performClick();
        idle(Duration.ofMillis(200));
        onScreen(dialog(R.id.saveImage).findViewById(R.id.saveExcel)).performClick();
        File excel = new File(folder, "Free_卫分享_辛测绘师.xls");
        // The export toast arrives later, so the loop polls up to 50 times at 200 ms each, about
        // ten seconds. String.valueOf turns a missing toast into "null", so startsWith never
        // throws.
        for (int k = 0; k < 50 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("表格简历"); k++) {
            idle(Duration.ofMillis(200));
        }
        assertEquals("表格简历已下载成功！\n" + excel.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // The sheet is read back as UTF-8 and must contain the seeker's name.
        assertTrue(new String(Files.readAllBytes(excel.toPath()), StandardCharsets.UTF_8).contains("卫分享"));

        // WeChat is not installed: the share request goes nowhere; QQ's stand-in answers "not installed".
        Thread.sleep(600);
        onScreen(resume.findViewById(R.id.share)).performClick();
        idle(Duration.ofMillis(200));
        onScreen(dialog(R.id.saveImage).findViewById(R.id.share2Wechat)).performClick();
        idle(Duration.ofSeconds(1));
        // The WeChat share starts no activity.
        assertNull(shadowOf(resume).getNextStartedActivity());
        Thread.sleep(600);
        onScreen(resume.findViewById(R.id.share)).performClick();
        idle(Duration.ofMillis(200));
        onScreen(dialog(R.id.saveImage).findViewById(R.id.share2Qq)).performClick();
        idle(Duration.ofSeconds(1));
        // The QQ share first saves the image, which raises the save toast, and still starts no
        // activity.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(resume).getNextStartedActivity());
    }

    /** An export that can't be written (the want's name holds a "/") says so and closes the loading dialog. */
    @Test
    public void failedExportSaysSo() throws Exception {
        // The "/" in the want's name goes into the export's file name, which is what makes the
        // write fail.
        Seeker seeker = seekerWithWant("15160001251", "卫斜杠", "测绘/制图", "本科", null);
        String hr = recruiter("15160001250", "钱招聘", "第16号量子测绘有限公司T");
        handshake(seeker, publish(hr, "测绘制图岗", 2, null));
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RJobSeekerActivity resume = resumeFromHome();
        onScreen(resume.findViewById(R.id.share)).performClick();
        idle(Duration.ofMillis(200));
        onScreen(dialog(R.id.saveImage).findViewById(R.id.saveExcel)).performClick();
        for (int k = 0; k < 50 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("表格简历"); k++) {
            idle(Duration.ofMillis(200));
        }
        assertEquals("表格简历已下载出错！", ShadowToast.getTextOfLatestToast());
        // On failure, the error toast is shown and the latest dialog, the loading one, is no
        // longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void reportASeeker() throws Exception {
        Seeker seeker = seekerWithWant("15160001301", "蒋举报", "壬测绘师", "本科", null);
        String hr = recruiter("15160001300", "钱招聘", "第16号量子测绘有限公司L");
        handshake(seeker, publish(hr, "壬测绘师岗", 2, null));
        int hrId = UserUtils.getInstance().getUserId();

        RJobSeekerActivity resume = resumeFromHome();
        onScreen(resume.findViewById(R.id.report)).performClick();
        RReportTypeActivity types = open(next(resume, RReportTypeActivity.class));
        RecyclerView list = types.findViewById(R.id.reportTypeRv);
        // The first report type is chosen. An empty text is refused before anything is sent.
        onScreen(row(list, 0)).performClick();
        RReportActivity report = open(next(types, RReportActivity.class));

        onScreen(report.findViewById(R.id.submit)).performClick();
        assertEquals(report.getString(R.string.please_enter_report_content), ShadowToast.getTextOfLatestToast());
        Thread.sleep(600);
        ((EditText) report.findViewById(R.id.feedbackContent)).setText("简历涉及赌博");
        onScreen(report.findViewById(R.id.submit)).performClick();
        idle(Duration.ofSeconds(1));
        // The server rejects content containing a banned word with the violation toast. The
        // accepted text is then stored with the reported want's id.
        assertEquals(report.getString(R.string.report_content_exist_violation_word), ShadowToast.getTextOfLatestToast());
        Thread.sleep(600);
        ((EditText) report.findViewById(R.id.feedbackContent)).setText("简历信息与本人不符");
        onScreen(report.findViewById(R.id.submit)).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(report.getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
        JsonObject sent = CompanyCardsAndReports.lastReport(server, hrId);
        assertEquals("简历信息与本人不符", sent.get("warnContent").getAsString());
        assertEquals(seeker.wantId, sent.get("userJobId").getAsInt());
    }

    @Test
    public void chatByChatCardOrFree() throws Exception {
        Seeker stranger = seekerWithWant("15160001401", "沈陌生", "癸测绘师", "本科", null);
        Seeker handshaken = seekerWithWant("15160001402", "沈握手", "癸测绘师", "本科", null);
        String hr = recruiter("15160001400", "钱招聘", "第16号量子测绘有限公司M");
        int job = publish(hr, "癸测绘师岗", 2, null);
        handshake(handshaken, job);
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        RJobSeekerActivity free = resumeFromHome();
        // A seeker who has already handshaken opens the chat directly. The chat user name is
        // "free_user_" followed by the seeker's user id.
        onScreen(free.findViewById(R.id.interviewCheck)).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("free_user_" + handshaken.userId, next(free, RChatActivity.class).getStringExtra("extra_username"));

        // The stranger's resume is opened as if from home, with enter page 4 and the job id,
        // because no handshake exists to reach it from the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RJobSeekerActivity.class).putExtra("extra_enter_page", 4)
                .putExtra("extra_user_job_id", stranger.wantId).putExtra("extra_company_job_id", job);
        RJobSeekerActivity paid = open(intent);
        onScreen(paid.findViewById(R.id.interviewCheck)).performClick();
        idle(Duration.ofSeconds(1));
        // With no chat cards, agreeing to spend one leads to the not-enough dialog, and agreeing
        // to that opens the prop screen.
        assertEquals(paid.getString(R.string.expend_chat_card_tip), dialogText());
        answerDialog(true);
        assertEquals(paid.getString(R.string.chat_card_not_enough_tip), dialogText());
        answerDialog(true);
        next(paid, RPropActivity.class);

        // With one chat card given, the same path opens the chat and the company's chatCount drops
        // from 1 to 0.
        CompanyCardsAndReports.giveCards(server, UserUtils.getInstance().getCompanyId(), 1, 0);
        Thread.sleep(600);
        onScreen(paid.findViewById(R.id.interviewCheck)).performClick();
        idle(Duration.ofSeconds(1));
        answerDialog(true);
        assertEquals("free_user_" + stranger.userId, next(paid, RChatActivity.class).getStringExtra("extra_username"));
        assertEquals(0, call("company/user/getInfo", hr, null).getAsJsonObject().getAsJsonObject("company").get("chatCount").getAsInt());
    }

    /**
     * A user's swipe from right to left across the middle of the screen, then the frames the window would draw until
     * the pager settles (Robolectric's legacy graphics draw no frames by themselves, and ViewPager scrolls in
     * computeScroll, which drawing calls).
     */
    private static void swipeToNextPage(Activity activity) {
        swipeLeft(activity.getWindow().getDecorView());
        drawFrames(activity, Duration.ofMillis(960));
    }
}
