/*
 * Lets the signed-in user change the account phone number. The current number is shown, and the
 * new number must be 11 digits starting with 1 before a verification code is requested or the
 * change is submitted, with each request passed to the presenter as a string map. The presenter
 * answers through the view callbacks. A sent code disables the code button, each tick relabels it
 * with the remaining time, and the finish callback restores it. A successful change logs the user
 * out and returns to the guide screen. The countdown is cancelled when the activity is destroyed.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.JUpdateTelephoneActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.GuideActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJUpdateTelephoneView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JUpdateTelephonePresenter;
import com.fensavo.app.freemen.utils.ActivityController;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.Map;

/**
 * @name 修改手机号
 */
public class JUpdateTelephoneActivity extends BaseActivity<JUpdateTelephoneActivityBinding, JUpdateTelephonePresenter> implements IJUpdateTelephoneView {

    /**
     * 防止快速点击
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            // Both buttons share this one listener and are told apart by view id; taps on any
            // other view fall through and do nothing.
            switch (v.getId()) {
                //获取验证码
                case R.id.getCode:
                    getCode();
                    break;
                //确定
                case R.id.confirm:
                    updateTelephone();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        //初始化当前账号
        binding.account.setText(UserUtils.getInstance().getTelephone());
        //添加点击事件
        binding.getCode.setOnClickListener(onClick);
        binding.confirm.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                //设置标题
                .setTitle(R.string.update_telephone_number)
                //设置共用阴影条
                .showBottomShadow(0)
                //创建菜单
                .builder();
    }

    @Override
    protected void onDestroy() {
        //停止计时
        mPresenter.timerCancel();
        // Cancelling before super.onDestroy stops the countdown from calling back into this view
        // once it is being torn down.
        super.onDestroy();
    }

    @Override
    protected JUpdateTelephonePresenter getPresenter() {
        return new JUpdateTelephonePresenter(this);
    }

    /**
     * The button stays disabled for the whole countdown and is enabled again only in
     * onTimerFinish, so a second code cannot be requested meanwhile.
     */
    @Override
    public void onVerifyCodeSendSuccess() {
        //禁用获取验证码按钮
        binding.getCode.setEnabled(false);
        // 设置按钮文字颜色
        binding.getCode.setTextColor(ContextCompat.getColor(JUpdateTelephoneActivity.this, R.color.color_666666));
        //设置不可点击背景
        binding.getCode.setBackgroundResource(R.drawable.j_get_verify_code_button_background_disable);
    }

    @Override
    public void onTimerTick(long time) {
        //显示计时
        binding.getCode.setText(getString(R.string.timer_countdown_with_blank, String.valueOf(time)));
    }

    @Override
    public void onTimerFinish() {
        //重置获取验证码按钮
        binding.getCode.setEnabled(true);
        // This reverses each change made in onVerifyCodeSendSuccess, putting back the label, the
        // colour and the enabled background.
        binding.getCode.setText(R.string.get_verify_code);
        //设置按钮文字颜色
        binding.getCode.setTextColor(ContextCompat.getColor(JUpdateTelephoneActivity.this, R.color.colorPrimary));
        //设置可点击背景
        binding.getCode.setBackgroundResource(R.drawable.j_get_verify_code_button_background_normal);
    }

    /**
     * The session is cleared first, then the guide screen is started, and finally all tracked
     * activities are finished so the user does not go back into screens of the old account.
     */
    @Override
    public void onUpdateTelephoneSuccess() {
        //显示提示
        showToast(R.string.update_telephone_success_tip);
        //注销登录
        UserUtils.getInstance().logout();
        //返回欢迎页面
        startActivity(GuideActivity.class);
        //关闭所有activity
        ActivityController.finishAll();
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        //判断是否输入手机号
        if (StringUtils.isNoChars(binding.newTelephone.getText().toString())) {
            // An empty field gets its own message before the format check runs.
            showToast(R.string.please_enter_new_telephone_number);
            return;
        }
        //判断是否是手机号
        if (!StringUtils.isMatcher(binding.newTelephone.getText().toString(), "^1[0-9]{10}$")) {
            showToast(R.string.phone_format_error_tip);
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("phone", binding.newTelephone.getText().toString());
        //获取验证码类型
        param.put("type", "0");
        //获取验证码
        mPresenter.getCode(param);
    }

    /**
     * 修改手机号
     */
    private void updateTelephone() {
        //判断是否输入手机号
        if (StringUtils.isNoChars(binding.newTelephone.getText().toString())) {
            showToast(R.string.please_enter_new_telephone_number);
            return;
        }
        //判断是否是手机号
        if (!StringUtils.isMatcher(binding.newTelephone.getText().toString(), "^1[0-9]{10}$")) {
            showToast(R.string.phone_format_error_tip);
            return;
        }
        //判断是否输入验证码
        if (StringUtils.isNoChars(binding.verifyCode.getText().toString())) {
            // The verification code is checked only for being non-empty; its content is left to
            // the presenter.
            showToast(R.string.please_enter_verify_code);
            return;
        }
        Map<String, String> param = new HashMap<>();
        //手机号
        param.put("phone", binding.newTelephone.getText().toString());
        //验证码
        param.put("code", binding.verifyCode.getText().toString());
        //修改手机号
        mPresenter.updateTelephone(param);
    }
}
