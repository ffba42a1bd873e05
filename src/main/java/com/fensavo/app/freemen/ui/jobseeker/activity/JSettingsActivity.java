/*
 * Job seeker settings screen, where every row goes through one no-fast-click listener that opens
 * another screen, opens an agreement page in WebViewActivity, clears caches, or asks for
 * confirmation before calling the presenter. The cache size comes from CacheUtils when the view is
 * built, and after clearing it is set to a fixed "0KB" rather than measured again. Logout is
 * confirmed in a dialog, carried out by the presenter and finished in onLogoutSuccess.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.view.View;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.JSettingsActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.GuideActivity;
import com.fensavo.app.freemen.ui.common.activity.WebViewActivity;
import com.fensavo.app.freemen.ui.common.dialog.DestroyAccountConfirmDialog;
import com.fensavo.app.freemen.ui.common.dialog.OperateConfirmDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJSettingsView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JSettingsPresenter;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.CacheUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

/**
 * The presenter from getPresenter reports back through IJSettingsView callbacks such as
 * onLogoutSuccess.
 */
public class JSettingsActivity extends BaseActivity<JSettingsActivityBinding, JSettingsPresenter> implements IJSettingsView {

    @Override
    protected void initView() {
        binding.cacheSize.setText(CacheUtils.getTotalCacheSize(this));
        //修改电话号码
        binding.updateTelephone.setOnClickListener(onClick);
        //修改密码
        binding.updatePassword.setOnClickListener(onClick);
        //清理缓存
        binding.clearCache.setOnClickListener(onClick);
        //用户协议
        binding.userAgreement.setOnClickListener(onClick);
        //隐私协议
        binding.privateAgreement.setOnClickListener(onClick);
        //退出登录
        binding.logout.setOnClickListener(onClick);
        //关于我们
        binding.aboutUs.setOnClickListener(onClick);
        //注销账户
        binding.destroyAccount.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        // The base title setup runs before this screen's navigation bar is built.
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.settings)//标题文字
                .showBottomShadow(0)//底部渐变阴影高度
                .builder();
    }

    @Override
    protected JSettingsPresenter getPresenter() {
        return new JSettingsPresenter(this);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.updateTelephone:
                    startActivity(JUpdateTelephoneActivity.class);
                    break;
                case R.id.updatePassword:
                    startActivity(JUpdatePasswordActivity.class);
                    break;
                case R.id.clearCache:
                    // Clears both the picture-selector cache directory and the app caches, then
                    // writes the label directly instead of calling getTotalCacheSize again.
                    PictureFileUtils.deleteAllCacheDirFile(JSettingsActivity.this);
                    CacheUtils.clearAllCache(JSettingsActivity.this);
                    binding.cacheSize.setText("0KB");
                    showToast(R.string.clear_success);
                    break;
                case R.id.userAgreement:
                    // Agreement pages open in the in-app web view, titled with the localized
                    // string.
                    WebViewActivity.goIntent(mActivity, getString(R.string.user_agreement), "https://jobsite.example/UserAgreement.html");
                    break;
                case R.id.privateAgreement:
                    WebViewActivity.goIntent(mActivity, getString(R.string.private_agreement),"https://jobsite.example/PrivacyPolicy.html");
                    break;
                case R.id.logout:
                    // The presenter's logout runs only when the user confirms; cancelling leaves
                    // the session as it is.
                    OperateConfirmDialog.build(JSettingsActivity.this, getString(R.string.confirm_logout_tip), isConfirm -> {
                        if (isConfirm) {
                            mPresenter.logout();
                        }
                    });
                    break;
                case R.id.aboutUs:
                    startActivity(JAboutUsActivity.class);
                    break;
                case R.id.destroyAccount:
                    // Account deletion needs its own confirm dialog before the presenter call.
                    DestroyAccountConfirmDialog.build(JSettingsActivity.this, isConfirm -> {
                        if (isConfirm) {
                            mPresenter.destroyAccount();
                        }
                    });
                    break;
            }
        }
    };

    @Override
    public void onLogoutSuccess() {
        // Local user state is cleared first, then the guide screen is started and
        // ActivityController.finishAll is called.
        UserUtils.getInstance().logout();
        startActivity(GuideActivity.class);
        ActivityController.finishAll();
    }
}
