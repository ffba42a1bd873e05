/*
 * Walks the app from its welcome screen three times (logged out, as a seeker and as a recruiter)
 * and saves a PNG of each screen it reaches. Each run loops: it draws the current activity with
 * any showing dialog over it, agrees to a dialog that has the agree button, waits, and then builds
 * whichever activity the current one started. On a screen with the bottom navigation it draws two
 * of its tabs and stops. NAME_ASCENDING makes the three tests run in their a, b, c order.
 */
package com.fensavo.app.freemen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fensavo.app.freemen.ui.common.activity.WelcomeActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): boots the backend replacement, points the app at it and runs the app from its launcher,
 * following each activity it starts and writing a PNG of every screen it reaches to target/screens/.
 * Not a test (surefire runs *Test classes only); run it by name: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class Start extends AppTestBase {
    private final File screens = new File("target/screens");
    /**
     * JUnit makes a new instance for each test, so numbering restarts at 1 in each run.
     */
    private int count;
    private String prefix;

    @Test
    public void a_loggedOut() throws Exception {
        run("out");
    }

    @Test
    public void b_seeker() throws Exception {
        // Logs the seeker in before the welcome screen is built, so the run starts from a
        // logged-in state.
        seeker("13700000001", "王小明");
        run("seeker");
    }

    @Test
    public void c_recruiter() throws Exception {
        recruiter("13600000001", "赵经理", "上海示例科技有限公司");
        run("recruiter");
    }

    /** From the launcher, follows each started activity; on a main screen, shows each of its tabs. */
    private void run(String who) throws Exception {
        screens.mkdirs();
        prefix = who;
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle(Duration.ofMillis(100));
        // At most 10 screens are followed, so screens that keep starting one another cannot loop
        // forever.
        for (int steps = 0; activity != null && steps < 10; steps++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            shoot(activity, dialog != null && dialog.isShowing() ? dialog : null);
            if (activity.findViewById(R.id.bottomNavi) != null) {
                for (int tab : new int[]{R.id.message_view, R.id.my}) {
                    onScreen(activity.findViewById(tab)).performClick();
                    idle(Duration.ofSeconds(1));
                    shoot(activity, null);
                }
                break;
            }
            if (dialog != null && dialog.isShowing()) {
                // the privacy dialog: the user agrees
                View agree = dialog.findViewById(R.id.agree);
                if (agree != null) onScreen(agree).performClick();
            }
            idle(Duration.ofSeconds(3));
            // Takes the intent the current screen started, if any; when there is none, the run
            // ends.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            // Passes the intent itself so its extras reach the new screen.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle(Duration.ofMillis(500));
        }
    }

    private void shoot(Activity activity, Dialog dialog) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            // Dims the screen with half-transparent black, then centres the dialog's window over
            // it before drawing it.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        // e.g. the second shot of the seeker run, on WelcomeActivity, is named
        // seeker-02-WelcomeActivity.png.
        String name = String.format("%s-%02d-%s.png", prefix, ++count, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(screens, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
