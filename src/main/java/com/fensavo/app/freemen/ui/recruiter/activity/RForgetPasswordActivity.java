/*
 * Lets the user reset a password through either a phone number or an email address, chosen by the
 * accountType flag. Four text watchers show or hide each field's clear icon and restyle the reset
 * button after every edit. One shared click listener routes the clear icons, the mode switch, the
 * code request and the reset request. Checked input goes to the presenter as string maps. The
 * presenter answers through onVerifyCodeSendSuccess, onTimerTick, onTimerFinish and
 * onResetPasswordSuccess, which drive the code button's countdown and close the screen.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.RForgetPasswordActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRForgetPasswordView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RForgetPasswordPresenter;
import com.fensavo.app.freemen.utils.StatusBarUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码
 */
public class RForgetPasswordActivity extends BaseActivity<RForgetPasswordActivityBinding, RForgetPasswordPresenter> implements IRForgetPasswordView {

    /**
     * Read by setAccountInputUI, getCode and resetPassword to pick hints, input rules and request
     * keys. Only the values 1 and 2 are handled, and the accountType click switches between them.
     */
    private int accountType = 2;//当前找回密码方式（1：邮箱，2：手机号），默认为手机号找回

    @Override
    protected void initView() {

        // The watchers are attached before setAccountInputUI runs. Because of this, its clearing
        // of the account field already fires AccountTextWatcher and sets the clear icon's
        // visibility.
        binding.account.addTextChangedListener(new AccountTextWatcher());
        binding.password.addTextChangedListener(new PasswordTextWatcher());
        binding.repeatPassword.addTextChangedListener(new RepeatPasswordTextWatcher());
        binding.verifyCode.addTextChangedListener(new VerifyTextWatcher());
        binding.accountClear.setOnClickListener(onClick);
        binding.passwordClear.setOnClickListener(onClick);
        binding.repeatPasswordClear.setOnClickListener(onClick);
        binding.verifyCodeClear.setOnClickListener(onClick);
        binding.accountType.setOnClickListener(onClick);
        binding.getCode.setOnClickListener(onClick);
        binding.resetPassword.setOnClickListener(onClick);
        // Applies the default phone mode on first display. It also sets the filter, input type and
        // hint that the layout alone does not set.
        setAccountInputUI();
    }


    /**
     * 设置重置按钮样式
     */
    private void setResetButtonUI() {
        // Each field is trimmed before the test, so a field of only spaces is judged by its
        // trimmed text. Only the background changes and the button stays clickable, so
        // resetPassword still checks every field on click.
        if (!StringUtils.isNoChars(binding.account.getText().toString().trim()) &&
                !StringUtils.isNoChars(binding.password.getText().toString().trim()) &&
                !StringUtils.isNoChars(binding.repeatPassword.getText().toString().trim()) &&
                !StringUtils.isNoChars(binding.verifyCode.getText().toString().trim())) {
            binding.resetPassword.setBackgroundResource(R.drawable.main_color_button_round_5_background);
        } else {
            binding.resetPassword.setBackgroundResource(R.drawable.main_color_button_round_5_disable_background);
        }
    }

    /**
     * 设置输入框样式
     */
    private void setAccountInputUI() {
        // Clearing first means that switching mode drops the typed account, so text typed for one
        // mode never stays under the other mode's filter and input type.
        binding.account.setText(null);
        if (accountType == 1) {
            binding.accountType.setText(R.string.forget_password_by_email);
            // Caps an email at 32 characters and allows any text keyboard input.
            binding.account.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
            binding.account.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.account.setHint(R.string.please_enter_your_email);
            binding.account.setText(null);
        } else if (accountType == 2) {
            binding.accountType.setText(R.string.forget_password_by_telephone);
            // Eleven characters matches the phone pattern used in getCode and resetPassword: a 1
            // followed by ten digits.
            binding.account.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            binding.account.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.account.setHint(R.string.please_enter_your_telephone);
            binding.account.setText(null);
        }
        // Recomputes the reset button style now that the account field is empty.
        setResetButtonUI();
    }

