/*
 * Runs the change-telephone flow: it requests a verification code with caller-built params, counts
 * down before a resend, and submits the new number. A single 60-second CountDownTimer made in the
 * constructor starts only once the code request returns SUCCESS. It forwards the whole seconds
 * left, and the finish, to the view. timerCancel stops the timer and nulls the field, after which
 * startTimer does nothing. Each request shows a progress dialog that both callbacks dismiss first.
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
import com.fensavo.app.freemen.ui.jobseeker.activity.JUpdateTelephoneActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.UserModel;

import java.util.Map;

public class JUpdateTelephonePresenter extends BasePresenter {

    private final JUpdateTelephoneActivity mView;
    private final UserModel userModel;
    /**
     * Not final because timerCancel sets it to null, which turns startTimer into a no-op.
     */
    private Timer mTimer;

    public JUpdateTelephonePresenter(JUpdateTelephoneActivity view) {
        mView = view;
        userModel = new UserModel();
        // 60000 ms in 1000 ms steps.
        mTimer = new Timer(60 * 1000, 1000);
    }

    /**
     * The caller supplies every parameter, so the code goes to whatever number the view put in
     * params.
     */
    public void getCode(Map<String, String> params) {
        mView.showDialog();
        userModel.getCode(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // Only SUCCESS starts the countdown; token codes here are shown as the server's
                // message rather than routed to onTokenInvalid.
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

    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds by integer division, e.g. 45999 ms left reports 45.
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }

    /**
     * Guarded because timerCancel may already have cleared mTimer.
     */
    private void startTimer() {
        if (mTimer != null) {
            mTimer.start();
        }
    }

    /**
     * Cancels and drops the timer; getCode after this still sends a code, but no countdown runs.
     */
    public void timerCancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * params is built by the caller and sent unchanged.
     */
    public void updateTelephone(Map<String, String> params) {
        mView.showDialog();
        userModel.updateTelephone(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                int resultCode = data.getCode();
                // SUCCESS reports the change to the view, the token codes go to onTokenInvalid,
                // and any other code shows the server's message.
                switch (resultCode) {
                    case RequestCode.SUCCESS:
                        mView.onUpdateTelephoneSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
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
