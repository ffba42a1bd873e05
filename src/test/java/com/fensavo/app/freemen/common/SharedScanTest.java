/*
 * Drives the album QR scan end to end under Robolectric. Each test signs a user in through
 * AppTestBase, opens the main screen's My tab, taps the scan entry and builds ScanActivity from
 * the intent the main screen started. A real PNG is drawn with ZXing and javax.imageio into the
 * app's cache directory. It is then handed to the picture library's result listener as if picked
 * from the album. scanPicture waits for a toast or for the scan screen to finish, and returns the
 * first app screen that was started. Camera and storage permissions must be granted before the
 * scan screen can open.
 */
package com.fensavo.app.freemen.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.common.activity.ScanActivity;
import com.fensavo.app.freemen.ui.common.activity.WebLoginActivity;
import com.fensavo.app.freemen.ui.common.activity.WebViewActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JMainActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RMainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning a QR code from the album (ScanActivity, from both sides' My tab): the picture is decoded as
 * the device decodes it (real pixels, hence native graphics) and its text is sorted as the screen sorts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedScanTest extends AppTestBase {

    @Test
    public void seekerScansAWebLoginCodeFromTheAlbum() throws Exception {
        seeker("15180000001", "扫码甲");
        JMainActivity main = Robolectric.buildActivity(JMainActivity.class).setup().get();
        idle(Duration.ofSeconds(1));
        tap(main.findViewById(R.id.my));
        idle(Duration.ofSeconds(1));
        tap(main.findViewById(R.id.sweep));
        // Without permissions, the tap toasts and starts the system permission request instead of
        // the scan screen. getNextStartedActivity pops that request here, so the later open sees
        // ScanActivity next.
        assertEquals("未获取到相机权限", ShadowToast.getTextOfLatestToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());

        grantCameraAndStorage();
        tap(main.findViewById(R.id.sweep));
        ScanActivity scan = open(main, ScanActivity.class);
        // Login codes carry a prefix. Only the trailing identifier reaches WebLoginActivity, and
        // the scan screen finishes once that screen is started.
        Intent next = scanPicture(scan, qrPicture("freemen.work:login:code:web18uuid"));
        assertEquals(WebLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("web18uuid", next.getStringExtra("extra_uuid"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void recruiterScansALinkAndOtherPicturesAreRefused() throws Exception {
        recruiter("15180000002", "扫码乙", "第18扫码科技有限公司");
        // Permissions are granted before the main screen is built, so the first tap on sweep goes
        // straight to ScanActivity.
        grantCameraAndStorage();
        RMainActivity main = Robolectric.buildActivity(RMainActivity.class).setup().get();
        idle(Duration.ofSeconds(2));
        tap(main.findViewById(R.id.my));
        idle(Duration.ofSeconds(1));
        tap(main.findViewById(R.id.sweep));
        ScanActivity scan = open(main, ScanActivity.class);
        // A web address opens the in-app web view with the address unchanged and a fixed result
        // title.
        Intent next = scanPicture(scan, qrPicture("https://jobs.example/18/join"));
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://jobs.example/18/join", next.getStringExtra("extra_url"));
        assertEquals("扫描结果", next.getStringExtra("extra_title"));

        tap(main.findViewById(R.id.sweep));
        scan = open(main, ScanActivity.class);
        // A picture holding no code fails to decode. The scan screen toasts and stays open, so the
        // same screen can take another picture below.
        BufferedImage blank = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        blank.getGraphics().fillRect(0, 0, 200, 200);
        assertNull(scanPicture(scan, write(blank, "blank18.png")));
        assertEquals("无结果！", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());

        // Text that decodes but is neither a login code nor a link gets a different toast, and
        // unlike the empty case the scan screen closes.
        assertNull(scanPicture(scan, qrPicture("第18号名片")));
        assertEquals("无效二维码！", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
    }

    // ---- helpers ----

    private static void grantCameraAndStorage() {
        // Granted on the application's shadow, so later permission checks by any activity in the
        // test pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The user opens the album and picks the picture: PictureSelector hands it to the callback the app gave it.
     * Returns the screen the scan opened (null when none), once the picture is decoded.
     */
    private static Intent scanPicture(ScanActivity scan, File picture) throws Exception {
        // Toast count taken before the scan, so the wait loop below can tell a new toast from
        // earlier ones.
        int toasts = ShadowToast.shownToastCount();
        // The album opens again only after a pause (the library ignores a second call within 800 ms).
        Thread.sleep(850);
        idle(Duration.ofMillis(900));
        // The picker's own screen is never driven. The album tap starts it, and the next lines
        // feed the chosen file straight to the static result listener.
        tap(scan.findViewById(R.id.openAlbum));
        LocalMedia media = new LocalMedia();
        // Path and real path both point at the PNG, so either field the app reads yields the file.
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(media)));
        // Waits at most 100 steps of 100 ms, ten seconds of idle time. It stops early when the
        // screen finishes or any new toast appears, the two ways a decode ends.
        for (int k = 0; k < 100 && !scan.isFinishing() && ShadowToast.shownToastCount() == toasts; k++) {
            idle(Duration.ofMillis(100));
        }
        Intent next;
        // The album screen of the library is started first; the scan result's screen follows it.
        while ((next = shadowOf(scan).getNextStartedActivity()) != null) {
            // Intents without a component or outside the app's package, such as the library's
            // album screen, are skipped. Null comes back once the queue is empty.
            if (next.getComponent() != null && next.getComponent().getClassName().startsWith("com.fensavo")) {
                return next;
            }
        }
        return null;
    }

    /** A PNG of a QR code holding the text, in the device's storage. */
    private static File qrPicture(String text) throws Exception {
        // UTF-8 is set so non-ASCII text, such as the third test's card text, decodes back
        // unchanged.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // Set bits become black pixels on white, giving the decoder full contrast.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The name comes from the text's hash, so different texts normally get separate files. abs
        // keeps a minus sign out of the name.
        return write(image, "qr18_" + Math.abs(text.hashCode()) + ".png");
    }

    private static File write(BufferedImage image, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Pops the next intent the source started, checks it names the expected class, and builds that
     * activity from it through setup. It then idles a second so startup work can run.
     */
    static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(Duration.ofSeconds(1));
        return activity;
    }
}
