/*
 * Lets a job seeker reset a forgotten password using a phone number, a verification code and a new
 * password typed twice. Four text watchers keep each field's clear icon and the reset button's
 * background in step with the input, and one shared click listener handles the clear icons, back,
 * get-code and reset buttons. getCode and resetPassword check the fields locally and pass a
 * parameter map to the presenter. The presenter calls back through the view interface to lock the
 * code button, drive its countdown, unlock it again, or close the screen after a successful reset.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.JForgetPasswordActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJForgetPasswordView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JForgetPasswordPresenter;
import com.fensavo.app.freemen.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 求职者忘记密码
 */
public class JForgetPasswordActivity extends BaseActivity<JForgetPasswordActivityBinding, JForgetPasswordPresenter> implements IJForgetPasswordView {

    /**
     * 点击事件的监听
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            // All seven buttons share this listener and are told apart by view id; clearing a
            // field with setText(null) also fires that field's watcher, which hides its clear icon
            // and rechecks the reset button.
            switch (view.getId()) {
                case R.id.account_clear:
                    binding.account.setText(null);
                    break;
                case R.id.password_clear:
                    binding.password.setText(null);
                    break;
                case R.id.repeatPasswordClear:
                    binding.repeatPassword.setText(null);
                    break;
                case R.id.verify_code_clear:
                    binding.verifyCode.setText(null);
                    break;
                case R.id.goBack:
                    finish();
                    break;
                case R.id.resetPassword:
                    resetPassword();
                    break;
                case R.id.getCode:
                    getCode();
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        binding.account.addTextChangedListener(new AccountTextWatcher());
        binding.password.addTextChangedListener(new PasswordTextWatcher());
        binding.repeatPassword.addTextChangedListener(new RepeatPasswordTextWatcher());
        binding.verifyCode.addTextChangedListener(new VerifyTextWatcher());
        binding.accountClear.setOnClickListener(onClick);
        binding.passwordClear.setOnClickListener(onClick);
        binding.repeatPasswordClear.setOnClickListener(onClick);
        binding.verifyCodeClear.setOnClickListener(onClick);
        binding.goBack.setOnClickListener(onClick);
        binding.resetPassword.setOnClickListener(onClick);
        binding.getCode.setOnClickListener(onClick);
        // Run once at start so the reset button shows the right background before any typing,
        // since the watchers only react to later changes.
        setResetButtonUI();
    }

    @Override
    protected JForgetPasswordPresenter getPresenter() {
        return new JForgetPasswordPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy so the presenter's countdown no longer calls onTimerTick
        // or onTimerFinish, which write to this screen's views.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        //设置不能点击
        binding.getCode.setEnabled(false);
        // Runs only after the presenter reports the code was sent, so a failed request leaves the
        // button usable for another try; onTimerFinish re-enables it.
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        // The value is formatted into the countdown string exactly as passed, with no unit
        // conversion here.
        binding.getCode.setText(getString(R.string.timer_countdown_with_blank, String.valueOf(millisUntilFinished)));
    }

    @Override
    public void onTimerFinish() {
        //设置可以点击
        binding.getCode.setEnabled(true);
        // Text and color both revert, so the button looks as it did before the code was requested.
        binding.getCode.setText(R.string.get_verify_code);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public void onResetPasswordSuccess() {
        showToast(R.string.update_success);
        // The toast is shown before finish so it stays visible after this screen closes.
        finish();
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // An empty number gets its own message before the format check, which needs exactly 11
        // digits starting with 1: 12345678901 passes, 1234567890 (10 digits) fails.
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
        // The request always carries type "0"; the phone is the field text already checked above.
        map.put("type", "0");
        mPresenter.getCode(map);
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        // Checks run in field order (phone, phone format, code, password, repeat, match) and stop
        // at the first failure with one toast; a request is built only when all pass.
        if (StringUtils.isNoChars(binding.account.getText().toString())) {
            showToast(R.string.please_enter_your_telephone);
            return;
        }
        if (!StringUtils.isMatcher(binding.account.getText().toString(), "^1[0-9]{10}$")) {
            showToast(R.string.phone_format_error_tip);
            return;
        }
        if (StringUtils.isNoChars(binding.verifyCode.getText().toString())) {
            showToast(R.string.please_enter_verify_code);
            return;
        }
        if (StringUtils.isNoChars(binding.password.getText().toString())) {
            showToast(R.string.please_enter_your_password);
            return;
        }
        if (StringUtils.isNoChars(binding.repeatPassword.getText().toString())) {
            showToast(R.string.please_repeat_enter_your_password);
            return;
        }
        // TextUtils.equals compares the two texts by content, so "abc1" against "abc2" shows the
        // mismatch toast while identical entries pass.
        if (!TextUtils.equals(binding.password.getText(), binding.repeatPassword.getText())) {
            showToast(R.string.two_enter_password_not_same);
            return;
        }

        // Only the first password is sent; the repeat field serves solely for the match check
        // above.
        Map<String, String> map = new HashMap<>();
        map.put("code", binding.verifyCode.getText().toString());
        map.put("password", binding.password.getText().toString());
        map.put("phone", binding.account.getText().toString());
        mPresenter.resetPassword(map);
    }

    /**
     * 设置确定按钮的UI
     */
    private void setResetButtonUI() {
        // Any one empty field selects the disabled background, but only the background changes:
        // the button stays clickable, so resetPassword's own checks are what block an incomplete
        // request.
        if (StringUtils.isNoChars(binding.account.getText().toString())
                || StringUtils.isNoChars(binding.password.getText().toString())
                || StringUtils.isNoChars(binding.repeatPassword.getText().toString())
                || StringUtils.isNoChars(binding.verifyCode.getText().toString())) {
            binding.resetPassword.setBackgroundResource(R.drawable.main_color_button_round_5_disable_background);
        } else {
            binding.resetPassword.setBackgroundResource(R.drawable.main_color_button_round_5_background);
        }
    }

    /**
     * 手机号的监听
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
            // INVISIBLE rather than GONE keeps the clear icon's space, so the field's layout does
            // not shift as text appears or is cleared; every change also rechecks the reset
            // button.
            if (!StringUtils.isNoChars(s.toString())) {
                binding.accountClear.setVisibility(View.VISIBLE);
            } else {
                binding.accountClear.setVisibility(View.INVISIBLE);
            }
            setResetButtonUI();
        }
    }

    /**
     * 密码的监听
     */
    private class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same pattern as the phone watcher, for the password field's clear icon.
            if (!StringUtils.isNoChars(s.toString())) {
                binding.passwordClear.setVisibility(View.VISIBLE);
            } else {
                binding.passwordClear.setVisibility(View.INVISIBLE);
            }
            setResetButtonUI();
        }
    }

    /**
     * 重复密码的监听
     */
    private class RepeatPasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same pattern, for the repeated password's clear icon.
            if (!StringUtils.isNoChars(s.toString())) {
                binding.repeatPasswordClear.setVisibility(View.VISIBLE);
            } else {
                binding.repeatPasswordClear.setVisibility(View.INVISIBLE);
            }
            setResetButtonUI();
        }
    }

    /**
     * 验证码的监听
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
            // Same pattern, for the verification code's clear icon.
            if (!StringUtils.isNoChars(s.toString())) {
                binding.verifyCodeClear.setVisibility(View.VISIBLE);
            } else {
                binding.verifyCodeClear.setVisibility(View.INVISIBLE);
            }
            setResetButtonUI();
        }
    }
}
