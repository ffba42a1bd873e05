/*
 * Checks under Robolectric that an interview invitation sent through the server API becomes a
 * system notice for the seeker. The notice shows as the first row of the message tab with an
 * unread count of one, opens the system-notice screen, and once tapped is marked read both on
 * screen and on the server. All server calls run before any activity is built, so each screen
 * finds the notice on its first load. The screens are then walked in order (welcome, main, message
 * tab, notice list), with the Robolectric looper idled between steps so asynchronous loads finish.
 */
package com.fensavo.app.freemen.jobseeker;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.common.activity.WelcomeActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JMainActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSystemNoticeActivity;
import com.fensavo.app.freemen.ui.jobseeker.fragment.JMessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import static com.fensavo.app.freemen.jobseeker.SeekerChatTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** System notices the server makes when something happens to the seeker, and their unread count. */
@RunWith(RobolectricTestRunner.class)
public class SeekerMessagesTest extends AppTestBase {

    @Test
    public void interviewNoticeShownCountedAndRead() throws Exception {
        // The recruiter posts a job and the seeker a wanted job. The invitation links the two ids,
        // and the job id is taken from the first entry of the recruiter's open-job list.
        String hr = recruiter("15134000001", "陈经理", "第13通知科技有限公司");
        call("company/job/save", hr, Map.of("jobName", "测试工程师", "jobType", 2, "status", 1, "salaryLow", 6000, "salaryHigh", 9000, "jobSize", 2));
        int jobId = call("company/job/list?status=1", hr, null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        String token = seeker("15135000001", "褚一");
        int wantId = call("user/job/saveJob", token, Map.of("jobName", "测试", "salaryLow", 6000, "salaryHigh", 9000))
                .getAsJsonObject().get("id").getAsInt();
        call("company/interview/send", hr, Map.of("companyJobId", jobId, "userJobId", wantId, "interviewType", 1,
                "interviewDate", "2030-01-02 10:00:00", "interviewAddress", "上海市黄浦区人民大道200号"));

        // The welcome screen's next started intent is read only after three seconds of idle time,
        // and the main screen is built from that intent, so the test follows whatever screen the
        // welcome screen starts.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle(Duration.ofSeconds(3));
        FragmentActivity main = Robolectric.buildActivity(JMainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        idle(Duration.ofSeconds(1));
        onScreen(main.findViewById(R.id.message_view)).performClick();
        idle(Duration.ofSeconds(1));
        // The message tab's view is found by scanning the attached fragments. If no
        // JMessageFragment is attached, tab stays null and the lookup below throws a
        // NullPointerException.
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof JMessageFragment) {
                tab = f.getView();
            }
        }
        // Row 0 of the conversation list is the system-notice header. Its text joins company name,
        // job name and interview time as the server sent them.
        View header = row(tab.findViewById(R.id.conversationRv), 0);
        assertEquals("第13通知科技有限公司邀请您参加测试工程师的面试，面试时间：2030-01-02 10:00:00", text(header, R.id.message_content));
        assertEquals("1", text(header, R.id.unreadCount));

        // The header's first child, not the header itself, is clicked. The intent it starts is
        // checked and then reused to build the notice screen.
        onScreen(((ViewGroup) header).getChildAt(0)).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(JSystemNoticeActivity.class.getName(), intent.getComponent().getClassName());
        JSystemNoticeActivity notices = Robolectric.buildActivity(JSystemNoticeActivity.class, intent).setup().get();
        idle(Duration.ofSeconds(1));
        RecyclerView list = notices.findViewById(R.id.noticeRv);
        View notice = row(list, 0);
        assertEquals("面试邀请", text(notice, R.id.title));
        assertEquals(notices.getString(R.string.system_notice), text(notice, R.id.noticeType));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.isUnread).getVisibility());

        // Tapping the notice hides its unread dot and brings the server's unread count to zero.
        // After another second the tab's count view is INVISIBLE, not GONE.
        onScreen(notice).performClick();
        idle(Duration.ofSeconds(1));
        assertTrue(row(list, 0).findViewById(R.id.isUnread).getVisibility() != View.VISIBLE);
        assertEquals(0, call("user/message/unReadCount", token, null).getAsInt());
        idle(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, header.findViewById(R.id.unreadCount).getVisibility());
    }
}
