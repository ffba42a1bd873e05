/*
 * Lets a recruiter change the password using a verification code sent to the stored phone number.
 * The get-code button asks the presenter to send a code. The presenter then calls
 * onVerifyCodeSendSuccess and drives a countdown through onTimerTick and onTimerFinish. Confirm
 * validates the fields and sends the phone, code and new password. On success the session is
 * logged out, the guide screen is opened and every tracked activity is finished.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.RUpdatePasswordActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.GuideActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRUpdatePasswordView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RUpdatePasswordPresenter;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 招聘端修改密码页面
 */
public class RUpdatePasswordActivity extends BaseActivity<RUpdatePasswordActivityBinding, RUpdatePasswordPresenter>
        implements IRUpdatePasswordView {

    /**
     * Handles both buttons; any other view id falls through with no action.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.getCode:
                    //获取验证码
                    mPresenter.getCode();
                    break;
                case R.id.confirm:
                    //完成
                    updatePassword();
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        binding.account.setText(UserUtils.getInstance().getTelephone());
        binding.getCode.setOnClickListener(onClick);
        binding.confirm.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.update_password)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected void onDestroy() {
        // The presenter's countdown is cancelled before super.onDestroy tears the screen down.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    protected RUpdatePasswordPresenter getPresenter() {
        return new RUpdatePasswordPresenter(this);
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        //获取验证码倒计时
        binding.getCode.setEnabled(false);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        binding.getCode.setBackgroundResource(R.drawable.j_get_verify_code_button_background_disable);
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        // The value from the presenter is inserted into the string as it arrives, with no unit
        // conversion.
        binding.getCode.setText(getString(R.string.timer_countdown_with_blank, String.valueOf(millisUntilFinished)));
    }

    @Override
    public void onTimerFinish() {
        // Restores the text, color and background that onVerifyCodeSendSuccess replaced.
        binding.getCode.setEnabled(true);
        binding.getCode.setText(R.string.get_verify_code);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        binding.getCode.setBackgroundResource(R.drawable.j_get_verify_code_button_background_normal);
    }

    @Override
    public void onUpdatePasswordSuccess() {
        showToast(R.string.update_password_success_tip);
        // The old session is cleared before the guide screen opens and every other activity is
        // finished.
        UserUtils.getInstance().logout();
        startActivity(GuideActivity.class);
        ActivityController.finishAll();
    }

    private void updatePassword() {
        // The checks run in this order and stop at the first failure with a single toast: code,
        // password, repeat, then equality.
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
        // Compares the two fields' contents, so "abc" against "abd" shows the mismatch toast and
        // sends nothing.
        if (!TextUtils.equals(binding.password.getText(), binding.repeatPassword.getText())) {
            showToast(R.string.two_enter_password_not_same);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The phone comes from the stored user rather than from an editable field, and the
        // repeated password is not sent.
        params.put("phone", UserUtils.getInstance().getTelephone());
        params.put("code", binding.verifyCode.getText().toString());
        params.put("password", binding.password.getText().toString());
        mPresenter.updatePassword(params);
    }
}
