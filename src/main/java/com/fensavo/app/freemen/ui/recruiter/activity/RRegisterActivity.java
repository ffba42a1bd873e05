/*
 * Runs a registration form of five fields: phone account, password, repeated password,
 * verification code and email. Each field has its own TextWatcher that shows or hides that field's
 * clear button and recomputes the register button's background. getCode checks the phone and asks
 * the presenter to send a code; the presenter then drives onVerifyCodeSendSuccess, onTimerTick and
 * onTimerFinish to lock and count down the code button. register checks every field in a fixed
 * order and, on success, passes a map including the push registration id to the presenter.
 * onDestroy cancels the presenter's timer before the base teardown.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.RRegisterActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRRegisterView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RRegisterPresenter;
import com.fensavo.app.freemen.utils.StatusBarUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.Map;

public class RRegisterActivity extends BaseActivity<RRegisterActivityBinding, RRegisterPresenter>
        implements IRRegisterView {
    @Override
    protected void initView() {
        binding.account.addTextChangedListener(new AccountTextWatcher());
        binding.password.addTextChangedListener(new PasswordTextWatcher());
        binding.repeatPassword.addTextChangedListener(new RepeatPasswordTextWatcher());
        binding.verifyCode.addTextChangedListener(new VerifyTextWatcher());
        binding.email.addTextChangedListener(new EmailTextWatcher());
        // All clear buttons plus register and getCode share one listener that dispatches on view
        // id.
        binding.accountClear.setOnClickListener(onClick);
        binding.passwordClear.setOnClickListener(onClick);
        binding.repeatPasswordClear.setOnClickListener(onClick);
        binding.verifyCodeClear.setOnClickListener(onClick);
        binding.emailClear.setOnClickListener(onClick);
        binding.register.setOnClickListener(onClick);
        binding.getCode.setOnClickListener(onClick);
        // Watchers only fire on edits, so the button state is set once here for the initial empty
        // form.
        setResetButtonUI();
    }

    @Override
    protected void initTitle() {
        StatusBarUtils.setStatusBarDarkIcon(this,true);
        new NavigationBar.Builder(this)
                .setTitle(R.string.register)
                .builder();
    }

    /**
     * Only swaps the background; clicks still reach register(), which repeats its own checks. If
     * any trimmed field is empty, for example an email of only spaces, the disabled drawable is
     * shown.
     */
    private void setResetButtonUI() {
        if (StringUtils.isNoChars(binding.account.getText().toString().trim()) ||
                StringUtils.isNoChars(binding.password.getText().toString().trim()) ||
                StringUtils.isNoChars(binding.repeatPassword.getText().toString().trim()) ||
                StringUtils.isNoChars(binding.verifyCode.getText().toString().trim()) ||
                StringUtils.isNoChars(binding.email.getText().toString().trim())) {
            binding.register.setBackgroundResource(R.drawable.main_color_button_round_5_disable_background);
        } else {
            binding.register.setBackgroundResource(R.drawable.main_color_button_round_5_background);
        }
    }

    /**
     * Template for the four watchers below; they differ only in the field and clear button they
     * touch.
     */
    private class EmailTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming makes whitespace-only text count as empty; INVISIBLE keeps the button's
            // layout space.
            if (StringUtils.isNoChars(s.toString().trim())) {
                binding.emailClear.setVisibility(View.INVISIBLE);
            } else {
                binding.emailClear.setVisibility(View.VISIBLE);
            }
            // Any single edit can change whether all five fields are filled, so the button is
            // re-evaluated.
            setResetButtonUI();
        }
    }

    /**
     * Same logic as EmailTextWatcher for the verification code field.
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
            if (StringUtils.isNoChars(s.toString().trim())) {
                binding.verifyCodeClear.setVisibility(View.INVISIBLE);
            } else {
                binding.verifyCodeClear.setVisibility(View.VISIBLE);
            }
            setResetButtonUI();
        }
    }

    /**
     * Same logic for the repeated password field.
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
            if (StringUtils.isNoChars(s.toString().trim())) {
                binding.repeatPasswordClear.setVisibility(View.INVISIBLE);
            } else {
                binding.repeatPasswordClear.setVisibility(View.VISIBLE);
            }
            setResetButtonUI();
        }
    }

    /**
     * Same logic for the password field.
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
            if (StringUtils.isNoChars(s.toString().trim())) {
                binding.passwordClear.setVisibility(View.INVISIBLE);
            } else {
                binding.passwordClear.setVisibility(View.VISIBLE);
            }
            setResetButtonUI();
        }
    }

    /**
     * Same logic for the phone account field.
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
            if (StringUtils.isNoChars(s.toString().trim())) {
                binding.accountClear.setVisibility(View.INVISIBLE);
            } else {
                binding.accountClear.setVisibility(View.VISIBLE);
            }
            setResetButtonUI();
        }
    }

    @Override
    protected RRegisterPresenter getPresenter() {
        return new RRegisterPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the base class tears the screen down.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        // Stays disabled and grey until onTimerFinish re-enables it.
        binding.getCode.setEnabled(false);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        // Inserts the value received from the presenter as-is into the countdown label.
        binding.getCode.setText(getString(R.string.timer_countdown_with_blank, String.valueOf(millisUntilFinished)));
    }

    @Override
    public void onTimerFinish() {
        // Restores the label, color and clickability changed during the countdown.
        binding.getCode.setEnabled(true);
        binding.getCode.setText(R.string.get_verify_code);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    private void getCode() {
        if (StringUtils.isNoChars(binding.account.getText().toString().trim())) {
            showToast(R.string.please_enter_your_telephone);
        } else if (!StringUtils.isMatcher(binding.account.getText().toString(), "^1[0-9]{10}$")) {
            showToast(R.string.phone_format_error_tip);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("phone", binding.account.getText().toString());
            // Sent with the phone as received; the code is returned to the user separately and
            // entered in verifyCode.
            map.put("type", "1");
            mPresenter.getCode(map);
        }
    }

    private void register() {
        // The first failing check toasts and stops; these emptiness checks use untrimmed text,
        // unlike setResetButtonUI.
        if (StringUtils.isNoChars(binding.account.getText().toString())) {
            showToast(R.string.please_enter_your_telephone);
        } else if (!StringUtils.isMatcher(binding.account.getText().toString(), "^1[0-9]{10}$")) {
            showToast(R.string.phone_format_error_tip);
        } else if (StringUtils.isNoChars(binding.verifyCode.getText().toString())) {
            showToast(R.string.please_enter_verify_code);
        } else if (StringUtils.isNoChars(binding.password.getText().toString())) {
            showToast(R.string.please_enter_your_password);
        } else if (StringUtils.isNoChars(binding.repeatPassword.getText().toString())) {
            showToast(R.string.please_repeat_enter_your_password);
        } else if (!TextUtils.equals(binding.password.getText(), binding.repeatPassword.getText())) {
            showToast(R.string.two_enter_password_not_same);
        } else if (StringUtils.isNoChars(binding.email.getText().toString())) {
            showToast(R.string.please_enter_your_email);
        } else if (!StringUtils.isMatcher(binding.email.getText().toString(),
                "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z.]{2,4}$")) {
            showToast(R.string.email_format_error_tip);
        } else {
            // Values are trimmed when sent, so edge spaces in the password are dropped.
            Map<String, String> map = new HashMap<>();
            map.put("code", binding.verifyCode.getText().toString().trim());
            map.put("loginEmail", binding.email.getText().toString().trim());
            map.put("password", binding.password.getText().toString().trim());
            map.put("phone", binding.account.getText().toString().trim());
            // Sends the JPush registration id for this device with the account data.
            map.put("registrationId", JPushInterface.getRegistrationID(this));
            mPresenter.register(map);
        }
    }
    /**
     * Setting text to null empties the field, which fires its watcher to hide the clear button and
     * update the register button.
     */
    public final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.account_clear:
                    binding.account.setText(null);
                    break;
                case R.id.getCode:
                    getCode();
                    break;
                case R.id.password_clear:
                    binding.password.setText(null);
                    break;
                case R.id.register:
                    register();
                    break;
                case R.id.repeatPasswordClear:
                    binding.repeatPassword.setText(null);
                    break;
                case R.id.verify_code_clear:
                    binding.verifyCode.setText(null);
                    break;
                case R.id.email_clear:
                    binding.email.setText(null);
                    break;
            }
        }
    };
}
