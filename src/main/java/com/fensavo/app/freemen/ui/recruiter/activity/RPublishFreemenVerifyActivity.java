/*
 * Decides whether the current recruiter may publish a job, and sends them to the right next
 * screen. Loading registers for sticky EventBus string events and asks the presenter for company
 * info. The two success callbacks fill the shared fields loginInfo, company and attendanceInfo,
 * and these stay null until the callbacks arrive. The publish button fetches company info again
 * with needJump set to true, so the publish decision runs inside the callback on fresh data.
 * Pull-to-refresh fetches with false, which only updates the stored state.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RAttendanceInfo;
import com.fensavo.app.freemen.bean.RCompanyInfo;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RLoginInfo;
import com.fensavo.app.freemen.databinding.RPublishFreemenVerifyActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.SingleButtonConfirmDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRPublishFreemenVerifyView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RPublishFreemenVerifyPresenter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 职位发布校验页面
 */

public class RPublishFreemenVerifyActivity extends BaseActivity<RPublishFreemenVerifyActivityBinding, RPublishFreemenVerifyPresenter> implements IRPublishFreemenVerifyView {

    /**
     * Null until company info arrives. Every admin check treats null the same as a non-admin user.
     */
    private RLoginInfo loginInfo;
    private RCompanyInfo company;
    private RAttendanceInfo attendanceInfo;

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Passing false refreshes the stored state without starting the publish flow. The spinner
        // is stopped in dismiss.
        binding.refreshLayout.setOnRefreshListener(() -> mPresenter.selectCompanyInfo(false));
        binding.publishJob.setOnClickListener(onClick);
        binding.attendanceSet.setOnClickListener(onClick);
        binding.jobLevelSet.setOnClickListener(onClick);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.publishJob:
                    // The decision is not made from the cached fields. publishJob runs from
                    // onGetCompanyInfoSuccess once the latest company and user data are stored.
                    mPresenter.selectCompanyInfo(true);
                    break;

                case R.id.attendanceSet:
                    // Users who are not admins, or not yet known, cannot open attendance settings.
                    // They see a toast only when no attendance is set; otherwise the click does
                    // nothing.
                    if (loginInfo == null || loginInfo.getIsAdmin() != 1) {
                        if (attendanceInfo == null) {
                            showToast(R.string.contact_manager_set_attendance);
                        }
                    } else {
                        RAttendanceActivity.goIntent(RPublishFreemenVerifyActivity.this, loginInfo.getIsAdmin() == 1, loginInfo.getCompanyId());
                    }
                    break;

                case R.id.jobLevelSet:
                    if (loginInfo == null || loginInfo.getIsAdmin() != 1) {
                        showToast(R.string.not_manager_can_not_operate);
                    } else {
                        startActivity(RJobLevelSetActivity.class);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(R.string.company_info_setting).builder();
    }

    @Override
    protected RPublishFreemenVerifyPresenter getPresenter() {
        return new RPublishFreemenVerifyPresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        mPresenter.selectCompanyInfo(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the pull-to-refresh spinner each time the base dismiss runs, including after a
        // refresh started from the swipe gesture.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetCompanyInfoSuccess(boolean needJump, RCompanyInfoData data) {
        // A null result keeps the previous values, and a pending jump still runs publishJob with
        // them.
        if (data != null) {
            this.loginInfo = data.getCompanyUser();
            this.company = data.getCompany();
        }

        if (needJump) {
            publishJob();
        }
    }

    @Override
    public void onGetAttendanceInfoSuccess(RAttendanceInfo info) {
        this.attendanceInfo = info;
        if (info != null) {
            binding.attendanceStatus.setText(R.string.have_set);
        } else {
            binding.attendanceStatus.setText(R.string.no_set);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(String event) {
        // Because the subscription is sticky, an event posted before registration is still
        // delivered when loadData registers. It triggers an attendance reload.
        if ("event_name_refresh_company_attendance".equals(event)) {
            mPresenter.selectAttendance();
        }
    }

    /**
     * 发布职位
     */
    private void publishJob() {
        // The outcomes are as follows. If workTemp is 1 and attendance is set, the job publish
        // screen opens. If workTemp is 1 and attendance is not set, an admin gets a toast and
        // anyone else gets a dialog. If workTemp is anything else, an admin goes to the
        // apply-introduction screen and anyone else gets a dialog.
        if (company != null && company.getWorkTemp() == 1) {  // 已开通自由工入口
            if (attendanceInfo == null) {  // 未设置考勤
                if (loginInfo != null && loginInfo.getIsAdmin() == 1) {
                    showToast(R.string.please_set_attendance_info);
                } else {
                    SingleButtonConfirmDialog.build(RPublishFreemenVerifyActivity.this, getString(R.string.no_attendance_info_tip), getString(R.string.confirm), true, null);
                }
            } else {
                RJobPublishActivity.goIntent(this, 1, 1);
            }
        } else {
            if (loginInfo != null && loginInfo.getIsAdmin() == 1) {
                startActivity(RApplyFreemenIntroduceActivity.class);
            } else {
                SingleButtonConfirmDialog.build(RPublishFreemenVerifyActivity.this, getString(R.string.no_freemen_power_tip), getString(R.string.confirm), true, null);
            }
        }
    }
}
