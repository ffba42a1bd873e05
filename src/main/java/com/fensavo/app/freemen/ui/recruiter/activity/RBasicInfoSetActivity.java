/*
 * A menu screen that opens the company's basic info, attendance settings or job level settings. On
 * load it asks the presenter for the user info and keeps the company user from the reply. The
 * attendance entry needs that data to pass the admin flag and company id, so it does nothing until
 * the data has arrived.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RLoginInfo;
import com.fensavo.app.freemen.databinding.RBasicInfoSetActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRBasicInfoSetView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RBasicInfoSetPresenter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

/**
 * 基础信息
 */
public class RBasicInfoSetActivity extends BaseActivity<RBasicInfoSetActivityBinding, RBasicInfoSetPresenter> implements IRBasicInfoSetView {

    /**
     * Null until onGetCompanyInfoSuccess receives data.
     */
    private RLoginInfo loginInfo;

    @Override
    protected void initView() {
        binding.basicInfo.setOnClickListener(onClick);
        binding.attendanceSet.setOnClickListener(onClick);
        binding.jobLevelSet.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.company_basic_info)
                .builder();
    }

    @Override
    protected RBasicInfoSetPresenter getPresenter() {
        return new RBasicInfoSetPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectUserinfo();
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.basicInfo:
                    startActivity(RCompanyBasicInfoActivity.class);
                    break;
                case R.id.attendanceSet:
                    // Clicks before the user info arrives, or after an empty reply, are ignored.
                    if (loginInfo == null) {
                        return;
                    }
                    // Only an isAdmin value of exactly 1 opens the attendance screen in edit mode.
                    RAttendanceActivity.goIntent(RBasicInfoSetActivity.this, loginInfo.getIsAdmin() == 1, loginInfo.getCompanyId());
                    break;
                case R.id.jobLevelSet:
                    startActivity(RJobLevelSetActivity.class);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onGetCompanyInfoSuccess(RCompanyInfoData data) {
        if (data != null) {
            loginInfo = data.getCompanyUser();
        }
    }
}
