/*
 * Links a phone number to a recruiter who arrived with social-login identifiers. The caller passes
 * an RLoginInfo through goIntent, and this screen checks the phone and verification code locally
 * before sending request maps to RBindPhonePresenter. The presenter answers through the
 * IRBindPhoneView callbacks, which drive the code-button countdown or route the user to company
 * verification, payment verification, company basic info or the main screen. Text watchers keep
 * the clear icons and the confirm-button background in step with what the fields hold.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RLoginInfo;
import com.fensavo.app.freemen.databinding.JBindPhoneActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.SingleButtonConfirmDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRBindPhoneView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RBindPhonePresenter;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class RBindPhoneActivity extends BaseActivity<JBindPhoneActivityBinding, RBindPhonePresenter> implements IRBindPhoneView {

    /**
     * goIntent writes and getIntentData reads the login info under this one key, so both must keep
     * using it.
     */
    private static final String EXTRA_LOGIN_INFO = "extra_login_info";

    /**
     * Supplies the unionId and openId for the bind request; it is non-null whenever getIntentData
     * has passed.
     */
    private RLoginInfo loginInfo;

    /**
     * The extra is read back with getSerializableExtra, so RLoginInfo has to travel as a
     * Serializable.
     */
    public static void goIntent(Context context, RLoginInfo loginInfo) {
        Intent intent = new Intent(context, RBindPhoneActivity.class);
        intent.putExtra(EXTRA_LOGIN_INFO, loginInfo);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        loginInfo = (RLoginInfo) getIntent().getSerializableExtra(EXTRA_LOGIN_INFO);
        // A missing extra closes the screen with a toast and returns false instead of the base
        // result.
        if (loginInfo == null) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Watchers fire only on later edits, so setLoginButtonUI is also called once here to set
        // the initial button background.
        binding.account.addTextChangedListener(new AccountTextWatcher());
        binding.verifyCode.addTextChangedListener(new VerifyTextWatcher());
        binding.goBack.setOnClickListener(onClick);
        binding.confirmBind.setOnClickListener(onClick);
        binding.getCode.setOnClickListener(onClick);
        binding.accountClear.setOnClickListener(onClick);
        binding.verifyCodeClear.setOnClickListener(onClick);
        setLoginButtonUI();
    }


    @Override
    protected RBindPhonePresenter getPresenter() {
        return new RBindPhonePresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's countdown before the activity is torn down, so ticks do not keep
        // updating this screen's views.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        // The button stays disabled and grey until onTimerFinish re-enables it, which blocks
        // repeat requests during the countdown.
        binding.getCode.setEnabled(false);
        binding.getCode.setTextColor(ContextCompat.getColor(this,R.color.color_666666));
    }

    @Override
    public void onTimerTick(long time) {
        // Each tick writes the remaining time into the button label; a time of 60 shows as "60"
        // inside the countdown string.
        binding.getCode.setText(getString(R.string.timer_countdown_with_blank,String.valueOf(time)));
    }

    @Override
    public void onTimerFinish() {
        binding.getCode.setEnabled(true);
        binding.getCode.setText(R.string.get_verify_code);
        binding.getCode.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
    }

    @Override
    public void goCompanyVerify(RCompanyInfoData companyInfoData) {
        RCompanyCertificateActivity.goIntent(this,companyInfoData);
        finish();
    }

    public void goHRInfo() {
        startActivity(RUserinfoActivity.class);
        finish();
    }

    @Override
    public void onCompanyUnderVerify() {
        // Only a notice is shown and this activity stays open, unlike the other routing callbacks
        // that finish it.
        SingleButtonConfirmDialog.build(this,
                getString(R.string.company_info_under_verify),
                getString(R.string.i_know),
                false,
                null);
    }

    @Override
    public void onCompanyHadSubmitPayInfo() {
        startActivity(RPaymentVerifyActivity.class);
        finish();
    }

    @Override
    public void goCompanyBasicInfo() {
        startActivity(RCompanyBasicInfoActivity.class);
        finish();
    }

    @Override
    public void onLoginSuccess() {
        showToast(R.string.login_success);
        startActivity(RMainActivity.class);
        // RMainActivity is started first and ActivityController.finishAll is called afterwards, so
        // the main screen is launched before the open screens are closed.
        ActivityController.finishAll();
    }

    /**
     * One shared listener serves all five buttons and dispatches on the view id inside onMyClick.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {

        @Override
        public void onMyClick(View v) {
            switch (v.getId()){
                case R.id.goBack:
                    finish();
                    break;
                case R.id.confirmBind:
                    confirmBind();
                    break;
                case R.id.getCode:
                    getCode();
                    break;
                case R.id.accountClear:
                    // Setting null empties the field, which fires AccountTextWatcher so the clear
                    // icon hides and the button background updates.
                    binding.account.setText(null);
                    break;
                case R.id.verifyCodeClear:
                    binding.verifyCode.setText(null);
                    break;
            }
        }
    };

    private void getCode() {
        if(StringUtils.isNoChars(binding.account.getText().toString())){
            showToast(R.string.please_enter_your_telephone);
            return;
        }
        // The pattern needs exactly 11 digits starting with 1: "13812345678" passes, while
        // "2381234567" fails on both its first digit and its length.
        if(!StringUtils.isMatcher(binding.account.getText().toString(),"^1[0-9]{10}$")){
            showToast(R.string.phone_format_error_tip);
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("phone",binding.account.getText().toString());
        map.put("type","0");
        mPresenter.getCode(map);
    }

    /**
     * Repeats the phone checks because the number may be edited after a code was requested. Checks
     * run in this order: empty phone, phone format, then empty code. The first failure shows a
     * toast and stops.
     */
    private void confirmBind(){
        if(StringUtils.isNoChars(binding.account.getText().toString())){
            showToast(R.string.please_enter_your_telephone);
            return;
        }
        if(!StringUtils.isMatcher(binding.account.getText().toString(),"^1[0-9]{10}$")){
            showToast(R.string.phone_format_error_tip);
            return;
        }
        if(StringUtils.isNoChars(binding.verifyCode.getText().toString())){
            showToast(R.string.please_enter_verify_code);
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("phone",binding.account.getText().toString());
        map.put("code",binding.verifyCode.getText().toString());
        map.put("unionId",loginInfo.getUnionId());
        map.put("openId",loginInfo.getOpenId());
        // The JPush registration id of this device goes with the bind request.
        map.put("registrationId", JPushInterface.getRegistrationID(this));
        mPresenter.bindPhone(map);
    }

    /**
     * Only the background changes; the button stays clickable, so confirmBind must still validate
     * the fields itself.
     */
    private void setLoginButtonUI(){
        if(StringUtils.isNoChars(binding.account.getText().toString())
                || StringUtils.isNoChars(binding.verifyCode.getText().toString())){
            binding.confirmBind.setBackgroundResource(R.drawable.main_color_button_round_5_disable_background);
        }else{
            binding.confirmBind.setBackgroundResource(R.drawable.main_color_button_round_5_background);
        }
    }

    /**
     * 账号输入框
     */
    private class AccountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear icon is visible only while the field has content; INVISIBLE keeps its
            // layout space, so the field does not shift.
            if(!StringUtils.isNoChars(s.toString())){
                binding.accountClear.setVisibility(View.VISIBLE);
            }else{
                binding.accountClear.setVisibility(View.INVISIBLE);
            }
            setLoginButtonUI();
        }
    }

    /**
     * 验证码输入框
     */
    private class VerifyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Mirrors the account watcher for the code field, and both watchers end by recomputing
            // the confirm-button state from both fields.
            if(!StringUtils.isNoChars(s.toString())){
                binding.verifyCodeClear.setVisibility(View.VISIBLE);
            }else{
                binding.verifyCodeClear.setVisibility(View.INVISIBLE);
            }
            setLoginButtonUI();
        }
    }
}
