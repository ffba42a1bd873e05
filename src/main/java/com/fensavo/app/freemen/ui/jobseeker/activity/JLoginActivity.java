/*
 * Runs the job seeker's login screen, in either password mode or verification-code mode, plus a
 * WeChat path. Text watchers and one shared click listener keep two pieces of state in step with
 * the views: loginType (the current mode) and isAgree (the agreement checkbox). Input is checked
 * here, then handed to JLoginPresenter as a field map. The presenter reports back through the
 * IJLoginView callbacks: the code countdown, where to send the user next, and login success. A
 * WeChat auth code comes in as a sticky EventBus event, which this screen receives only after
 * loadData has registered it.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JLoginInfo;
import com.fensavo.app.freemen.databinding.JLoginActivityBinding;
import com.fensavo.app.freemen.event.EventWechatRespResult;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.WebViewActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJLoginView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JLoginPresenter;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JLoginActivity extends BaseActivity<JLoginActivityBinding, JLoginPresenter> implements IJLoginView {

    /**
     * Starts false, so login and WeChat login are refused until the user taps the checkbox at
     * least once; only the checkbox click changes it.
     */
    private boolean isAgree;
    // 登录方式，1：账号密码登录，2：验证码登录
    private int loginType = 2;

    @Override
    protected void initView() {
        // Each watcher shows or hides the clear icon for its own field and recomputes the login
        // button's look.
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
        binding.login.setOnClickListener(onClick);
        binding.forgetPass.setOnClickListener(onClick);

        // Watchers fire only on later edits, so the button background and checkbox image are set
        // once here to match the starting state: code mode, unchecked.
        setLoginButtonUI();
        setAgreementCheckbox();
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected JLoginPresenter getPresenter() {
        return new JLoginPresenter(this);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // The subscription is sticky, so once registered this screen also receives the last
        // EventWechatRespResult already posted, not just ones posted later.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's countdown first, so no tick or finish callback reaches this
        // screen's views after it is destroyed.
        mPresenter.timerCancel();

        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(EventWechatRespResult event) {
        // A null event is treated as a failed WeChat wake-up; otherwise the auth code is passed to
        // the presenter to log in.
        if (event != null) {
            mPresenter.wechatLogin(event.getCode());
        } else {
            showToast(R.string.wake_wechat_failed);
        }
    }

    /**
     * 验证码发送成功
     */
    @Override
    public void onVerifyCodeSendSuccess() {
        // Disables the button for the length of the countdown; onTimerFinish is what turns it back
        // on.
        binding.getCode.setEnabled(false);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    /**
     * 倒计时回调
     */
    @Override
    public void onTimerTick(long millisUntilFinished) {
        // Puts the presenter's value, as given, into the countdown string on the get-code button.
        binding.getCode.setText(getString(R.string.timer_countdown_with_blank, String.valueOf(millisUntilFinished)));
    }

    /**
     * 倒计时完毕回调
     */
    @Override
    public void onTimerFinish() {
        // Restores the get-code button's text, color and enabled state, undoing
        // onVerifyCodeSendSuccess.
        binding.getCode.setEnabled(true);
        binding.getCode.setText(R.string.get_verify_code);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public void onUnbindPhoneCallback(JLoginInfo jLoginInfo) {
        // Login was accepted but no phone is bound, so the login info goes to the bind-phone
        // screen.
        JBindPhoneActivity.goIntent(this, jLoginInfo);
    }

    @Override
    public void onNeedCompleteBasicInfo(JLoginInfo jLoginInfo) {
        JBasicInfoActivity.goIntent(this, jLoginInfo);
    }

    /**
     * 尚未设定求职意向
     */
    @Override
    public void onJobWantNotSetCallback() {
        // Opens the job-want editor and leaves this screen open.
        startActivity(JJobWantEditActivity.class);
    }

    @Override
    public void onLoginSuccess() {
        showToast(R.string.login_success);
        startActivity(JMainActivity.class);
        // Runs after the main screen has been started and asks ActivityController to finish every
        // activity it tracks.
        ActivityController.finishAll();
    }

    /**
     * Only the phone number is checked here; the agreement checkbox does not gate sending a code.
     */
    private void getCode() {
        if (TextUtils.isEmpty(binding.account.getText())) {
            showToast(R.string.please_enter_your_telephone);
            return;
        }

        // The number must be 11 digits starting with 1: "12345678901" passes, while "22345678901"
        // and the 10-digit "1234567890" both fail.
        if (!StringUtils.isMatcher(binding.account.getText().toString(), "^1[0-9]{10}$")) {
            showToast(R.string.phone_format_error_tip);
            return;
        }

        // The "type" value is sent as given; the presenter sends the request and, on success,
        // calls onVerifyCodeSendSuccess and the timer callbacks.
        Map<String, String> body = new HashMap<>();
        body.put("phone", binding.account.getText().toString());
        body.put("type", "2");

        mPresenter.getCode(body);
    }

    /**
     * Called only after the agreement check in the click listener; it checks the phone the same
     * way getCode does, then the field for the current mode.
     */
    private void login() {
        if (StringUtils.isNoChars(binding.account.getText().toString())) {
            showToast(R.string.please_enter_your_telephone);
            return;
        }

        if (!StringUtils.isMatcher(binding.account.getText().toString(), "^1[0-9]{10}$")) {
            showToast(R.string.phone_format_error_tip);
            return;
        }

        // Each mode sends only its own secret field. Mode switches empty the other field, so stale
        // text from the hidden field is never read.
        if (loginType == 1) {
            if (StringUtils.isNoChars(binding.password.getText().toString())) {
                showToast(R.string.please_enter_your_password);
                return;
            }

            Map<String, String> body = new HashMap<>();
            body.put("phone", binding.account.getText().toString());
            body.put("password", binding.password.getText().toString());
            // The JPush registration ID of this device goes with each login request, in both
            // modes.
            body.put("registrationId", JPushInterface.getRegistrationID(this));

            mPresenter.passwordLogin(body);
        } else if (loginType == 2) {
            if (StringUtils.isNoChars(binding.verifyCode.getText().toString())) {
                showToast(R.string.please_enter_verify_code);
                return;
            }

            Map<String, String> body = new HashMap<>();
            body.put("phone", binding.account.getText().toString());
            body.put("code", binding.verifyCode.getText().toString());
            body.put("registrationId", JPushInterface.getRegistrationID(this));

            mPresenter.verifyCodeLogin(body);
        }
    }

    /**
     * Only the background changes; the button stays clickable, so a tap on a greyed button still
     * reaches login(), which shows a toast for the empty field.
     */
    private void setLoginButtonUI() {
        if (loginType == 1) {
            if (StringUtils.isNoChars(binding.account.getText().toString())
                    || StringUtils.isNoChars(binding.password.getText().toString())) {
                binding.login.setBackgroundResource(R.drawable.main_color_button_round_5_disable_background);
            } else {
                binding.login.setBackgroundResource(R.drawable.main_color_button_round_5_background);
            }
        } else if (loginType == 2) {
            if (StringUtils.isNoChars(binding.account.getText().toString())
                    || StringUtils.isNoChars(binding.verifyCode.getText().toString())) {
                binding.login.setBackgroundResource(R.drawable.main_color_button_round_5_disable_background);
            } else {
                binding.login.setBackgroundResource(R.drawable.main_color_button_round_5_background);
            }
        } else {
            binding.login.setBackgroundResource(R.drawable.main_color_button_round_5_disable_background);
        }
    }

    /**
     * Redraws the checkbox image from isAgree; call it after every change to that flag.
     */
    private void setAgreementCheckbox() {
        if (isAgree) {
            binding.checkbox.setImageResource(R.mipmap.ic_login_checkbox_checked);
        } else {
            binding.checkbox.setImageResource(R.mipmap.ic_login_checkbox_normal);
        }
    }

    /**
     * One listener handles every clickable view, telling them apart by view id, and it updates
     * loginType and isAgree.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.account_clear:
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
                // Does nothing if password mode is already active, so repeat taps do not clear
                // fields.
                case R.id.account_login:
                    if (loginType == 1) {
                        return;
                    }
                    // Makes the password tab bold and 18sp and the code tab normal and 14sp, shows
                    // the password row, and swaps the hint text.
                    loginType = 1;
                    binding.accountLogin.setTextColor(ContextCompat.getColor(JLoginActivity.this, R.color.black));
                    binding.verifyCodeLogin.setTextColor(ContextCompat.getColor(JLoginActivity.this, R.color.color_666666));
                    binding.accountLogin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.verifyCodeLogin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.accountLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    binding.verifyCodeLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    binding.passwordView.setVisibility(View.VISIBLE);
                    binding.verifyCodeView.setVisibility(View.GONE);
                    binding.forgetPass.setText(R.string.forget_password);
                    // Empties the hidden code field, then recomputes the button from the fields of
                    // the new mode.
                    binding.verifyCode.setText(null);
                    setLoginButtonUI();
                    break;
                case R.id.verify_code_login:
                    if (loginType == 2) {
                        return;
                    }
                    loginType = 2;
                    binding.accountLogin.setTextColor(ContextCompat.getColor(JLoginActivity.this, R.color.color_666666));
                    binding.verifyCodeLogin.setTextColor(ContextCompat.getColor(JLoginActivity.this, R.color.black));
                    binding.accountLogin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.verifyCodeLogin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.accountLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    binding.verifyCodeLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    binding.passwordView.setVisibility(View.GONE);
                    binding.verifyCodeView.setVisibility(View.VISIBLE);
                    // In code mode the forgetPass view holds this hint instead of a link, and its
                    // clicks are ignored further down.
                    binding.forgetPass.setText(R.string.first_login_can_auto_register);
                    binding.password.setText(null);
                    setLoginButtonUI();
                    break;
                case R.id.checkbox:
                    // Toggles the flag, then redraws the image to match, since the image is the
                    // only sign of the state.
                    isAgree = !isAgree;
                    setAgreementCheckbox();
                    break;
                case R.id.wechat_login:
                    // Both the WeChat and form logins are refused with the same toast until the
                    // agreement box is checked.
                    if (!isAgree) {
                        showToast(R.string.is_agree_user_agreement);
                        return;
                    }
                    mPresenter.awakenWechat();
                    break;
                case R.id.login:
                    if (!isAgree) {
                        showToast(R.string.is_agree_user_agreement);
                        return;
                    }
                    login();
                    break;
                case R.id.forgetPass:
                    // Opens the forgot-password screen only in password mode (loginType 1).
                    if (loginType != 1) {
                        return;
                    }
                    startActivity(JForgetPasswordActivity.class);
                    break;
                case R.id.userAgreement:
                    // Opens the agreement page in the in-app web view, titled with the localized
                    // agreement name.
                    WebViewActivity.goIntent(JLoginActivity.this, getResources().getString(R.string.user_agreement),
                            "https://jobapp.example/UserAgreement.html");
                    break;
                case R.id.privateAgreement:
                    WebViewActivity.goIntent(JLoginActivity.this, getResources().getString(R.string.private_agreement),
                            "https://jobapp.example/PrivacyPolicy.html");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only afterTextChanged does work; the other two callbacks are empty because the interface
     * requires them.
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
            if (!StringUtils.isNoChars(s.toString())) {
                binding.accountClear.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift
                // when it is emptied.
                binding.accountClear.setVisibility(View.INVISIBLE);
            }

            setLoginButtonUI();
        }
    }
    /**
     * Same pattern as AccountTextWatcher, but for the password field and its clear icon.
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
            if (!StringUtils.isNoChars(s.toString())) {
                binding.passwordClear.setVisibility(View.VISIBLE);
            } else {
                binding.passwordClear.setVisibility(View.INVISIBLE);
            }

            setLoginButtonUI();
        }
    }
    /**
     * Same pattern for the verification-code field; its change also recomputes the code-mode
     * button state.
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
            if (!StringUtils.isNoChars(s.toString())) {
                binding.verifyCodeClear.setVisibility(View.VISIBLE);
            } else {
                binding.verifyCodeClear.setVisibility(View.INVISIBLE);
            }

            setLoginButtonUI();
        }
    }
}
