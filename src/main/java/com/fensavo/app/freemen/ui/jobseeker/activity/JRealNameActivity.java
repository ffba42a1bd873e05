/*
 * Shows and submits the user's real-name verification. loadData asks the presenter for user info.
 * onGetUserinfoSuccess fills in any stored name and ID number and locks the form when idStatus is
 * 1. submitRealName checks the fields and sends realName and idNumber. On success the status kept
 * by UserUtils is set to 1 and the screen closes.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.view.View;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JUserinfo;
import com.fensavo.app.freemen.databinding.JRealNameActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJRealNameView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JRealNamePresenter;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.Map;

public class JRealNameActivity extends BaseActivity<JRealNameActivityBinding,JRealNamePresenter> implements IJRealNameView {

    @Override
    protected void initView() {

        binding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                submitRealName();
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(R.string.real_name_verify).builder();
    }

    @Override
    protected JRealNamePresenter getPresenter() {
        return new JRealNamePresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectUserinfo();
    }

    @Override
    public void onGetUserinfoSuccess(JUserinfo userinfo) {
        // Without user info the verification status cannot be known, so the screen closes.
        if (userinfo==null || userinfo.getUser()==null){
            showToast(R.string.get_userinfo_failed);
            finish();
            return;
        }

        if (userinfo.getUserAuthentication()!=null){
            binding.name.setText(userinfo.getUserAuthentication().getRealName());
            binding.idCardNumber.setText(userinfo.getUserAuthentication().getIdNumber());
        }

        // Only idStatus 1 makes the form read-only. Confirm is set INVISIBLE, so it keeps its
        // space in the layout. Any other value leaves the form editable.
        if (userinfo.getUser().getIdStatus()==1){
            binding.confirm.setVisibility(View.INVISIBLE);
            binding.name.setEnabled(false);
            binding.idCardNumber.setEnabled(false);
        }else {
            binding.confirm.setVisibility(View.VISIBLE);
            binding.name.setEnabled(true);
            binding.idCardNumber.setEnabled(true);
        }
    }

    @Override
    public void onSubmitRealNameSuccess() {
        showToast(R.string.id_card_verify_success);
        // Keeps the status in UserUtils in step with the successful submission.
        UserUtils.getInstance().setIdStatus(1);
        finish();
    }

    private void submitRealName(){
        if (StringUtils.isNoChars(binding.name.getText().toString())){
            showToast(R.string.please_enter_your_full_name);
            return;
        }

        if (StringUtils.isNoChars(binding.idCardNumber.getText().toString())){
            showToast(R.string.please_enter_id_card_number);
            return;
        }

        // Accepts 15 or 18 characters: 14 or 17 digits followed by a final digit or X/x. For
        // example, 17 digits followed by "x" passes, and 16 digits fail.
        if (!StringUtils.isMatcher(binding.idCardNumber.getText().toString(),"^(\\d{14}|\\d{17})(\\d|[xX])$")){
            showToast(R.string.id_card_format_error_tip);
            return;
        }

        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("realName",binding.name.getText().toString());
        paramsMap.put("idNumber",binding.idCardNumber.getText().toString());
        mPresenter.submitRealName(paramsMap);
    }

}
