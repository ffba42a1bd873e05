/*
 * Runs the change-password flow: it sends a verification code to the signed-in user's telephone,
 * counts down before a resend, and submits the new password. The countdown is a CountDownTimer
 * created once in the constructor. It starts only after the server confirms the code was sent, and
 * its ticks and finish are forwarded to the view. timerCancel stops the timer and drops the
 * reference for good, after which startTimer does nothing. Both requests show a dialog that every
 * callback dismisses first.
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
import com.fensavo.app.freemen.ui.jobseeker.activity.JUpdatePasswordActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.UserModel;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class JUpdatePasswordPresenter extends BasePresenter {

    private final JUpdatePasswordActivity mView;
    private final UserModel userModel;
    /**
     * Not final because timerCancel sets it to null; once it is null the countdown can no longer
     * run.
     */
    private Timer mTimer;

    public JUpdatePasswordPresenter(JUpdatePasswordActivity view) {
        mView = view;
        userModel = new UserModel();
        // Runs 60 seconds in total, with a tick each second.
        mTimer = new Timer(60 * 1000, 1000);
    }

    public void getCode() {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        // The phone number comes from the stored user, not from screen input, so the code goes to
        // the current account number.
        params.put("phone", UserUtils.getInstance().getTelephone());
        params.put("type", "0");
        userModel.getCode(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (data.getCode() == RequestCode.SUCCESS) {
                    mView.onVerifyCodeSendSuccess();
                    // The countdown starts only on SUCCESS, so after a failed send the user can
                    // ask again at once.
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
     * An inner class so its callbacks can reach the enclosing presenter's mView.
     */
    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 59500 ms left reports 59 seconds.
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
     * Stops any running countdown and clears the field; a later getCode still sends a code but
     * shows no countdown.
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
    public void updatePassword(Map<String, String> params) {
        mView.showDialog();
        userModel.updatePassword(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                int resultCode = data.getCode();
                // SUCCESS goes to the view's success handler, the token codes to onTokenInvalid,
                // and any other code to a toast of the server message.
                switch (resultCode) {
                    case RequestCode.SUCCESS:
                        mView.onUpdatePasswordSuccess();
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
