/*
 * Drives the screen that changes a recruiter's phone number. getCode asks SystemModel to send a
 * verification code and, on success, starts a 60-second countdown whose ticks and end are reported
 * back to the activity. updateTelephone submits the new number through UserModel. Both requests
 * show the activity's dialog first, dismiss it as the first step of either callback, and then
 * branch on the code parsed into BaseData. The countdown lives in mTimer, which timerCancel stops
 * and clears; after that, a later successful code request starts no countdown, so call it only
 * once the countdown is no longer wanted.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import android.os.CountDownTimer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RUpdateTelephoneActivity;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;

import java.util.Map;

/**
 * 更换手机号 - 绑定手机号
 */
public class RUpdateTelephonePresenter extends BasePresenter {

    private final RUpdateTelephoneActivity mView;
    private final SystemModel systemModel;
    private final UserModel userModel;
    /**
     * Not final because timerCancel sets it to null, and startTimer checks for that before
     * starting.
     */
    private Timer mTimer;

    public RUpdateTelephonePresenter(RUpdateTelephoneActivity mView) {
        this.mView = mView;
        systemModel = new SystemModel();
        userModel = new UserModel();
        // Runs for 60 000 ms with a tick every 1000 ms; onTick turns the remaining milliseconds
        // into whole seconds for the view.
        mTimer = new Timer(60 * 1000, 1000);
    }

    /**
     * 获取验证码
     */
    public void getCode(Map<String, String> params) {
        mView.showDialog();
        systemModel.sendPhoneCode(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Object> data = gson.fromJson(response.body(), new TypeToken<BaseData<Object>>() {
                }.getType());
                int code = data.getCode();
                if (code == RequestCode.SUCCESS) {
                    mView.onVerifyCodeSendSuccess();
                    // The countdown starts only after the server accepts the send; any other code
                    // shows the server's message and leaves the timer idle.
                    startTimer();
                } else {
                    mView.showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 开始定时器
     */
    private void startTimer() {
        if (mTimer != null) {
            mTimer.start();
        }
    }

    /**
     * 取消定时器
     */
    public void timerCancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 更换手机号
     */
    public void updateTelephone(Map<String, String> params) {
        mView.showDialog();
        userModel.updateTelephone(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Object> data = gson.fromJson(response.body(), new TypeToken<BaseData<Object>>() {
                }.getType());
                int code = data.getCode();
                if (code == RequestCode.SUCCESS) {
                    mView.onUpdateTelephoneSuccess();
                } else if (code == RequestCode.TOKEN_EMPTY || code == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    mView.showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 定时器
     */
    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59 400 ms left is shown as 59.
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }
}
