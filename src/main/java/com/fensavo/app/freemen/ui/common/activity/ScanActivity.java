/*
 * Runs a live code scanner through CaptureHelper and can also decode a code from an image picked
 * from the album once permissions are granted. Both paths end in parseResult. A login-code prefix
 * opens the web login page with the remaining text, and an http or https link opens the web page.
 * Anything else shows a toast. The helper is created in initView and then driven by this
 * activity's lifecycle and touch callbacks, so it has to exist before onResume, onPause or
 * onTouchEvent run.
 */
package com.fensavo.app.freemen.ui.common.activity;

import android.Manifest;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.chaincotec.zxing.CaptureHelper;
import com.chaincotec.zxing.OnCaptureCallback;
import com.chaincotec.zxing.camera.CameraManager;
import com.chaincotec.zxing.util.CodeUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.ScanActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.iview.IScanView;
import com.fensavo.app.freemen.ui.common.presenter.ScanPresenter;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 扫一扫页面
 */
public class ScanActivity extends BaseActivity<ScanActivityBinding, ScanPresenter> implements OnCaptureCallback, IScanView {
    private static final int RC_CAMERA_AND_EXTERNAL = 1;
    private CaptureHelper mCaptureHelper;
    /**
     * All four must be held before the album opens; if any one is missing, the whole set is
     * requested again.
     */
    private final String[] perms = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Back closes the page; openAlbum goes through the permission check in chooseImage rather than
     * opening the album directly.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.openAlbum:
                    chooseImage();
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        binding.back.setOnClickListener(onClick);
        binding.openAlbum.setOnClickListener(onClick);

        // The surface view carries the camera preview and the viewfinder view draws the scan frame
        // over it.
        mCaptureHelper = new CaptureHelper(this, binding.surfaceView, binding.viewfinderView);
        //保留OnCaptureCallback回调
        mCaptureHelper.setOnCaptureCallback(this);

        // Called after the callback is set, so results from the helper reach onResultCallback.
        mCaptureHelper.onCreate();
    }

    @Override
    protected void initTitle() {
        //实现透明状态栏
        ImmersionBar.with(this)
                .statusBarView(binding.statusBar)
                .init();
    }

    @Override
    protected ScanPresenter getPresenter() {
        return new ScanPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    public void onDestroy() {
        mCaptureHelper.onDestroy();
        super.onDestroy();
    }

    @Deprecated
    public CameraManager getCameraManager() {
        return mCaptureHelper.getCameraManager();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch events go to the helper first; the activity still returns the base class's result.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reruns the method annotated with the matching request code once all
        // permissions are granted, which here is chooseImage.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //返回扫码结果
    @Override
    public boolean onResultCallback(String result) {
        parseResult(result);
        // Returning true marks the decoded text as handled by this callback.
        return true;
    }

    @Override
    public void onGetImageSuccess(String path) {
        // Reached through IScanView with the path of the image the album returned.
        parsePhoto(path);
    }

    private void parsePhoto(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The image is decoded on a new thread. The result is posted back to the UI thread because
        // parseResult shows toasts and starts activities. A failed decode that yields null or
        // empty goes to the no-result branch.
        asyncThread(() -> {
            String result = CodeUtils.parseCode(path);
            this.runOnUiThread(() -> parseResult(result));
        });
    }

    private void asyncThread(Runnable runnable) {
        new Thread(runnable).start();
    }

    private void parseResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            // For example, the prefix followed by abc123 opens web login with abc123. replace
            // strips every occurrence of the prefix, not only the leading one.
            if (result.startsWith("freemen.work:login:code:")) {
                WebLoginActivity.goIntent(this, result.replace("freemen.work:login:code:", ""));
            } else if (result.startsWith("http://") || result.startsWith("https://")) {
                WebViewActivity.goIntent(this, "扫描结果", result);
            } else {
                showToast("无效二维码！");
                //恢复扫码
                mCaptureHelper.onResume();
            }
            // Runs for every non-empty result, whichever branch was taken above.
            this.finish();
        } else {
            // An empty or null result leaves the page open, and the helper is resumed to scan
            // again.
            showToast("无结果！");
            //恢复扫码
            mCaptureHelper.onResume();
        }
    }

    @AfterPermissionGranted(RC_CAMERA_AND_EXTERNAL)
    private void chooseImage() {
        // When permissions are held, the presenter opens the album, and the chosen path comes back
        // through onGetImageSuccess. Otherwise a request with a rationale is shown.
        if (EasyPermissions.hasPermissions(this, perms)) {
            mPresenter.openAlbum();
        } else {
            EasyPermissions.requestPermissions(this, "选择图片需要获取相机，录音和储存权限", RC_CAMERA_AND_EXTERNAL, perms);
        }
    }
}
