/*
 * Lets a user who signed in through another login method bind a phone number the first time, using
 * the login info passed in the intent. The user types a phone number and a verification code. Two
 * text watchers show or hide each field's clear icon and restyle the confirm button. getCode and
 * confirmBind check the input and hand a request map to the presenter, which drives the countdown
 * on the code button through onVerifyCodeSendSuccess, onTimerTick and onTimerFinish. It then
 * routes to basic info, job-want editing or the main screen through the other callbacks.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JLoginInfo;
import com.fensavo.app.freemen.databinding.JBindPhoneActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJBindPhoneView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JBindPhonePresenter;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * function：
 * 其他登录方式第一次登录绑定手机号
 */
public class JBindPhoneActivity extends BaseActivity<JBindPhoneActivityBinding, JBindPhonePresenter> implements IJBindPhoneView {
    /**
     * Login info from the first sign-in; confirmBind sends its unionId and openId with the phone
     * and code, so it must be non-null, which getIntentData enforces.
     */
    private JLoginInfo loginInfo;

    private static final String EXTRA_LOGIN_INFO = "extra_login_info";

    public static void goIntent(Context context, JLoginInfo loginInfo) {
        Intent intent = new Intent(context, JBindPhoneActivity.class);
        intent.putExtra(EXTRA_LOGIN_INFO, loginInfo);
        context.startActivity(intent);
    }

    /**
     * Reads the serialized login info; when it is missing the screen shows a toast, finishes and
     * returns false instead of deferring to the base class.
     */
    @Override
    protected boolean getIntentData() {
        loginInfo = (JLoginInfo) getIntent().getSerializableExtra(EXTRA_LOGIN_INFO);
        if (loginInfo == null) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }

        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Both fields follow one rule: whenever either changes, its clear icon shows only while it
        // holds text, and the confirm button background is recomputed from both fields.
        binding.account.addTextChangedListener(new AccountTextWatcher());
        binding.verifyCode.addTextChangedListener(new VerifyTextWatcher());
        binding.goBack.setOnClickListener(onClick);
        binding.confirmBind.setOnClickListener(onClick);
        binding.getCode.setOnClickListener(onClick);
        binding.accountClear.setOnClickListener(onClick);
        binding.verifyCodeClear.setOnClickListener(onClick);
        // Called once here so the button starts with the right look before any typing, e.g. the
        // disabled-style background on an empty form.
        setLoginButtonUI();
    }

    @Override
    protected JBindPhonePresenter getPresenter() {
        return new JBindPhonePresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's timer before the base teardown runs.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        // The code button stays disabled and grey until onTimerFinish restores its enabled state,
        // default text and primary color.
        binding.getCode.setEnabled(false);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void onTimerTick(long time) {
        // The remaining count is shown through a formatted string resource, so the button text
        // changes on each tick.
        binding.getCode.setText(getString(R.string.timer_countdown_with_blank, String.valueOf(time)));
    }

    @Override
    public void onTimerFinish() {
        binding.getCode.setEnabled(true);
        binding.getCode.setText(R.string.get_verify_code);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public void onNeedCompleteBasicInfo(JLoginInfo loginInfo) {
        // This and the next callback hand off to a further setup step and finish only this screen,
        // while onLoginSuccess opens the main screen and then calls ActivityController.finishAll.
        JBasicInfoActivity.goIntent(this, loginInfo);
        finish();
    }

    @Override
    public void onJobWantNotSetCallback() {
        startActivity(JJobWantEditActivity.class);
        finish();
    }

    @Override
    public void onLoginSuccess() {
        startActivity(JMainActivity.class);
        ActivityController.finishAll();
    }

    private class AccountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // INVISIBLE rather than GONE keeps the icon's space reserved in the layout while the
            // field is empty.
            if (!StringUtils.isNoChars(s.toString())) {
                binding.accountClear.setVisibility(View.VISIBLE);
            } else {
                binding.accountClear.setVisibility(View.INVISIBLE);
            }
            setLoginButtonUI();
        }
    }

    private class VerifyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!StringUtils.isNoChars(s.toString())) {
                binding.verifyCodeClear.setVisibility(View.VISIBLE);
            } else {
                binding.verifyCodeClear.setVisibility(View.INVISIBLE);
            }
            setLoginButtonUI();
        }
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            // Routes by view id; ids not listed do nothing. The clear buttons set null text, which
            // the watchers see as empty, so the icon hides and the button background resets.
            switch (v.getId()) {
                case R.id.getCode:
                    getCode();
                    break;
                case R.id.accountClear:
                    binding.account.setText(null);
                    break;
                case R.id.verifyCodeClear:
                    binding.verifyCode.setText(null);
                    break;
                case R.id.confirmBind:
                    confirmBind();
                    break;
                case R.id.goBack:
                    finish();
                    break;
            }
        }
    };

    private void getCode() {
        // The phone must be non-empty and match 11 digits starting with 1: 12345678901 passes,
        // while 1234567890 (ten digits) and 22345678901 fail. Only then is the request map built,
        // with type sent as the fixed string shown.
        if (StringUtils.isNoChars(binding.account.getText().toString())) {
            showToast(R.string.please_enter_your_telephone);
            return;
        }
        if (!StringUtils.isMatcher(binding.account.getText().toString(), "^1[0-9]{10}$")) {
            showToast(R.string.phone_format_error_tip);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", binding.account.getText().toString());
        map.put("type", "0");
        mPresenter.getCode(map);
    }

    private void confirmBind() {
        if (StringUtils.isNoChars(binding.account.getText().toString())) {
            showToast(R.string.please_enter_your_telephone);
            return;
        }
        if (!StringUtils.isMatcher(binding.account.getText().toString(), "^1[0-9]{10}$")) {
            showToast(R.string.phone_format_error_tip);
            return;
        }
        // The phone checks are repeated because setLoginButtonUI only changes the background, so
        // the button can be tapped with fields empty; the code is checked only for being
        // non-empty.
        if (StringUtils.isNoChars(binding.verifyCode.getText().toString())) {
            showToast(R.string.please_enter_verify_code);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("phone", binding.account.getText().toString());
        map.put("code", binding.verifyCode.getText().toString());
        map.put("unionId", loginInfo.getUnionId());
        map.put("openId", loginInfo.getOpenId());
        // The JPush registration id of this device is added to the request as well.
        map.put("registrationId", JPushInterface.getRegistrationID(this));
        mPresenter.bindPhone(map);
    }

    private void setLoginButtonUI() {
        // Only the background changes and the button is never disabled here; e.g. phone filled but
        // code empty gives the disabled-style background.
        if (StringUtils.isNoChars(binding.account.getText().toString()) || StringUtils.isNoChars(binding.verifyCode.getText().toString())) {
            binding.confirmBind.setBackgroundResource(R.drawable.main_color_button_round_5_disable_background);
        } else {
            binding.confirmBind.setBackgroundResource(R.drawable.main_color_button_round_5_background);
        }
    }
}
