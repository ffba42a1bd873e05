/*
 * Recruiter settings screen that shows the current cache size and sends each row's tap to its
 * screen or action. Logout and account deletion first ask for confirmation in a dialog, and only
 * then call the presenter. On logout success the local user state is cleared, the guide screen is
 * started and the activities tracked by ActivityController are finished.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.View;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.RSettingsActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.GuideActivity;
import com.fensavo.app.freemen.ui.common.activity.WebViewActivity;
import com.fensavo.app.freemen.ui.common.dialog.DestroyAccountConfirmDialog;
import com.fensavo.app.freemen.ui.common.dialog.OperateConfirmDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRSettingsView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RSettingsPresenter;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.CacheUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

public class RSettingsActivity extends BaseActivity<RSettingsActivityBinding, RSettingsPresenter> implements IRSettingsView {
    @Override
    protected void initView() {
        // The cache size label is read once, when the view is built.
        binding.cacheSize.setText(CacheUtils.getTotalCacheSize(this));

        binding.updateTelephone.setOnClickListener(onClick);
        binding.updatePassword.setOnClickListener(onClick);
        binding.clearCache.setOnClickListener(onClick);
        binding.userAgreement.setOnClickListener(onClick);
        binding.privateAgreement.setOnClickListener(onClick);
        binding.logout.setOnClickListener(onClick);
        binding.aboutUs.setOnClickListener(onClick);
        binding.destroyAccount.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(R.string.settings).showBottomShadow(0).builder();
    }

    @Override
    protected RSettingsPresenter getPresenter() {
        return new RSettingsPresenter(this);
    }

    /**
     * Clears local user data first, then starts the guide screen before finishing every tracked
     * activity.
     */
    @Override
    public void onLogoutSuccess() {
        UserUtils.getInstance().logout();
        startActivity(GuideActivity.class);
        ActivityController.finishAll();
    }

    /**
     * Click handler shared by all settings rows, switching on the view id.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.updateTelephone:
                    startActivity(RUpdateTelephoneActivity.class);
                    break;

                case R.id.updatePassword:
                    startActivity(RUpdatePasswordActivity.class);
                    break;

                // Deletes the picture library's cache files and the app cache, then sets the label
                // to 0KB directly instead of measuring again.
                case R.id.clearCache:
                    PictureFileUtils.deleteAllCacheDirFile(RSettingsActivity.this);
                    CacheUtils.clearAllCache(RSettingsActivity.this);
                    binding.cacheSize.setText("0KB");
                    showToast(R.string.clear_success);
                    break;

                // The agreement rows open a web view with a localized title and a fixed page
                // address.
                case R.id.userAgreement:
                    WebViewActivity.goIntent(mActivity, getString(R.string.user_agreement), "https://app.example/UserAgreement.html");
                    break;

                case R.id.privateAgreement:
                    WebViewActivity.goIntent(mActivity, getString(R.string.private_agreement), "https://app.example/PrivacyPolicy.html");
                    break;

                case R.id.aboutUs:
                    startActivity(RAboutUsActivity.class);
                    break;

                // The presenter is called only when the dialog reports a confirmation; cancelling
                // does nothing.
                case R.id.destroyAccount:
                    DestroyAccountConfirmDialog.build(RSettingsActivity.this, isConfirm -> {
                        if (isConfirm) {
                            mPresenter.destroyAccount();
                        }
                    });
                    break;

                case R.id.logout:
                    OperateConfirmDialog.build(RSettingsActivity.this, getString(R.string.confirm_logout_tip), isConfirm -> {
                        if (isConfirm) {
                            mPresenter.logout();
                        }
                    });
                    break;
            }
        }
    };
}
