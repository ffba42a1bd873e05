package com.fensavo.app.freemen.jobseeker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.common.dialog.LoadingDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.JMainActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Driving the job-seeker screens for the account tests: open, type, tap, wait for the server's answer. */
abstract class SeekerAccountScreens extends AppTestBase {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * The screens are left as a user leaves them, so those on EventBus don't hear the next test's events;
     * the app's one loading dialog and the answers still on their way end with this test too.
     */
    @After
    public void closeScreens() throws InterruptedException {
        idle(Duration.ofMillis(300));
        LoadingDialog.dismiss();
        for (ActivityController<?> controller : opened) {
            controller.get().finish();
            controller.pause().stop().destroy();
        }
        idle(Duration.ofMillis(300));
    }

    <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle(Duration.ofMillis(500));
        return controller.get();
    }

    /** The main screen of the logged-in seeker, on its My tab. */
    FragmentActivity myTab() throws InterruptedException {
        FragmentActivity main = open(JMainActivity.class, null);
        idle(Duration.ofSeconds(1));
        onScreen(main.findViewById(R.id.my)).performClick();
        idle(Duration.ofSeconds(1));
        return main;
    }

    /** Waits (up to about 10 s) for what the app does after the server's answer. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int k = 0; k < 250 && !done.getAsBoolean(); k++) {
            idle(Duration.ofMillis(200));
        }
    }

    static String code(String account) throws InterruptedException {
        await(() -> server.lastCode(account) != null);
        return server.lastCode(account);
    }

    static Intent nextStarted(Activity from, Class<? extends Activity> expected) throws InterruptedException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view, after the app's no-fast-click pause. */
    static void click(Activity activity, int id) throws InterruptedException {
        Thread.sleep(550);
        onScreen(activity.findViewById(id)).performClick();
        idle(Duration.ofMillis(100));
    }

    static void assertToast(int text) throws InterruptedException {
        assertToast(RuntimeEnvironment.getApplication().getString(text));
    }

    static void assertToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static JsonObject info(String token) throws Exception {
        return call("user/user/getInfo", token, null).getAsJsonObject();
    }

    static String image(Activity activity, String name, Bitmap bitmap) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The album (PictureSelector's screen) opened; its pick goes to the callback the app gave it. */
    static void pick(Activity activity, String path) throws InterruptedException {
        nextStarted(activity, PictureSelectorActivity.class);
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(media)));
    }
}
