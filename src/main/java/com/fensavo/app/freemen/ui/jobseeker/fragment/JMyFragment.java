/*
 * Shows the job seeker's personal page: avatar and nickname, the job-want date range, counters for
 * resumes sent, interviews and offers, a work-status switch, and entries that open other screens.
 * A refresh first loads the user info, and that callback caches the profile in UserUtils, draws
 * it, updates the job-want dates and then requests the statistics. EventBus String events rerun
 * all or part of this sequence. Attendance and QR scanning check runtime permissions through
 * EasyPermissions, and switching identity logs out after the user confirms.
 */
package com.fensavo.app.freemen.ui.jobseeker.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.JUserStatistics;
import com.fensavo.app.freemen.bean.JUserinfo;
import com.fensavo.app.freemen.databinding.JMyFragmentBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseFragment;
import com.fensavo.app.freemen.ui.common.activity.ScanActivity;
import com.fensavo.app.freemen.ui.common.dialog.DateRangeChooseDialog;
import com.fensavo.app.freemen.ui.common.dialog.OperateConfirmDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.JBankInfoActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JGreetingsActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JHelpAndFeedbackActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JInterviewInviteActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JOfferActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JResumeActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSendRecordActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSettingsActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JShieldCompanyActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JWorkAttendanceActivity;
import com.fensavo.app.freemen.ui.jobseeker.fragment.iview.IJMyView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JMyPresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RLoginActivity;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.Objects;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * CancelAdapt is the AutoSize marker interface that turns off screen-size adaptation for this
 * fragment.
 */
