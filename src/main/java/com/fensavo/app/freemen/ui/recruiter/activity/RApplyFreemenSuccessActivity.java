/*
 * Confirms that a service application was sent and shows the service numbers to call. loadData
 * asks the presenter for the numbers, and onGetServiceNumberSuccess builds the tip text the same
 * way the contact form does; initView sets nothing up.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.text.TextUtils;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.RApplyFreemenSuccessActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRApplyFreemenSuccessView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RApplyFreemenSuccessPresenter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.List;

/**
 * 文件描述：申请约工成功界面
 */
public class RApplyFreemenSuccessActivity extends BaseActivity<RApplyFreemenSuccessActivityBinding, RApplyFreemenSuccessPresenter> implements IRApplyFreemenSuccessView {

    @Override
    protected void initView() {


    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar
                .Builder(this)
                .setTitle(R.string.contact_us)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RApplyFreemenSuccessPresenter getPresenter() {
        return new RApplyFreemenSuccessPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectServiceNumber();
    }

    @Override
    public void onGetServiceNumberSuccess(List<SystemDict> systemDicts) {
        // Remarks are joined with "、" and the trailing separator is dropped, so remarks A and B
        // display as "A、B". A null or empty list shows the fixed fallback text instead.
        StringBuffer stringBuffer = new StringBuffer();
        if (systemDicts != null) {
            for (int i = 0; i < systemDicts.size(); i++) {
                stringBuffer.append(systemDicts.get(i).getRemark());
                stringBuffer.append("、");
            }
        }

        binding.telBlank.setText(getString(R.string.contact_us_tip_with_tel_blank, TextUtils.isEmpty(stringBuffer) ?
                "000-0000000" :
                stringBuffer.subSequence(0, stringBuffer.length() - 1)));
    }
}
