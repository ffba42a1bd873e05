/*
 * Handles the forgot-password flow: requesting a verification code, counting down before another
 * request, and resetting the password. Both requests go through UserModel, show and dismiss the
 * activity's progress dialog and parse the body into BaseData with Gson; only RequestCode.SUCCESS
 * counts as success, and other codes show the server message. A successful code request starts the
 * one 60-second countdown built in the constructor, whose ticks and finish go to the activity.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import android.os.CountDownTimer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JForgetPasswordActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.UserModel;

import java.util.Map;

public class JForgetPasswordPresenter extends BasePresenter {

    private final JForgetPasswordActivity mView;
    private final UserModel userModel;
    /**
     * Created once in the constructor and set to null by timerCancel, never recreated, so after
     * cancelling no later code request starts a countdown.
     */
    private Timer mTimer;

    public JForgetPasswordPresenter(JForgetPasswordActivity view) {
        this.mView = view;
        this.userModel = new UserModel();
        // 60,000 ms in total with a tick every 1,000 ms.
        this.mTimer = new Timer(60 * 1000, 1000);
    }

    /**
     * The countdown starts only after the server reports SUCCESS, so a failed request starts no
     * countdown.
     */
    public void getCode(Map<String, String> params) {
        mView.showDialog();
        userModel.getCode(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if (data.getCode() == RequestCode.SUCCESS) {
                    mView.onVerifyCodeSendSuccess();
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
     * Once timerCancel has run, mTimer is null, and this starts nothing.
     */
    private void startTimer() {
        if (mTimer != null) {
            mTimer.start();
        }
    }

    /**
     * Stops a running countdown and drops the reference; a second call does nothing because of the
     * null check.
     */
    public void timerCancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void resetPassword(Map<String, String> params) {
        mView.showDialog();
        userModel.resetPassword(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if (data.getCode() == RequestCode.SUCCESS) {
                    mView.onResetPasswordSuccess();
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

    // Countdown for resending the verification code, reported to the view in seconds
    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Integer division truncates, so 59,400 ms remaining reports 59.
            mView.onTimerTick(l / 1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }
}
