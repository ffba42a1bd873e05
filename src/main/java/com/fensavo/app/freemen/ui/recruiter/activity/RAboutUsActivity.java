/*
 * Shows the installed version, links to feedback and app-store rating, and checks for updates.
 * Tapping check-update asks the presenter, which answers through onGetAppVersionSuccess. If the
 * server version is newer, a dialog leads to startUpdate3. That method first makes sure both
 * storage permissions are granted. If they are not, it parks the version in pendingVersion, and
 * onRequestPermissionsResult resumes the download once they are granted.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.azhon.appupdate.manager.DownloadManager;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.AppVersion;
import com.fensavo.app.freemen.databinding.RAboutUsActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRAboutUsView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RAboutUsPresenter;
import com.fensavo.app.freemen.utils.ApplicationUtils;
import com.fensavo.app.freemen.utils.IntentUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import pub.devrel.easypermissions.EasyPermissions;

public class RAboutUsActivity extends BaseActivity<RAboutUsActivityBinding, RAboutUsPresenter> implements IRAboutUsView {

    @Override
    protected void initView() {
        // The version_with_blank format string receives the installed version name, so the label
        // follows whatever build is installed.
        binding.version.setText(getString(R.string.version_with_blank, ApplicationUtils.getVersionName(this)));

        binding.rating.setOnClickListener(onClick);
        binding.feedback.setOnClickListener(onClick);
        binding.checkUpdate.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        new NavigationBar
                .Builder(this)
                .setTitle(R.string.about_us)
                .setTitleTextColor(ContextCompat.getColor(this, R.color.white))
                .setNavigationIcon(R.mipmap.ic_arrow_back_white)
                .setToolbarBack(R.color.colorPrimary)
                .showBottomShadow(8)
                .builder();

    }

    /**
     * One shared listener dispatches by view id for all three rows; OnNoFastClickListener routes
     * taps to onMyClick, so rapid repeat taps do not start two update checks or screens.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.checkUpdate:
                    mPresenter.checkUpdate();
                    break;

                case R.id.feedback:
                    startActivity(RFeedbackActivity.class);
                    break;

                case R.id.rating:
                    IntentUtils.goAppMarket(RAboutUsActivity.this);
                    break;
            }
        }
    };

    @Override
    protected RAboutUsPresenter getPresenter() {
        return new RAboutUsPresenter(this);
    }

    @Override
    public void onGetAppVersionSuccess(AppVersion version) {

        // Compares the local numeric version with the server's versionCode. For example, local 24
        // against server 25 shows the dialog, while local 25 against 25 only shows the
        // latest-version toast.
        boolean flag = ApplicationUtils.getVersionNum(this) < version.getVersionCode();
        if (flag) {
            // When isForce is 1 the dialog cannot be cancelled, and since it has only the update
            // button, the user is held until they choose to update.
            new AlertDialog
                    .Builder(this)
                    .setTitle(R.string.get_new_version)
                    .setMessage(version.getVersionDesc())
                    .setCancelable(version.getIsForce() == 1 ? false : true)
                    .setPositiveButton(R.string.update, (dialog, which) -> {
                        startUpdate3(version);
                    })
                    .create()
                    .show();
        } else
            showToast(R.string.latest_version);


    }

    /**
     * version waiting for the storage permission result
     */
    private AppVersion pendingVersion;

    /**
     * Downloading is allowed only when both WRITE and READ external storage are held. Otherwise
     * the version is remembered and the permission request is made instead.
     */
    private void startUpdate3(AppVersion version) {
        if (!EasyPermissions.hasPermissions(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            pendingVersion = version;
            // Request code 1 must stay equal to the code checked in onRequestPermissionsResult, or
            // a granted permission will never resume the download.
            EasyPermissions.requestPermissions(this, getString(R.string.install_app_need_external_permission), 1, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }

        // The APK file name joins the app name, an underscore and the version code, so version 25
        // becomes the app name followed by "_25.apk".
        DownloadManager
                .getInstance(this)
                .setApkName( getResources().getString( R.string.app_name)+"_"+ version.getVersionCode() + ".apk")
                .setApkUrl(version.getDownloadUrl())
                .setSmallIcon(R.mipmap.ic_launcher)
                .download();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes only for request 1, only when a version is waiting, and only if both permissions
        // are now actually held. A denial leaves pendingVersion set until the next attempt.
        if (requestCode == 1 && pendingVersion != null && EasyPermissions.hasPermissions(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AppVersion version = pendingVersion;
            // Clearing the field before retrying means a stale version cannot be downloaded again
            // by a later permission result.
            pendingVersion = null;
            startUpdate3(version);
        }
    }
}
