/*
 * Login screen for the recruiter side, offering email/password login, phone/verify-code login and
 * WeChat login. Clicks go through the shared onClick listener to login(), getCode() or the
 * mode-switch branches, which check the input and hand a parameter map to RLoginPresenter. The
 * presenter answers through the IRLoginView callbacks below, which move on to binding,
 * registration, company verification or the main screen. The loginType and isAgree fields are read
 * by the text watchers, the button styling and validation, so every mode switch updates loginType
 * before it clears fields. WeChat results come back as a sticky EventBus event once loadData
 * registers this activity.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RLoginInfo;
import com.fensavo.app.freemen.databinding.RLoginActivityBinding;
import com.fensavo.app.freemen.event.EventWechatRespResult;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.WebViewActivity;
import com.fensavo.app.freemen.ui.common.dialog.SingleButtonConfirmDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRLoginView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RLoginPresenter;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RLoginActivity extends BaseActivity<RLoginActivityBinding, RLoginPresenter> implements IRLoginView {
    /**
     * Starts false, so login() and the WeChat branch refuse to proceed until the checkbox has been
     * clicked an odd number of times.
     */
    private boolean isAgree;

    // 1 = email and password login, 2 = phone and verify code login
    private int loginType = 1;

    @Override
    protected void initView() {
        // Each watcher ends in setLoginButtonUI, so the login button background follows every edit
        // of any of the three fields.
        binding.account.addTextChangedListener(new AccountTextWatcher());
        binding.password.addTextChangedListener(new PasswordTextWatcher());
        binding.verifyCode.addTextChangedListener(new VerifyTextWatcher());
        binding.checkbox.setOnClickListener(onClick);
        binding.userAgreement.setOnClickListener(onClick);
        binding.privateAgreement.setOnClickListener(onClick);
        binding.accountLogin.setOnClickListener(onClick);
        binding.verifyCodeLogin.setOnClickListener(onClick);
        binding.accountClear.setOnClickListener(onClick);
        binding.passwordClear.setOnClickListener(onClick);
        binding.verifyCodeClear.setOnClickListener(onClick);
        binding.getCode.setOnClickListener(onClick);
        binding.wechatLogin.setOnClickListener(onClick);
        binding.forgetPassword.setOnClickListener(onClick);
        binding.toRegister.setOnClickListener(onClick);
        binding.login.setOnClickListener(onClick);

        // Runs once here to paint the initial state, since the watchers only fire on later text
        // changes.
        setLoginButtonUI();
        setAgreementCheckbox();
    }

    private void setAgreementCheckbox() {
        if (isAgree) {
            binding.checkbox.setImageResource(R.mipmap.ic_login_checkbox_checked);
        } else {
            binding.checkbox.setImageResource(R.mipmap.ic_login_checkbox_normal);
        }
    }

    /**
     * Changes only the background drawable, not the enabled state, so login() still runs its own
     * checks on click. For example, in mode 2 with account "12345678901" and an empty verify code,
     * the disabled background is shown. Any loginType other than 1 or 2 always gets the disabled
     * look.
     */
    private void setLoginButtonUI() {
        if (loginType == 1) {
            // Trimmed text is checked here, so input made only of spaces is judged by
            // StringUtils.isNoChars on an empty string.
            if (!StringUtils.isNoChars(binding.account.getText().toString().trim()) && !StringUtils.isNoChars(binding.password.getText().toString().trim())) {
                binding.login.setBackgroundResource(R.drawable.main_color_button_round_5_background);
            } else {
                binding.login.setBackgroundResource(R.drawable.main_color_button_round_5_disable_background);
            }
        } else if (loginType == 2) {
            if (!StringUtils.isNoChars(binding.account.getText().toString().trim()) && !StringUtils.isNoChars(binding.verifyCode.getText().toString().trim())) {
                binding.login.setBackgroundResource(R.drawable.main_color_button_round_5_background);
            } else {
                binding.login.setBackgroundResource(R.drawable.main_color_button_round_5_disable_background);
            }
        } else {
            binding.login.setBackgroundResource(R.drawable.main_color_button_round_5_disable_background);
        }
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected RLoginPresenter getPresenter() {
        return new RLoginPresenter(this);
    }

    @Override
    protected void loadData() {
        // Because the subscriber below is sticky, registering here also delivers the latest
        // EventWechatRespResult already posted, if there is one.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's countdown before the views are torn down, so onTimerTick and
        // onTimerFinish are not called against a destroyed screen.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(EventWechatRespResult result) {
        if (result != null) {
            mPresenter.wechatLogin(result.getCode());
        } else {
            showToast(R.string.wake_wechat_failed);
        }
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        // Keeps the button disabled until onTimerFinish, so a second code request cannot be sent
        // during the countdown.
        binding.getCode.setEnabled(false);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        // Writes the presenter's value into the countdown string as given, through String.valueOf,
        // with no unit conversion here.
        binding.getCode.setText(getString(R.string.timer_countdown_with_blank, String.valueOf(millisUntilFinished)));
    }

    @Override
    public void onTimerFinish() {
        binding.getCode.setEnabled(true);
        binding.getCode.setText(R.string.get_verify_code);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public void onUnbindPhoneCallback(RLoginInfo loginInfo) {
        RBindPhoneActivity.goIntent(this, loginInfo);
    }

    @Override
    public void onUserNotRegisterCallback() {
        // Queued on the login view with a 500 ms delay, so the registration screen opens half a
        // second after this callback.
        binding.login.postDelayed(() -> startActivity(RRegisterActivity.class), 500);
    }

    @Override
    public void goCompanyVerify(RCompanyInfoData data) {
        // This branch and the others that call finish() close the login screen after starting the
        // next step, so back navigation does not return here.
        RCompanyCertificateActivity.goIntent(this, data);
        finish();
    }

    @Override
    public void onCompanyUnderVerify() {
        // Only a dialog is shown and the screen stays open, so the user can try again later.
        SingleButtonConfirmDialog.build(this, getString(R.string.company_info_under_verify), getString(R.string.i_know), false, null);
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

    public void goHRInfo(RCompanyInfoData data) {
        YB_RUserinfoActivity.goIntent(this, data);
        finish();
    }

    @Override
    public void onLoginSuccess() {
        showToast(R.string.login_success);
        // The main screen is started before finishAll is called, so the launch is already
        // requested when the open activities are closed.
        startActivity(RMainActivity.class);
        ActivityController.finishAll();
    }

    /**
     * Requests a login code for the phone in the account field. The empty check runs on trimmed
     * text and the format check on raw text; for example "12345678901" (11 digits starting with 1)
     * passes, while "1234567890" (10 digits) or "22345678901" fails.
     */
    private void getCode() {
        if (StringUtils.isNoChars(binding.account.getText().toString().trim())) {
            showToast(R.string.please_enter_your_telephone);
            return;
        }

        if (!StringUtils.isMatcher(binding.account.getText().toString(), "^1[0-9]{10}$")) {
            showToast(R.string.phone_format_error_tip);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("phone", binding.account.getText().toString());
        map.put("type", "2");
        mPresenter.getCode(map);
    }

    /**
     * Checks agreement first, then the fields of the current mode in order, showing one toast and
     * stopping at the first failure. The JPush registration ID is added to either request map.
     */
    private void login() {
        if (!isAgree) {
            showToast(R.string.is_agree_user_agreement);
            return;
        }
        if (loginType == 1) {
            if (StringUtils.isNoChars(binding.account.getText().toString())) {
                showToast(R.string.please_enter_your_email);
                return;
            }

            if (!StringUtils.isMatcher(binding.account.getText().toString(), "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z.]{2,4}$")) {
                showToast(R.string.email_format_error_tip);
                return;
            }

            if (StringUtils.isNoChars(binding.password.getText().toString())) {
                showToast(R.string.please_enter_your_password);
                return;
            }

            Map<String, String> map = new HashMap<>();
            // The map carries trimmed values even though the checks above ran on the untrimmed
            // text.
            map.put("loginEmail", binding.account.getText().toString().trim());
            map.put("password", binding.password.getText().toString().trim());
            map.put("registrationId", JPushInterface.getRegistrationID(this));
            mPresenter.emailLogin(map);
        } else if (loginType == 2) {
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

            Map<String, String> map = new HashMap<>();
            map.put("phone", binding.account.getText().toString().trim());
            map.put("code", binding.verifyCode.getText().toString().trim());
            map.put("registrationId", JPushInterface.getRegistrationID(this));
            mPresenter.phoneLogin(map);
        }
    }

    /**
     * Routes every click registered in initView by view id; the early returns in the mode branches
     * end this call just as break does.
     */
    public final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.login:
                    login();
                    break;
                case R.id.checkbox:
                    isAgree = !isAgree;
                    setAgreementCheckbox();
                    break;
                case R.id.user_agreement:
                    WebViewActivity.goIntent(RLoginActivity.this, getResources().getString(R.string.user_agreement), "https://app.example/UserAgreement.html");
                    break;
                case R.id.privateAgreement:
                    WebViewActivity.goIntent(RLoginActivity.this, getResources().getString(R.string.private_agreement), "https://app.example/PrivacyPolicy.html");
                    break;
                case R.id.account_login:
                    // Choosing the mode that is already active does nothing, so typed text is
                    // kept.
                    if (loginType == 1) {
                        return;
                    }
                    // loginType must change before setText(null) below, because clearing the
                    // account fires AccountTextWatcher, which styles the button for the current
                    // mode.
                    loginType = 1;
                    binding.accountLogin.setTextColor(ContextCompat.getColor(RLoginActivity.this, R.color.black));
                    binding.verifyCodeLogin.setTextColor(ContextCompat.getColor(RLoginActivity.this, R.color.color_666666));

                    binding.accountLogin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.verifyCodeLogin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    binding.accountLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    binding.verifyCodeLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    binding.passwordView.setVisibility(View.VISIBLE);
                    binding.verifyCodeView.setVisibility(View.GONE);

                    // Switching to email mode widens the account field back to 32 characters of
                    // free text.
                    binding.account.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
                    binding.account.setInputType(InputType.TYPE_CLASS_TEXT);
                    binding.account.setHint(R.string.please_enter_your_email);
                    binding.account.setText(null);
                    setLoginButtonUI();
                    break;
                case R.id.verify_code_login:
                    if (loginType == 2) {
                        return;
                    }
                    // Same ordering as the email branch: set the mode first so the watcher sees
                    // mode 2 when the fields are cleared.
                    loginType = 2;
                    binding.accountLogin.setTextColor(ContextCompat.getColor(RLoginActivity.this, R.color.color_666666));
                    binding.verifyCodeLogin.setTextColor(ContextCompat.getColor(RLoginActivity.this, R.color.black));

                    binding.accountLogin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.verifyCodeLogin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    binding.accountLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    binding.verifyCodeLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                    binding.passwordView.setVisibility(View.GONE);
                    binding.verifyCodeView.setVisibility(View.VISIBLE);

                    // An 11-character limit and the number keyboard match the 11-digit pattern
                    // checked in getCode() and login().
                    binding.account.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    binding.account.setInputType(InputType.TYPE_CLASS_NUMBER);
                    binding.account.setHint(R.string.please_enter_your_telephone);
                    binding.account.setText(null);
                    // The password is cleared as well as the account here, while the switch back
                    // to email mode clears only the account.
                    binding.password.setText(null);
                    setLoginButtonUI();
                    break;
                case R.id.account_clear:
                    // Clearing through setText(null) also fires the matching watcher, which hides
                    // this clear button and restyles the login button.
                    binding.account.setText(null);
                    break;
                case R.id.password_clear:
                    binding.password.setText(null);
                    break;
                case R.id.verify_code_clear:
                    binding.verifyCode.setText(null);
                    break;
                case R.id.get_code:
                    getCode();
                    break;
                case R.id.wechat_login:
                    if (!isAgree) {
                        showToast(R.string.is_agree_user_agreement);
                        return;
                    }
                    // The presenter starts WeChat; the result comes back later through event(),
                    // not as a return value.
                    mPresenter.awakenWechat();
                    break;
                case R.id.forget_password:
                    // The password is emptied before leaving, so it is blank when the user returns
                    // to this screen.
                    binding.password.setText(null);
                    startActivity(RForgetPasswordActivity.class);
                    break;
                case R.id.to_register:
                    binding.password.setText(null);
                    startActivity(RRegisterActivity.class);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the account clear button only while StringUtils.isNoChars reports the field has
     * content, and restyles the login button after every change.
     */
    private class AccountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!StringUtils.isNoChars(s.toString())) {
                binding.accountClear.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout, so the field
                // does not shift as text appears.
                binding.accountClear.setVisibility(View.INVISIBLE);
            }
            setLoginButtonUI();
        }
    }

    /**
     * Same pattern as the account watcher, applied to the password field and its clear button.
     */
    private class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            if (!StringUtils.isNoChars(s.toString())) {
                binding.passwordClear.setVisibility(View.VISIBLE);
            } else {
                binding.passwordClear.setVisibility(View.INVISIBLE);
            }
            setLoginButtonUI();
        }
    }

    /**
     * Same pattern again for the verify-code field; it still runs in email mode, where that field
     * is hidden.
     */
    private class VerifyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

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
}