    @Override
    protected void initTitle() {
        // Switches the status bar to dark icons before the navigation bar is built.
        StatusBarUtils.setStatusBarDarkIcon(this,true);
        new NavigationBar.Builder(this)
                .setTitle(R.string.find_password)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RForgetPasswordPresenter getPresenter() {
        // The presenter receives this activity as its view, and the callback methods below are how
        // it reports back.
        return new RForgetPasswordPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the presenter's countdown before the activity is torn down, so no timer callback
        // reaches this screen after it is destroyed.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        // Disables and greys the code button so no second code can be requested during the
        // countdown. onTimerFinish undoes both changes.
        binding.getCode.setEnabled(false);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        // Shows the value exactly as the presenter passes it; no conversion from milliseconds
        // happens here.
        binding.getCode.setText(getString(R.string.timer_countdown_with_blank, String.valueOf(millisUntilFinished)));
    }

    @Override
    public void onTimerFinish() {
        binding.getCode.setEnabled(true);
        binding.getCode.setText(R.string.get_verify_code);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public void onResetPasswordSuccess() {
        // Closes the screen after the toast, returning to the previous screen.
        showToast(R.string.reset_password_success);
        finish();
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Checks run in order and stop at the first failure with a matching toast. The raw,
        // untrimmed text is what is tested and sent here.
        if (accountType == 2) {
            if (StringUtils.isNoChars(binding.account.getText().toString())) {
                showToast(R.string.please_enter_your_telephone);
                return;
            }
            // Accepts exactly 11 digits starting with 1. For example, "13912345678" passes, while
            // "2391234567" fails on both the first digit and the length.
            if (!StringUtils.isMatcher(binding.account.getText().toString(), "^1[0-9]{10}$")) {
                showToast(R.string.phone_format_error_tip);
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("phone",binding.account.getText().toString());
            params.put("type","0");
            mPresenter.sendPhoneCode(params);
        } else if (accountType == 1) {
            if (StringUtils.isNoChars(binding.account.getText().toString())) {
                showToast(R.string.please_enter_your_email);
                return;
            }
            // Requires a local part, an @, a domain, and a final dot followed by 2 to 4 letters or
            // dots.
            if (!StringUtils.isMatcher(binding.account.getText().toString(), "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z.]{2,4}$")) {
                showToast(R.string.email_format_error_tip);
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("loginEmail",binding.account.getText().toString());
            mPresenter.sendEmailCode(params);
        }
    }


    /**
     * 重置密码
     */
    private void resetPassword() {
        // Phone mode checks the account, its format, the code, the password, the repeat, and then
        // whether the two passwords match. The first failure shows its toast and sends nothing.
        if (accountType == 2) {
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
            // Compares the two fields' text as typed, without trimming. The values placed in the
            // map below are trimmed.
            if (!TextUtils.equals(binding.password.getText(),binding.repeatPassword.getText())) {
                showToast(R.string.two_enter_password_not_same);
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("phone",binding.account.getText().toString().trim());
            params.put("code",binding.verifyCode.getText().toString().trim());
            params.put("password",binding.password.getText().toString().trim());
            mPresenter.resetPasswordByPhone(params);
        } else  if (accountType == 1) {
            if (StringUtils.isNoChars(binding.account.getText().toString())) {
                showToast(R.string.please_enter_your_email);
                return;
            }
            if (!StringUtils.isMatcher(binding.account.getText().toString(), "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z.]{2,4}$")) {
                showToast(R.string.email_format_error_tip);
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
            if (!TextUtils.equals(binding.password.getText(),binding.repeatPassword.getText())) {
                showToast(R.string.two_enter_password_not_same);
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("loginEmail",binding.account.getText().toString().trim());
            params.put("code",binding.verifyCode.getText().toString().trim());
            params.put("password",binding.password.getText().toString().trim());
            mPresenter.resetPasswordByEmail(params);
        }
    }

    /**
     * 账号框监听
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
            // Shows the clear icon only when the trimmed text is non-empty. INVISIBLE keeps the
            // icon's space, so the field does not change width. The reset button is then restyled
            // from all four fields.
            if (!StringUtils.isNoChars(s.toString().trim())) {
                binding.accountClear.setVisibility(View.VISIBLE);
            } else {
                binding.accountClear.setVisibility(View.INVISIBLE);
            }
            setResetButtonUI();
        }
    }

    /**
     * 密码框监听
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
            // Same rule as the account watcher, applied to the password field's clear icon.
            if (!StringUtils.isNoChars(s.toString().trim())) {
                binding.passwordClear.setVisibility(View.VISIBLE);
            } else {
                binding.passwordClear.setVisibility(View.INVISIBLE);
            }
            setResetButtonUI();
        }
    }

    /**
     * 重复密码框监听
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
            // Same rule, applied to the repeat password field's clear icon.
            if (!StringUtils.isNoChars(s.toString().trim())) {
                binding.repeatPasswordClear.setVisibility(View.VISIBLE);
            } else {
                binding.repeatPasswordClear.setVisibility(View.INVISIBLE);
            }
            setResetButtonUI();
        }
    }

    /**
     * 验证码框监听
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
            // Same rule, applied to the verification code field's clear icon.
            if (!StringUtils.isNoChars(s.toString().trim())) {
                binding.verifyCodeClear.setVisibility(View.VISIBLE);
            } else {
                binding.verifyCodeClear.setVisibility(View.INVISIBLE);
            }
            setResetButtonUI();
        }
    }

    /**
     * One listener serves every clickable view on this screen and dispatches on the view id.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.account_clear:
                    // Clearing a field fires its watcher, which hides the clear icon and restyles
                    // the reset button.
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
                case R.id.accountType:
                    // Flips between phone (2) and email (1). Any other value would be left
                    // unchanged.
                    if (accountType == 2) {
                        accountType = 1;
                    } else if (accountType == 1) {
                        accountType = 2;
                    }
                    // Rebuilds the account field for the new mode, which also clears it.
                    setAccountInputUI();
                    break;
                case R.id.getCode:
                    getCode();
                    break;
                case R.id.resetPassword:
                    resetPassword();
                    break;
            }
        }
    };
}
