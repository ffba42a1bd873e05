/*
 * Authorises a web login by picking a QR picture from the album on the scan screen. The test logs
 * in a seeker and grants permissions, then goes from the My tab through the scan screen and the
 * album to the web-login screen. The chosen picture is a bitmap that qr() draws for a login
 * payload carrying a fresh uuid. The test then confirms the login and checks the grant the server
 * recorded for that uuid.
 */
package com.fensavo.app.freemen.jobseeker;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.common.activity.ScanActivity;
import com.fensavo.app.freemen.ui.common.activity.WebLoginActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web login authorised by scanning its QR code from the album. Native graphics, so the picked picture
 * holds real pixels for the decoder; a class of its own, so its sandbox (and server) serves only this test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeekerWebLoginTest extends SeekerAccountScreens {

    @Test
    public void webLoginGrantedByScanningAQrImage() throws Exception {
        seeker("15090000012", "卫十二");
        // nanoTime makes the uuid differ on each run, so the grant lookup at the end cannot match
        // a grant left by an earlier run.
        String uuid = "web1509" + System.nanoTime();
        // Robolectric now reports these permissions as granted, so the scan and album steps pass
        // their permission checks without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity main = myTab();
        click(main, R.id.sweep);
        ScanActivity scan = open(ScanActivity.class, nextStarted(main, ScanActivity.class));
        click(scan, R.id.openAlbum);
        // The payload is a fixed prefix followed by the uuid, and the server's grant is looked up
        // by that uuid.
        pick(scan, image(scan, "qr.png", qr("freemen.work:login:code:" + uuid)));
        Intent next = nextStarted(scan, WebLoginActivity.class);
        assertTrue(scan.isFinishing());

        WebLoginActivity web = open(WebLoginActivity.class, next);
        click(web, R.id.confirm);
        assertToast("登录成功");
        assertTrue(web.isFinishing());
        // A seeker's grant is recorded as "user:" plus the user id, for example "user:42" for id
        // 42.
        assertEquals("user:" + UserUtils.getInstance().getUserId(), server.grantOf(uuid));
    }

    private static Bitmap qr(String text) throws Exception {
        // Each cell of the 300 by 300 matrix is true where the QR code has a dark module.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // Dark modules become black pixels and light ones white, giving the decoder full
                // contrast; this works because native graphics keep the pixels that setPixel
                // writes.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
