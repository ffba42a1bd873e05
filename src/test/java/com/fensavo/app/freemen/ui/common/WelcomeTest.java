/*
 * Covers the welcome screen's privacy dialog. The first test checks that nothing starts while the
 * dialog is unanswered, that agreeing starts GuideActivity and finishes the welcome screen, and
 * that the guide's two buttons open the seeker and recruiter logins. The second test checks that
 * disagreeing finishes the welcome screen.
 */
package com.fensavo.app.freemen.ui.common;

import android.app.Dialog;
import android.content.Intent;

import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.common.activity.GuideActivity;
import com.fensavo.app.freemen.ui.common.activity.WelcomeActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JLoginActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest extends AppTestBase {

    @Test
    public void privacyAgreedLeadsToGuideAndItsLogins() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // ShadowDialog returns the most recently shown dialog, so this is the one the welcome
        // screen showed during setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // This is the same three-second wait that launch in MainScreensTest uses, so any timed
        // start would already have happened.
        idle(Duration.ofSeconds(3));
        assertNull("no start before the user agrees", shadowOf(welcome).getNextStartedActivity());

        onScreen(dialog.findViewById(R.id.agree)).performClick();
        idle(Duration.ofSeconds(3));
        // getNextStartedActivity takes the intent off the queue, so later checks see only newer
        // starts.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        onScreen(guide.findViewById(R.id.apply_job)).performClick();
        // Because this call removes the seeker login intent, the later check sees only the intent
        // started by the second click.
        assertEquals(JLoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        idle(Duration.ofSeconds(1));
        onScreen(guide.findViewById(R.id.hire_people)).performClick();
        assertEquals(RLoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeClosesTheApp() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.disagree)).performClick();
        assertTrue(welcome.isFinishing());
    }
}
