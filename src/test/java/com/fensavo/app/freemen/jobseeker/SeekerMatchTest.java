/*
 * Each test follows one path: company() creates the recruiter and sets the shared hr, hrId and
 * companyId fields that job() and freemenJob() then read, so it must come first; seeker() and
 * want() give the seeker a want; and verified() is called only where a handshake or resume send
 * must get through. Screens are started with open() or follow() and driven with click() and
 * swipeOpen(). Results are checked both in the adapter's rows and on the server through call(),
 * via the recruiter's push list, the want's waiting list and the received post list.
 */
package com.fensavo.app.freemen.jobseeker;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobDetailActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JMainActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JRealNameActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JRecycleBinActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs matched to a want, the handshake or "wait", the detail screen, sending a resume, sharing, the bin. */
@RunWith(RobolectricTestRunner.class)
public class SeekerMatchTest extends SeekerJobsTestBase {

    /**
     * The cast is unchecked because generics are erased, so an adapter holding another row type
     * fails only when getData() items are used as JJob.
     */
    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<JJob, ?> jobs(RecyclerView list) {
        return (BaseQuickAdapter<JJob, ?>) list.getAdapter();
    }

    /**
     * Swipes the row left as a user does, touching the screen (the activity's window) from the right of the row
     * to its left, and lets the row slide open to show its buttons (one already open, as a row rebound after the list
     * reloads can be, stays open). The row slides by frames posted on the main looper, which idle runs.
     */
    private static void swipeOpen(View row) throws InterruptedException {
        swipeLeft(row);
        // The 500 ms idle runs the posted slide frames, so the row's buttons are in place before
        // the caller clicks one.
        idle(Duration.ofMillis(500));
    }

    /** Ids of the seekers' wants that made the handshake with the company's jobs (the recruiter's list). */
    private String handshakes() throws Exception {
        // Every id gets a trailing comma, e.g. wants 7 and 12 give "7,12,", which callers test
        // with contains(wantId + ","); only the first 50 cards are read.
        StringBuilder ids = new StringBuilder();
        for (JsonElement card : call("company/push/list?pageNo=1&pageSize=50", hr, null).getAsJsonArray()) {
            ids.append(card.getAsJsonObject().get("userJobId").getAsInt()).append(',');
        }
        return ids.toString();
    }

    /**
     * The want's "wait" jobs, first page of 10; callers check either its size or the id of entry
     * 0.
     */
    private static JsonArray waiting(String token, int wantId) throws Exception {
        return call("user/work/getWaitJob?pageNo=1&pageSize=10&userJobId=" + wantId, token, null).getAsJsonArray();
    }

