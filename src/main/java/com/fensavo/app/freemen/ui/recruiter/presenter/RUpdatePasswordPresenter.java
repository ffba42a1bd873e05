/*
 * Handles the change-password screen by requesting a verification code for the signed-in user's
 * phone, running a 60 second resend countdown and submitting the new password. The countdown is a
 * single CountDownTimer built in the constructor and started only after the server confirms that
 * the code was sent, and its ticks and finish are passed to the view. timerCancel stops the timer
 * and drops the reference, so after that call a later getCode no longer starts a countdown.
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
import com.fensavo.app.freemen.ui.recruiter.activity.RUpdatePasswordActivity;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class RUpdatePasswordPresenter extends BasePresenter {
    private final RUpdatePasswordActivity mView;
    private final UserModel userModel;
    private final SystemModel systemModel;
    /**
     * Becomes null after timerCancel. startTimer and timerCancel both check for null, so from then
     * on neither does anything.
     */
    private Timer mTimer;

    public RUpdatePasswordPresenter(RUpdatePasswordActivity mView) {
        this.mView = mView;
        userModel = new UserModel();
        systemModel = new SystemModel();
        // 60 seconds with a 1 second tick: 60 * 1000 = 60000 ms in total.
        int seconds = 60;
        mTimer = new Timer(seconds * 1000, 1000);
    }

    public void getCode() {
        mView.showDialog();
        Map<String, String> map = new HashMap<>();
        // The phone comes from the stored user, not from screen input, so the code goes to the
        // account's own number.
        map.put("phone", UserUtils.getInstance().getTelephone());
        map.put("type", "0");
        systemModel.sendPhoneCode(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Object> baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // The countdown starts only on SUCCESS, so a rejected request leaves the send
                // button state to the view and shows the server message.
                if (baseData.getCode() == RequestCode.SUCCESS) {
                    mView.onVerifyCodeSendSuccess();
                    // 开始计时
                    startTimer();
                } else {
                    mView.showToast(baseData.getMessage());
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

    private void startTimer() {
        if (mTimer != null) {
            mTimer.start();
        }
    }

    public void timerCancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Forwards countdown events to the view. onTick divides with integer division to whole
     * seconds, so 59400 ms left is shown as 59.
     */
    private class Timer extends CountDownTimer {


        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }
    /**
     * Submits the caller's password fields. The dialog closes first, then the code selects
     * success, token invalid or the server message.
     */
    public void updatePassword(Map<String,String> param){
        mView.showDialog();
        userModel.updatePassword(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Object> baseData = gson.fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                switch (baseData.getCode()){
                    case RequestCode.SUCCESS:
                        mView.onUpdatePasswordSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        break;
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
}
