// Stands in for com.chaincotec.zxing.CaptureHelper (a vendor scanning module, not served). It drives a
// camera preview, which is a device this build has no access to: the stand-in keeps the calls the scan
// screen makes, opens no camera and so reports no scanned frame. Decoding a picked picture is real,
// in util.CodeUtils.
package com.chaincotec.zxing;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.chaincotec.zxing.camera.CameraManager;

public class CaptureHelper {
    private final CameraManager cameraManager;
    private OnCaptureCallback onCaptureCallback;

    /**
     * surfaceView would show the preview and viewfinderView frame the scanned area.
     */
    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.cameraManager = new CameraManager();
    }

    /**
     * Where a scanned code's text would go; no camera here, so it is never called.
     */
    public CaptureHelper setOnCaptureCallback(OnCaptureCallback onCaptureCallback) {
        this.onCaptureCallback = onCaptureCallback;
        return this;
    }

    public void onCreate() {
    }

    /**
     * Would open the camera and start the preview; there is no camera.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * Would zoom the camera on a pinch; with no camera the touch is not used.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }
}