    @Test
    public void homeListsMatchedJobsPaged() throws Exception {
        company("15110001001", "十一雪域测绘甲公司");
        // Sixteen matching Lhasa jobs fill more than the first page of 15, so a second page must
        // load for the count to reach 16.
        for (int k = 1; k <= 16; k++) {
            job("雪域测绘师" + k, "拉萨", 9000, 15000);
        }
        // The Beijing job and the 30000–40000 job fall outside the want's city and its 8000–12000
        // range, so neither may appear in the list.
        job("雪域测绘师北京岗", "北京", 9000, 15000);
        job("雪域测绘师高薪岗", "拉萨", 30000, 40000);
        String token = seeker("15110001002", "求职己");
        // The want names the Go skill while every job needs Java, so matching here depends on
        // name, city and salary rather than skill.
        want(token, "雪域测绘师", "拉萨", skill("Go"), 8000, 12000);

        JMainActivity main = open(JMainActivity.class, null);
        RecyclerView list = main.findViewById(R.id.rv_ep1);
        assertEquals(15, jobs(list).getData().size());
        assertTrue(((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString().startsWith("雪域测绘师"));
        assertEquals("十一雪域测绘甲公司", ((TextView) row(list, 0).findViewById(R.id.tv_company)).getText().toString());

        // Scrolling to the last row triggers the next page, and the 2 s idle lets it be fetched
        // and bound.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(Duration.ofSeconds(2));
        assertEquals(16, jobs(list).getData().size());
        // The pattern needs digits after the name, so it rejects both the Beijing and the
        // high-salary job.
        for (JJob job : jobs(list).getData()) {
            assertTrue(job.getJobName().matches("雪域测绘师\\d+"));
        }
    }

    @Test
    public void acceptAndWaitFromHomeList() throws Exception {
        company("15110001003", "十一冰川勘探公司");
        job("冰川勘探员甲", "拉萨", 9000, 15000);
        job("冰川勘探员乙", "拉萨", 9000, 15000);
        String token = seeker("15110001004", "求职庚");
        int wantId = want(token, "冰川勘探员", "拉萨", skill("Go"), 8000, 12000);
        JMainActivity main = open(JMainActivity.class, null);
        RecyclerView list = main.findViewById(R.id.rv_ep1);
        assertEquals(2, jobs(list).getData().size());

        View first = row(list, 0);
        swipeOpen(first);
        // Accepting removes the first job, so the second job moves to row 0.
        click(first.findViewById(R.id.tv_enter));
        assertEquals(1, jobs(list).getData().size());
        // The id is read before tv_cancel removes the row, so the server's waiting list can be
        // compared against it afterwards.
        int waited = jobs(list).getData().get(0).getId();
        View second = row(list, 0);
        swipeOpen(second);
        click(second.findViewById(R.id.tv_cancel));
        assertEquals(0, jobs(list).getData().size());
        assertEquals(str(R.string.no_match_job), ((TextView) main.findViewById(R.id.empty_text)).getText().toString());

        // The accept reached the recruiter as a handshake, and the cancelled job is stored as the
        // want's wait.
        assertTrue(handshakes().contains(wantId + ","));
        assertEquals(waited, waiting(token, wantId).get(0).getAsJsonObject().get("id").getAsInt());
        click(main.findViewById(R.id.layoutHand));
        assertEquals(2, jobs(list).getData().size());
    }

    @Test
    public void detailWaitThenAccept() throws Exception {
        company("15110001005", "十一牦牛牧场公司");
        // freemenJob dates of 2030-03-01 to 2030-06-30 are shown on the detail screen with
        // slashes, e.g. 2030/03/01.
        int jobId = freemenJob("牦牛养殖顾问", "拉萨", "2030-03-01", "2030-06-30");
        String token = seeker("15110001006", "求职辛");
        int wantId = want(token, "牦牛养殖顾问", "拉萨", skill("Go"), 8000, 12000);
        // verified() sets idStatus and the resume, which detailAsksForRealNameAndResumeFirst shows
        // are checked before accepting.
        verified(token, "求职辛");
        JMainActivity main = open(JMainActivity.class, null);
        click(row(main.findViewById(R.id.rv_ep1), 0).findViewById(R.id.layout_content));
        JJobDetailActivity detail = follow(main, JJobDetailActivity.class);
        assertEquals("牦牛养殖顾问", ((TextView) detail.findViewById(R.id.jobName)).getText().toString());
        assertEquals("十一牦牛牧场公司", ((TextView) detail.findViewById(R.id.companyName)).getText().toString());
        assertEquals("2030/03/01", ((TextView) detail.findViewById(R.id.startTime)).getText().toString());

        // After a wait the accept button reads wait_again while the job sits in the waiting list.
        click(detail.findViewById(R.id.wait));
        assertEquals(str(R.string.wait_again), ((TextView) detail.findViewById(R.id.accept)).getText().toString());
        assertEquals(jobId, waiting(token, wantId).get(0).getAsJsonObject().get("id").getAsInt());

        // A later accept moves the job out of the waiting list into the handshakes, and the screen
        // adds one job label.
        click(detail.findViewById(R.id.accept));
        assertEquals(str(R.string.had_accept_hand), ((TextView) detail.findViewById(R.id.accept)).getText().toString());
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.layout_job_label)).getChildCount());
        assertEquals(0, waiting(token, wantId).size());
        assertTrue(handshakes().contains(wantId + ","));
    }

    @Test
    public void detailAsksForRealNameAndResumeFirst() throws Exception {
        company("15110001007", "十一青稞酒坊公司");
        int jobId = job("青稞酿造师", "拉萨", 9000, 15000);
        String token = seeker("15110001008", "求职壬");
        int wantId = want(token, "青稞酿造师", "拉萨", skill("Go"), 8000, 12000);
        // With no verified() call, idStatus is not 1 and no resume is stored, so the first accept
        // is stopped by the real-name dialog.
        JJobDetailActivity detail = open(JJobDetailActivity.class, detailIntent(1, jobId, wantId));

        click(detail.findViewById(R.id.accept));
        // Confirming that dialog leads to JRealNameActivity.
        click(dialog(R.id.content, str(R.string.real_name_not_complete_tip)).findViewById(R.id.confirm));
        assertEquals(JRealNameActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Setting idStatus directly passes the real-name check but leaves the resume empty, so the
        // second tap hits the resume dialog instead.
        UserUtils.getInstance().setIdStatus(1);
        Thread.sleep(500); // a second tap within 500 ms is ignored
        click(detail.findViewById(R.id.accept));
        dialog(R.id.content, str(R.string.resume_not_complete_tip));
        // Neither blocked tap may have reached the server as a handshake.
        assertFalse(handshakes().contains(wantId + ","));
    }

    @Test
    public void sendResumeReachesRecruiter() throws Exception {
        company("15110001009", "十一唐卡画院公司");
        int jobId = job("唐卡画师", "拉萨", 9000, 15000);
        String token = seeker("15110001010", "求职癸");
        int wantId = want(token, "唐卡画师", "拉萨", skill("Go"), 8000, 12000);
        verified(token, "求职癸");
        // Entered with page 0, the detail screen offers the sendResume button with the send_resume
        // text.
        JJobDetailActivity detail = open(JJobDetailActivity.class, detailIntent(0, jobId, wantId));
        TextView send = detail.findViewById(R.id.sendResume);
        assertEquals(str(R.string.send_resume), send.getText().toString());

        click(send);
        assertEquals(str(R.string.had_send_resume), send.getText().toString());
        // This company has received only this one resume, so entry 0 of the recruiter's post list
        // must carry the seeker's want id.
        JsonArray received = call("company/post/list?pageNo=1&pageSize=10", hr, null).getAsJsonArray();
        assertEquals(wantId, received.get(0).getAsJsonObject().get("userJobId").getAsInt());
    }

    @Test
    public void shareEndsWithoutWechat() throws Exception {
        company("15110001011", "十一转经筒工坊公司");
        int jobId = job("转经筒匠人", "拉萨", 9000, 15000);
        String token = seeker("15110001012", "求职子");
        int wantId = want(token, "转经筒匠人", "拉萨", skill("Go"), 8000, 12000);
        JJobDetailActivity detail = open(JJobDetailActivity.class, detailIntent(0, jobId, wantId));

        // The test's name says no WeChat is available, so the share click must start nothing from
        // either the application or the activity and leave the screen open.
        click(detail.findViewById(R.id.share));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void recycleBinAcceptAgain() throws Exception {
        company("15110001013", "十一酥油茶坊公司");
        int jobId = job("酥油茶品鉴师", "拉萨", 9000, 15000);
        String token = seeker("15110001014", "求职丑");
        int wantId = want(token, "酥油茶品鉴师", "拉萨", skill("Go"), 8000, 12000);
        verified(token, "求职丑");
        // Status 0 records a wait rather than a handshake, so the job appears in the bin's
        // waitAgainRv list before any screen opens.
        call("user/work/accept", token, Map.of("companyJobId", jobId, "status", 0, "userJobId", wantId));
        JMainActivity main = open(JMainActivity.class, null);
        click(main.findViewById(R.id.layoutRecycle));
        JRecycleBinActivity bin = follow(main, JRecycleBinActivity.class);
        RecyclerView list = bin.findViewById(R.id.waitAgainRv);
        assertEquals("酥油茶品鉴师", ((TextView) row(list, 0).findViewById(R.id.jobName)).getText().toString());

        // Accepting from the bin empties that list and the want's waiting list, and records a
        // handshake with the recruiter.
        click(row(list, 0).findViewById(R.id.accept));
        assertEquals(0, jobs(list).getData().size());
        assertEquals(str(R.string.no_data), ((TextView) bin.findViewById(R.id.empty_text)).getText().toString());
        assertEquals(0, waiting(token, wantId).size());
        assertTrue(handshakes().contains(wantId + ","));
    }
}
