/*
 * Shows the recruiter's own page: the logged-in account, company verification badges and
 * recruiting counts, with taps routed to the related screens. Loading goes through the presenter
 * in order: selectUserinfo answers in onGetUserinfoSuccess, which caches profile fields in
 * UserUtils, sets the admin-only rows and badges, and then requests statistics for
 * onGetCompanyStatisticsSuccess. Pull-to-refresh and EventBus string events restart either step.
 * Switching identity logs out through the presenter after confirmation; the success callback
 * clears the stored user, opens the job-seeker login and finishes the tracked activities. The scan
 * entry needs the camera permission and runs again through EasyPermissions once it is granted.
 */
package com.fensavo.app.freemen.ui.recruiter.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RCompanyAuthentication;
import com.fensavo.app.freemen.bean.RCompanyInfo;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RCompanyStatistics;
import com.fensavo.app.freemen.bean.RLoginInfo;
import com.fensavo.app.freemen.databinding.RMyFragmentBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseFragment;
import com.fensavo.app.freemen.ui.common.activity.ScanActivity;
import com.fensavo.app.freemen.ui.common.dialog.OperateConfirmDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.JLoginActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RAccountManageActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RBasicInfoSetActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RCollectJobSeekerActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RContactJobSeekerActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RGreetingsActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RHelpAndFeedbackActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RInterviewActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobManageActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerWorkActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.ROfferActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RPropActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RSettingsActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RUserinfoActivity;
import com.fensavo.app.freemen.ui.recruiter.fragment.iview.IRMyView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RMyPresenter;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class RMyFragment extends BaseFragment<RMyFragmentBinding, RMyPresenter> implements IRMyView {

    /**
     * One shared listener for every entry on the page, dispatching on the clicked view's id; most
     * ids just open one screen, while identity switch and scan have their own logic.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.userinfo:
                    // 个人信息
                    startActivity(RUserinfoActivity.class);
                    break;

                case R.id.identitySwitch:
                    // 身份切换
                    OperateConfirmDialog.build(mActivity, getString(R.string.change_identity_tip), isConfirm -> {
                        if (isConfirm) {
                            mPresenter.logout();
                        }
                    });
                    break;

                case R.id.haveContactView:
                    // 已沟通
                    startActivity(RContactJobSeekerActivity.class);
                    break;

                case R.id.myCollect:
                    // 我的收藏 - 收藏的求职者
                    startActivity(RCollectJobSeekerActivity.class);
                    break;

                case R.id.myProp:
                    // 我的道具
                    startActivity(RPropActivity.class);
                    break;

                case R.id.jobManage:
                    // 职位管理
                    startActivity(RJobManageActivity.class);
                    break;

                case R.id.linkAccount:
                    // 关联账号
                    startActivity(RAccountManageActivity.class);
                    break;

                case R.id.companyBasicInfo:
                    // 企业信息
                    startActivity(RBasicInfoSetActivity.class);
                    break;

                case R.id.greetings:
                    // 问候语
                    startActivity(RGreetingsActivity.class);
                    break;

                case R.id.settings:
                    // 设置
                    startActivity(RSettingsActivity.class);
                    break;

                case R.id.feedback:
                    // 帮助与反馈
                    startActivity(RHelpAndFeedbackActivity.class);
                    break;

                case R.id.interviewNumberView:
                    // 面试
                    startActivity(RInterviewActivity.class);
                    break;

                case R.id.offerPeopleNumberView:
                    // offer
                    startActivity(ROfferActivity.class);
                    break;

                case R.id.inJobView:
                    // 在岗
                    startActivity(RJobSeekerWorkActivity.class);
                    break;

                case R.id.sweep:
                    // 扫一扫
                    goSweep();
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Refresh reloads the user info, whose callback then requests statistics, so both parts of
        // the page update.
        binding.refreshLayout.setOnRefreshListener(() -> mPresenter.selectUserinfo());

        // Every clickable view must be registered here and have a matching case in onClick,
        // otherwise taps on it do nothing.
        binding.userinfo.setOnClickListener(onClick);
        binding.identitySwitch.setOnClickListener(onClick);

        binding.haveContactView.setOnClickListener(onClick);
        binding.myCollect.setOnClickListener(onClick);
        binding.myProp.setOnClickListener(onClick);
        binding.jobManage.setOnClickListener(onClick);
        binding.linkAccount.setOnClickListener(onClick);
        binding.companyBasicInfo.setOnClickListener(onClick);
        binding.greetings.setOnClickListener(onClick);

        binding.settings.setOnClickListener(onClick);
        binding.feedback.setOnClickListener(onClick);

        binding.interviewNumberView.setOnClickListener(onClick);
        binding.offerPeopleNumberView.setOnClickListener(onClick);
        binding.inJobView.setOnClickListener(onClick);

        binding.sweep.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    protected RMyPresenter getPresenter() {
        return new RMyPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registered before the first load; as the subscriber is sticky, the last string event
        // posted earlier is delivered right away.
        EventBus.getDefault().register(this);
        mPresenter.selectUserinfo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions so that goSweep, annotated with the same request
        // code, runs again once the camera permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the pull-to-refresh spinner whenever the base class dismisses its loading state.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String eventName) {
        // A userinfo event reloads everything through the chain; a statistics event refreshes only
        // the counts.
        switch (eventName) {
            case "event_name_refresh_userinfo":
                mPresenter.selectUserinfo();
                break;

            case "event_name_refresh_statistics":
                mPresenter.selectCompanyStatistics();
                break;
        }
    }

    /**
     * 获取登录详情成功
     */
    @Override
    public void onGetUserinfoSuccess(RCompanyInfoData companyInfoData) {
        // With no data at all, the else branch hides admin rows and both badges so nothing from an
        // earlier load stays visible.
        if (companyInfoData != null) {
            // 登录信息
            RLoginInfo loginInfo = companyInfoData.getCompanyUser();
            // 公司信息
            RCompanyInfo companyType = companyInfoData.getCompany();
            // 公司认证信息
            RCompanyAuthentication companyAuthentication = companyInfoData.getCompanyAuthentication();

            if (loginInfo != null) {
                // Cached in UserUtils for other screens; RMessageFragment's goChat, for one,
                // refuses to open a chat while the nickname is empty.
                UserUtils.getInstance().setAvatar(loginInfo.getAvatar());
                UserUtils.getInstance().setGender(loginInfo.getSex());
                UserUtils.getInstance().setNickname(loginInfo.getDisplayName());
                UserUtils.getInstance().setAdmin(loginInfo.getIsAdmin());

                // 1=管理员
                if (loginInfo.getIsAdmin() == 1) {
                    binding.companyBasicInfo.setVisibility(View.VISIBLE);
                    binding.linkAccount.setVisibility(View.VISIBLE);
                    binding.linkAccountLine.setVisibility(View.VISIBLE);
                } else {
                    binding.companyBasicInfo.setVisibility(View.GONE);
                    binding.linkAccount.setVisibility(View.GONE);
                    binding.linkAccountLine.setVisibility(View.GONE);
                }

                // 头像
                Glide.with(this)
                        .load("https://app.example/user/file/view/" + loginInfo.getAvatar())
                        .placeholder(R.mipmap.ic_launcher_gray)
                        .into(binding.avatar);

                // 昵称
                if (loginInfo.getIsAdmin() == 1) {
                    binding.nickname.setText(
                            TextUtils.isEmpty(loginInfo.getDisplayName()) ? getString(R.string.chief_administrator) :
                                    getString(R.string.chief_administrator_with_blank
                                            , loginInfo.getDisplayName())
                    );
                } else {
                    binding.nickname.setText(
                            TextUtils.isEmpty(loginInfo.getDisplayName()) ? getString(R.string.sub_account) :
                                    getString(R.string.sub_account_with_blank, loginInfo.getDisplayName())
                    );
                }
                // 性别
                if (loginInfo.getSex() == 1) {
                    binding.gender.setImageResource(R.mipmap.ic_gender_male);
                } else {
                    binding.gender.setImageResource(R.mipmap.ic_gender_female);
                }
                // 招聘职务
                binding.jobName.setText(loginInfo.getJobName());
            } else {
                // Without login info the admin-only rows are hidden, as for a non-admin.
                binding.companyBasicInfo.setVisibility(View.GONE);
                binding.linkAccount.setVisibility(View.GONE);
                binding.linkAccountLine.setVisibility(View.GONE);
            }

            // 公司认证信息
            if (companyAuthentication != null) {
                binding.companyName.setText(companyAuthentication.getCompanyName());

                // 1 = 银行认证通过
                if (companyAuthentication.getIsPayPass() == 1) {
                    binding.isBankVerify.setVisibility(View.VISIBLE);
                } else {
                    binding.isBankVerify.setVisibility(View.GONE);
                }
            } else {
                binding.isBankVerify.setVisibility(View.GONE);
            }

            // 公司信息
            if (companyType != null) {
                // Company id and short name are cached in UserUtils for other screens.
                UserUtils.getInstance().setCompanyId(companyType.getId());
                UserUtils.getInstance().setCompanyName(companyType.getShortName());

                // 判断公司是否实名认证成功
                // 1 = 认证通过
                if (companyType.getIdStatus() == 1) {
                    binding.isRealName.setVisibility(View.VISIBLE);
                } else {
                    binding.isRealName.setVisibility(View.GONE);
                }
            } else {
                binding.isRealName.setVisibility(View.GONE);
            }
        } else {
            binding.companyBasicInfo.setVisibility(View.GONE);
            binding.linkAccount.setVisibility(View.GONE);
            binding.linkAccountLine.setVisibility(View.GONE);

            binding.isBankVerify.setVisibility(View.GONE);
            binding.isRealName.setVisibility(View.GONE);
        }

        // Statistics are requested after every user info result, even a null one, so the counts
        // refresh with each load.
        mPresenter.selectCompanyStatistics();
    }

    /**
     * 获取统计数成功
     */
    @Override
    public void onGetCompanyStatisticsSuccess(RCompanyStatistics companyStatistics) {
        // A null result leaves the previously shown counts unchanged.
        if (companyStatistics != null) {
            binding.haveContact.setText(String.valueOf(companyStatistics.getTalk()));
            binding.interviewNumber.setText(String.valueOf(companyStatistics.getInterview()));
            binding.offerPeopleNumber.setText(String.valueOf(companyStatistics.getOffer()));
            binding.inJob.setText(String.valueOf(companyStatistics.getOnJob()));
        }
    }

    @Override
    public void onLogoutSuccess() {
        // The stored user is cleared first, then the job-seeker login is started, and finally
        // ActivityController.finishAll closes the activities it tracks.
        UserUtils.getInstance().logout();
        startActivity(JLoginActivity.class);
        ActivityController.finishAll();
    }

    /**
     * When the camera permission is missing, a toast is shown and the permission requested; once
     * granted, EasyPermissions calls this method again through the annotation and the scanner
     * opens.
     */
    @AfterPermissionGranted(RC_CAMERA_AND_EXTERNAL)
    private void goSweep() {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            startActivity(ScanActivity.class);
        } else {
            showToast("未获取到相机权限");
            EasyPermissions.requestPermissions(this, "扫描二维码需要相机权限！", RC_CAMERA_AND_EXTERNAL, Manifest.permission.CAMERA);
        }
    }

    private static final int RC_CAMERA_AND_EXTERNAL = 11;
}
