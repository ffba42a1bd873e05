/*
 * Changes the password of the logged-in user through a verification code sent to their phone. The
 * get-code button asks the presenter for a code. Once the code is sent, the button is disabled and
 * greyed, onTimerTick shows the remaining seconds and onTimerFinish restores the button. Confirm
 * validates the form and sends phone, code and new password. On success the user is logged out and
 * the app restarts at the guide screen.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.JUpdatePasswordActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.GuideActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJUpdatePasswordView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JUpdatePasswordPresenter;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.Map;

public class JUpdatePasswordActivity extends BaseActivity<JUpdatePasswordActivityBinding, JUpdatePasswordPresenter> implements IJUpdatePasswordView {
    @Override
    protected void initView() {
        // The account shown is the stored phone number, the same value later sent as phone.
        binding.account.setText(UserUtils.getInstance().getTelephone());
        binding.getCode.setOnClickListener(onClick);
        binding.confirm.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.update_password)
                .showBottomShadow(0).builder();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown that drives onTimerTick and onTimerFinish before the base teardown,
        // so those callbacks are not left updating a finished screen.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    protected JUpdatePasswordPresenter getPresenter() {
        return new JUpdatePasswordPresenter(this);
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        // The button stays disabled until onTimerFinish, which blocks repeat code requests during
        // the countdown.
        binding.getCode.setEnabled(false);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        binding.getCode.setBackgroundResource(R.drawable.j_get_verify_code_button_background_disable);
    }

    @Override
    public void onTimerTick(long seconds) {
        // For example, 42 seconds left puts "42" into the countdown text.
        binding.getCode.setText(getString(R.string.timer_countdown_with_blank, String.valueOf(seconds)));
    }

    @Override
    public void onTimerFinish() {
        binding.getCode.setEnabled(true);
        binding.getCode.setText(R.string.get_verify_code);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        binding.getCode.setBackgroundResource(R.drawable.j_get_verify_code_button_background_normal);
    }

    @Override
    public void onUpdatePasswordSuccess() {
        showToast(R.string.update_password_success_tip);
        // The session is dropped before the guide screen is started and the other screens are
        // finished.
        UserUtils.getInstance().logout();
        startActivity(GuideActivity.class);
        ActivityController.finishAll();
    }

    private void updatePassword() {
        // Checks run in order: code, password, repeat, then match. The first failure shows its
        // toast and stops, so only one message appears per tap.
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
        // Compares the typed characters, not the objects. Neither field is trimmed, so a trailing
        // space makes them differ.
        if (!TextUtils.equals(binding.password.getText(), binding.repeatPassword.getText())) {
            showToast(R.string.two_enter_password_not_same);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The repeated password is only checked locally and is not sent.
        params.put("phone", UserUtils.getInstance().getTelephone());
        params.put("code", binding.verifyCode.getText().toString());
        params.put("password", binding.password.getText().toString());
        mPresenter.updatePassword(params);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.getCode:
                    // Each tap that reaches here while the button is enabled asks the presenter
                    // for a new code.
                    mPresenter.getCode();
                    break;
                case R.id.confirm:
                    updatePassword();
                    break;
            }
        }
    };
}