public class JMyFragment extends BaseFragment<JMyFragmentBinding, JMyPresenter> implements IJMyView, CancelAdapt {
    /**
     * The latest statistics, or null until they arrive or when the server returns none; the
     * work-status click is ignored while this is null.
     */
    private JUserStatistics statistics;

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pulling to refresh runs the full sequence, starting from the user info.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.sendView.setOnClickListener(onClick);
        binding.interview.setOnClickListener(onClick);
        binding.offerView.setOnClickListener(onClick);
        binding.jobWantTime.setOnClickListener(onClick);
        binding.workAttendance.setOnClickListener(onClick);
        binding.myResume.setOnClickListener(onClick);
        binding.greetings.setOnClickListener(onClick);
        binding.shieldCompany.setOnClickListener(onClick);
        binding.settings.setOnClickListener(onClick);
        binding.identitySwitch.setOnClickListener(onClick);
        binding.feedback.setOnClickListener(onClick);
        binding.bankInfo.setOnClickListener(onClick);
        binding.workStatusSv.setOnClickListener(onClick);
        binding.sweep.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        ImmersionBar.setStatusBarView(mActivity, binding.statusBarView);
    }

    @Override
    protected JMyPresenter getPresenter() {
        return new JMyPresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the result to EasyPermissions lets it call the matching @AfterPermissionGranted
        // method again once access is granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the refresh spinner whenever the base class ends its loading state.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        switch (event) {
            case "event_name_refresh_userinfo":
            case "event_name_complete_resume":
                // Both events reload the full page, because the profile data and the statistics
                // can both change.
                onRefresh();
                break;
            case "event_name_refresh_statistics":
                mPresenter.selectUserStatistics();
                break;
            case "event_name_my_job_want":
                // Only redraws the job-want dates from the UserUtils cache; nothing is sent to the
                // server.
                setJobWant();
                break;
        }
    }

    @Override
    public void onGetUserinfoSuccess(JUserinfo userinfo) {
        if (userinfo != null) {
            // The profile is copied into UserUtils so that other screens, such as the chat
            // nickname check, can read it.
            UserUtils.getInstance().setIdStatus(userinfo.getUser().getIdStatus());
            UserUtils.getInstance().setAvatar(userinfo.getUser().getAvatar());
            UserUtils.getInstance().setGender(userinfo.getUser().getSex());
            UserUtils.getInstance().setNickname(userinfo.getUser().getDisplayName());

            // The avatar URL is the file-view path with the avatar value appended; the grey
            // launcher icon shows while it loads.
            Glide.with(this)
                    .load("https://app-host.example/user/file/view/" + userinfo.getUser().getAvatar())
                    .placeholder(R.mipmap.ic_launcher_gray)
                    .into(binding.avatar);

            binding.nickname.setText(userinfo.getUser().getDisplayName());
        }

        // These two calls run even when userinfo is null, so the dates are redrawn and the
        // statistics are still requested.
        setJobWant();

        mPresenter.selectUserStatistics();
    }

    @Override
    public void onGetUserStatisticsSuccess(JUserStatistics statistics) {
        this.statistics = statistics;
        if (statistics != null) {
            binding.sendCount.setText(String.valueOf(statistics.getPostCv()));
            binding.interviewCount.setText(String.valueOf(statistics.getInterview()));
            binding.offerCount.setText(String.valueOf(statistics.getOffer()));
            // The switch is set from the server's status; with no statistics it is reset to 0 and
            // the counters keep their old text.
            binding.workStatusSv.setWorkStatus(statistics.getWorkStatus());
        } else {
            binding.workStatusSv.setWorkStatus(0);
        }
    }

    @Override
    public void onLogoutSuccess() {
        // Clears the local user, opens the login screen, then asks ActivityController to finish
        // every tracked activity.
        UserUtils.getInstance().logout();
        startActivity(RLoginActivity.class);
        ActivityController.finishAll();
    }

    private void onRefresh() {
        mPresenter.selectUserinfo();
    }

    private void setJobWant() {
        // Uses the cached job want; when it is null, the date views keep whatever they showed
        // before.
        JJobWant jobWant = UserUtils.getInstance().getJobWant();
        if (jobWant != null) {
            binding.jobWantName.setText(jobWant.getJobName());
            try {
                // Each date is parsed with one DateUtils format and reformatted with the slashed
                // one. A parse failure, or a null from parse through requireNonNull, goes to the
                // catch block, and the end-date handling that follows is then skipped.
                binding.startDate.setText(DateUtils.yyyyMMddWithSlantSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddSdf.parse(jobWant.getStartDate()))));
                // An empty end date hides the end-date view, so only the start date shows.
                if (!TextUtils.isEmpty(jobWant.getEndDate())) {
                    binding.endDate.setVisibility(View.VISIBLE);
                    binding.endDate.setText(DateUtils.yyyyMMddWithSlantSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddSdf.parse(jobWant.getEndDate()))));
                } else {
                    binding.endDate.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.sendView:
                    startActivity(JSendRecordActivity.class);
                    break;
                case R.id.interview:
                    startActivity(JInterviewInviteActivity.class);
                    break;
                case R.id.offerView:
                    startActivity(JOfferActivity.class);
                    break;
                case R.id.jobWantTime:
                    // The dialog opens with the cached start and end dates, or empty when there is
                    // no job want; the chosen range is sent to updateAllJobWant.
                    JJobWant jobWant = UserUtils.getInstance().getJobWant();
                    if (jobWant != null) {
                        DateRangeChooseDialog.build(mActivity, jobWant.getStartDate(), jobWant.getEndDate(), (startDate, endDate) -> {
                            mPresenter.updateAllJobWant(startDate, endDate);
                        });
                    } else {
                        DateRangeChooseDialog.build(mActivity, null, null, (startDate, endDate) -> {
                            mPresenter.updateAllJobWant(startDate, endDate);
                        });
                    }
                    break;
                case R.id.workAttendance:   // 考勤
                    startLocation();
                    break;
                case R.id.myResume:
                    startActivity(JResumeActivity.class);
                    break;
                case R.id.greetings:
                    startActivity(JGreetingsActivity.class);
                    break;
                case R.id.shieldCompany:
                    startActivity(JShieldCompanyActivity.class);
                    break;
                case R.id.settings:
                    startActivity(JSettingsActivity.class);
                    break;
                case R.id.identitySwitch:
                    // Switching identity needs confirmation; logout runs only when the user
                    // confirms, and onLogoutSuccess does the navigation afterwards.
                    OperateConfirmDialog.build(mActivity, getString(R.string.change_identity_tip), confirmed -> {
                        if (confirmed) {
                            mPresenter.logout();
                        }
                    });
                    break;
                case R.id.feedback:
                    startActivity(JHelpAndFeedbackActivity.class);
                    break;
                case R.id.bankInfo:
                    startActivity(JBankInfoActivity.class);
                    break;
                case R.id.workStatusSv:
                    // Without loaded statistics there is no known status to change, so the click
                    // does nothing.
                    if (statistics == null) {
                        return;
                    }
                    mPresenter.updateWorkStatus();
                    break;
                case R.id.sweep:
                    goSweep();
                    break;
            }
        }
    };

    /**
     * Either location permission alone does not pass the check, because hasPermissions needs all
     * of them.
     */
    private final String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final int REQUEST_CODE_PERMISSION = 11;

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void startLocation() {
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            startActivity(JWorkAttendanceActivity.class);
        } else {
            // The request goes through the fragment, so the result reaches
            // onRequestPermissionsResult above and startLocation runs again after a grant.
            EasyPermissions.requestPermissions(this, getString(R.string.clock_need_location_permission), REQUEST_CODE_PERMISSION, perms);
        }
    }

    private static final int RC_CAMERA_AND_EXTERNAL = 22;
    @AfterPermissionGranted(RC_CAMERA_AND_EXTERNAL)
    private void goSweep() {
        // Only the camera is checked, even though the constant's name mentions external storage.
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            startActivity(ScanActivity.class);
        } else {
            // The toast appears on every tap that arrives without camera permission, just before
            // the request dialog.
            showToast("未获取到相机权限");
            EasyPermissions.requestPermissions(this, "扫描二维码需要相机权限！", RC_CAMERA_AND_EXTERNAL, Manifest.permission.CAMERA);
        }
    }
}
