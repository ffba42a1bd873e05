/*
 * An about screen that shows the installed version name and offers three buttons: rate in the app
 * market, open feedback, and ask the presenter to check for an update. The presenter answers
 * through onGetAppVersionSuccess, which compares version numbers and offers a download dialog.
 * Downloading needs both storage permissions. When either is missing, the server version waits in
 * pendingVersion while permissions are requested with code 1, and onRequestPermissionsResult
 * restarts the download only after both are held.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.azhon.appupdate.manager.DownloadManager;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.AppVersion;
import com.fensavo.app.freemen.databinding.JAboutUsActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJAboutUsView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JAboutUsPresenter;
import com.fensavo.app.freemen.utils.ApplicationUtils;
import com.fensavo.app.freemen.utils.IntentUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import pub.devrel.easypermissions.EasyPermissions;

public class JAboutUsActivity extends BaseActivity<JAboutUsActivityBinding, JAboutUsPresenter> implements IJAboutUsView {

    /**
     * click
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            // Taps arrive through OnNoFastClickListener.onMyClick and are dispatched by view id;
            // the update check only sends a request, and its result comes back in
            // onGetAppVersionSuccess.
            switch (view.getId()) {
                case R.id.rating:
                    IntentUtils.goAppMarket(JAboutUsActivity.this);
                    break;
                case R.id.feedback:
                    startActivity(JFeedbackActivity.class);
                    break;
                case R.id.checkUpdate:
                    mPresenter.checkUpdate();
                    break;
            }
        }
    };

    /**
     * version waiting for the storage permission result
     */
    private AppVersion pendingVersion;

    @Override
    protected void initView() {
        binding.version.setText(getString(R.string.version_with_blank, ApplicationUtils.getVersionName(this)));
        binding.rating.setOnClickListener(onClick);
        binding.feedback.setOnClickListener(onClick);
        binding.checkUpdate.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle(R.string.about_us)
                .setTitleTextColor(ContextCompat.getColor(this, R.color.white))
                .setNavigationIcon(R.mipmap.ic_arrow_back_white)
                .setToolbarBack(R.color.colorPrimary)
                .showBottomShadow(8)
                .builder();
    }

    @Override
    protected JAboutUsPresenter getPresenter() {
        return new JAboutUsPresenter(this);
    }

    @Override
    public void onGetAppVersionSuccess(AppVersion version) {
        // Only a strictly higher server version code offers the update. For example, installed 5
        // against server 6 shows the dialog, while 6 against 6 shows the latest-version toast.
        if (ApplicationUtils.getVersionNum(this) < version.getVersionCode()) {
            // An isForce of 1 makes the dialog non-cancelable, so back or an outside tap cannot
            // dismiss it; any other value allows cancelling. The positive button hands the version
            // to startUpdate3.
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.get_new_version)
                    .setMessage(version.getVersionDesc())
                    .setCancelable(version.getIsForce() != 1)
                    .setPositiveButton(R.string.update, (dialog1, which) -> {
                        startUpdate3(version);
                    }).create();
            dialog.show();
        } else {
            showToast(R.string.latest_version);
        }
    }

    /**
     * If either storage permission is missing, this asks for both with request code 1 and returns
     * without downloading. The download starts once both are granted.
     */
    private void startUpdate3(AppVersion version) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            pendingVersion = version;
            EasyPermissions.requestPermissions(this, getString(R.string.install_app_need_external_permission), 1, perms);
            return;
        }
        // The APK is named from the app name and the version code, so version code 42 gives
        // "<app_name>_42.apk". It is fetched from the server's download URL.
        DownloadManager.getInstance(this).setApkName(getResources().getString(R.string.app_name) + "_" + version.getVersionCode() + ".apk")
                .setApkUrl(version.getDownloadUrl())
                .setSmallIcon(R.mipmap.ic_launcher)
                .download();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The code re-checks the permissions instead of reading grantResults, so the download
        // resumes only when both are actually held. After a denial, pendingVersion stays set.
        if (requestCode == 1 && pendingVersion != null && EasyPermissions.hasPermissions(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // pendingVersion is copied and cleared before the call, so a repeated result for code
            // 1 cannot start the same download twice.
            AppVersion version = pendingVersion;
            pendingVersion = null;
            startUpdate3(version);
        }
    }
}
