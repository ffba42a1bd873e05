/*
 * Checks the path from the welcome screen to each side's main activity and its three tabs. Each
 * test first sets up a logged-in account through the AppTestBase helpers, then calls launch, then
 * clicks the message and "my" views in turn, checking the matching fragment after the start and
 * after each click. launch captures the intent WelcomeActivity starts and builds the main activity
 * from that intent. assertShows treats a tab as shown only if its fragment is added, not hidden
 * and has a view.
 */
package com.fensavo.app.freemen.ui.common;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.common.activity.WelcomeActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JMainActivity;
import com.fensavo.app.freemen.ui.jobseeker.fragment.JHome2Fragment;
import com.fensavo.app.freemen.ui.jobseeker.fragment.JMessageFragment;
import com.fensavo.app.freemen.ui.jobseeker.fragment.JMyFragment;
import com.fensavo.app.freemen.ui.recruiter.activity.RMainActivity;
import com.fensavo.app.freemen.ui.recruiter.fragment.RHome2Fragment;
import com.fensavo.app.freemen.ui.recruiter.fragment.RMessageFragment;
import com.fensavo.app.freemen.ui.recruiter.fragment.RMyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A logged-in user of each side goes from the launcher to that side's main screen, whose three tabs show. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest extends AppTestBase {

    @Test
    public void seekerReachesJMainAndItsTabs() throws Exception {
        // The account must exist before launch, because launch asserts which main activity the
        // welcome screen starts.
        seeker("13800000001", "张三");
        FragmentActivity main = launch(JMainActivity.class);
        // The home tab must be showing before any click.
        assertShows(main, JHome2Fragment.class);
        onScreen(main.findViewById(R.id.message_view)).performClick();
        assertShows(main, JMessageFragment.class);
        onScreen(main.findViewById(R.id.my)).performClick();
        assertShows(main, JMyFragment.class);
    }

    @Test
    public void recruiterReachesRMainAndItsTabs() throws Exception {
        recruiter("13900000001", "李四", "上海测试科技有限公司");
        FragmentActivity main = launch(RMainActivity.class);
        assertShows(main, RHome2Fragment.class);
        onScreen(main.findViewById(R.id.message_view)).performClick();
        assertShows(main, RMessageFragment.class);
        onScreen(main.findViewById(R.id.my)).performClick();
        assertShows(main, RMyFragment.class);
    }

    /**
     * Expected is both the class the welcome screen must start and the class built next, so a
     * wrong target fails the assertEquals before anything is built.
     */
    private FragmentActivity launch(Class<? extends Activity> expected) throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Three seconds of idle time let a delayed start fire; if nothing has started, next is
        // null and the getComponent call below throws.
        idle(Duration.ofSeconds(3));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building from the captured intent gives the main activity whatever extras the welcome
        // screen put in it.
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(expected, next).setup().get();
        idle(Duration.ofSeconds(1));
        return main;
    }

    private void assertShows(FragmentActivity main, Class<? extends Fragment> tab) throws Exception {
        // The idle lets fragment changes caused by the preceding click settle before the fragment
        // list is read.
        idle(Duration.ofMillis(500));
        boolean shown = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // An added but hidden fragment, or one without a view yet, counts as not shown; with
            // several instances of the class, the last one in the list decides.
            if (tab.isInstance(f)) shown = f.isAdded() && !f.isHidden() && f.getView() != null;
        }
        // If no fragment of the class exists, shown stays false and the message reads, for
        // example, "JMyFragment shown".
        assertTrue(tab.getSimpleName() + " shown", shown);
    }
}
