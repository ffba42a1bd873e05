/*
 * Handles the password-reset flow of RForgetPasswordActivity: sending a verification code by phone
 * or email, resetting the password by phone or email, and running a 60 second countdown. Both send
 * methods share codeCallback and both reset methods share passCallback, so replies are handled the
 * same way whichever channel is used. The countdown starts only after a code send succeeds.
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
import com.fensavo.app.freemen.ui.recruiter.activity.RForgetPasswordActivity;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;

import java.util.Map;

public class RForgetPasswordPresenter extends BasePresenter {

    private final RForgetPasswordActivity mView;
    private final UserModel userModel;
    private final SystemModel systemModel;

    /**
     * Created in the constructor and set to null by timerCancel.
     */
    private Timer mTimer;

    public RForgetPasswordPresenter(RForgetPasswordActivity mView) {
        this.mView = mView;
        this.userModel = new UserModel();
        this.systemModel = new SystemModel();

        // Counts down 60 000 ms, with a tick every 1 000 ms.
        this.mTimer = new Timer(60 * 1000, 1000);
    }

    /**
     * Shared by sendPhoneCode and sendEmailCode. The dialog is dismissed before the reply code is
     * read.
     */
    private final StringCallback codeCallback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            mView.dismiss();
            BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
            // Only a success code notifies the view and starts the countdown. Any other code shows
            // the server's message.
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
    };

    /**
     * Shared by resetPasswordByPhone and resetPasswordByEmail. A success code calls
     * onResetPasswordSuccess, and any other code shows the server's message.
     */
    private final StringCallback passCallback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            mView.dismiss();
            BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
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
    };

    public void sendPhoneCode(Map<String, String> map) {
        mView.showDialog();
        systemModel.sendPhoneCode(map, codeCallback);
    }

    public void sendEmailCode(Map<String, String> map) {
        mView.showDialog();
        systemModel.sendEmailCode(map, codeCallback);
    }

    public void resetPasswordByPhone(Map<String, String> params) {
        mView.showDialog();
        userModel.resetPasswordByPhone(params, passCallback);
    }

    public void resetPasswordByEmail(Map<String, String> params) {
        mView.showDialog();
        userModel.resetPasswordByEmail(params, passCallback);
    }

    private void startTimer() {
        if (mTimer != null) {
            mTimer.start();
        }
    }

    /**
     * After this mTimer stays null, and startTimer then starts nothing.
     */
    public void timerCancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Declared as an inner class so that its callbacks can reach mView.
     */
    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division turns milliseconds into whole seconds; for example, 59 400 ms left
            // gives 59.
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }
}
