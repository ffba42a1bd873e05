/*
 * Lets a recruiter replace the account phone number with a new one verified by an SMS-style code.
 * Get-code and confirm both check the new number's format. Get-code sends the number with type
 * "0", and confirm sends the number and the code. The presenter reports a sent code through
 * onVerifyCodeSendSuccess, followed by onTimerTick and onTimerFinish countdown callbacks that
 * toggle the button. On success the session is logged out, the guide screen is opened and every
 * tracked activity is finished.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.RUpdateTelephoneActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.GuideActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRUpdateTelephoneView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RUpdateTelephonePresenter;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 招聘端修改手机号页面
 */
public class RUpdateTelephoneActivity extends BaseActivity<RUpdateTelephoneActivityBinding, RUpdateTelephonePresenter>
        implements IRUpdateTelephoneView {

    /**
     * Handles both buttons; any view id other than these two does nothing.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.getCode:
                    //获取验证码
                    getCode();
                    break;
                case R.id.confirm:
                    //完成
                    updateTelephone();
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // Shows the current stored number; the replacement is read from the newTelephone field
        // instead.
        binding.account.setText(UserUtils.getInstance().getTelephone());
        binding.getCode.setOnClickListener(onClick);
        binding.confirm.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.update_telephone_number)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected void onDestroy() {
        // The presenter's countdown is stopped before super.onDestroy runs.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    protected RUpdateTelephonePresenter getPresenter() {
        return new RUpdateTelephonePresenter(this);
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
        // The value from the presenter is inserted into the string unconverted.
        binding.getCode.setText(getString(R.string.timer_countdown_with_blank, String.valueOf(millisUntilFinished)));
    }

    @Override
    public void onTimerFinish() {
        // Restores the enabled state, text, color and background that onVerifyCodeSendSuccess
        // changed.
        binding.getCode.setEnabled(true);
        binding.getCode.setText(R.string.get_verify_code);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        binding.getCode.setBackgroundResource(R.drawable.j_get_verify_code_button_background_normal);
    }

    @Override
    public void onUpdateTelephoneSuccess() {
        showToast(R.string.update_telephone_success_tip);
        // The session is cleared before the guide screen opens and every other activity is closed.
        UserUtils.getInstance().logout();
        startActivity(GuideActivity.class);
        ActivityController.finishAll();
    }

    private void getCode() {
        // An empty number is rejected before the format check, so each failure shows its own
        // toast.
        if (StringUtils.isNoChars(binding.newTelephone.getText().toString())) {
            showToast(R.string.please_enter_new_telephone_number);
            return;
        }
        // The number must be exactly 11 digits starting with 1: "12345678901" passes, while the
        // 10-digit "1234567890" or anything starting with 2 fails.
        if (!StringUtils.isMatcher(binding.newTelephone.getText().toString(), "^1[0-9]{10}$")) {
            showToast(R.string.phone_format_error_tip);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", binding.newTelephone.getText().toString());
        // A fixed type of "0" is sent alongside the new number.
        params.put("type", "0");
        mPresenter.getCode(params);
    }

    private void updateTelephone() {
        // The number is checked again here because the field can be edited after a code was
        // requested.
        if (StringUtils.isNoChars(binding.newTelephone.getText().toString())) {
            showToast(R.string.please_enter_new_telephone_number);
            return;
        }
        if (!StringUtils.isMatcher(binding.newTelephone.getText().toString(), "^1[0-9]{10}$")) {
            showToast(R.string.phone_format_error_tip);
            return;
        }
        // The code is checked last, after the number passes both checks.
        if (StringUtils.isNoChars(binding.verifyCode.getText().toString())) {
            showToast(R.string.please_enter_verify_code);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The phone sent here is the new number typed in, not the stored one shown in the account
        // field.
        params.put("phone", binding.newTelephone.getText().toString());
        params.put("code", binding.verifyCode.getText().toString());
        mPresenter.updateTelephone(params);
    }

}
