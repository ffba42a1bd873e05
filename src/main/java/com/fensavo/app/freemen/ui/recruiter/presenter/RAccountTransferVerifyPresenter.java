/*
 * Drives the account-transfer verification screen: SMS codes for two phones, a countdown for each,
 * and the final transfer request. sendChildCode and sendMainCode post the phone with a fixed type
 * through SystemModel, and on success notify the view and start that phone's own 60-second timer.
 * Each timer reports whole seconds left once a second and signals the view when it ends.
 * timerCancel stops both timers and drops them, after which no countdown can start again.
 * accountTransfer sends the caller's map through AccountModel and reports success, a token
 * problem, or the server message.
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
import com.fensavo.app.freemen.ui.recruiter.activity.RAccountTransferVerifyActivity;
import com.fensavo.app.freemen.ui.recruiter.model.AccountModel;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.HashMap;
import java.util.Map;

public class RAccountTransferVerifyPresenter extends BasePresenter {

    private final RAccountTransferVerifyActivity mView;
    private final SystemModel systemModel;
    private final AccountModel accountModel;
    /**
     * The timers are not final because timerCancel sets them to null, and that null is how the
     * start methods know to do nothing.
     */
    private ChildTimer childTimer;
    private MainTimer mainTimer;

    public RAccountTransferVerifyPresenter(RAccountTransferVerifyActivity activity) {
        mView = activity;
        systemModel = new SystemModel();
        accountModel = new AccountModel();
        // Both timers are created up front with a 60000 ms length and a 1000 ms tick, so each
        // countdown runs 60 seconds and updates once a second.
        childTimer = new ChildTimer(60000, 1000);
        mainTimer = new MainTimer(60000, 1000);
    }

    /**
     * The child and main requests differ only in the view callbacks and the timer they start, so
     * the two countdowns run independently.
     */
    public void sendChildCode(String childPhone) {
        mView.showDialog();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("phone", childPhone);
        // Both code requests send the same type value, so the server sees no difference between
        // them apart from the phone number.
        paramMap.put("type", "3");
        systemModel.sendPhoneCode(paramMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                String responseStr = response.body();
                BaseData<Object> baseData = new Gson().fromJson(responseStr, new TypeToken<BaseData>() {
                }.getType());
                int code = baseData.getCode();
                // No token case exists here, so an empty or expired token code falls to the
                // default branch and shows the server message.
                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.onChildVerifyCodeSendSuccess();
                        // The timer starts only after the view is told the code was sent, and only
                        // on a success code, so a failed send leaves the resend control alone.
                        startChildTimer();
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

    public void sendMainCode(String mainPhone) {
        mView.showDialog();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("phone", mainPhone);
        paramMap.put("type", "3");
        systemModel.sendPhoneCode(paramMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                String responseStr = response.body();
                BaseData<Object> baseData = new Gson().fromJson(responseStr, new TypeToken<BaseData>() {
                }.getType());
                int code = baseData.getCode();
                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.onMainVerifyCodeSendSuccess();
                        startMainTimer();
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

    /**
     * A countdown for the child phone's resend control, forwarding each tick and the finish to the
     * view.
     */
    private class ChildTimer extends CountDownTimer {

        public ChildTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 59980 ms left shows as 59 and the last tick
            // before finish can show 0.
            mView.onChildTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mView.onChildTimerFinish();
        }
    }

    private class MainTimer extends CountDownTimer {

        public MainTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mView.onMainTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mView.onMainTimerFinish();
        }
    }

    /**
     * The null check matters after timerCancel: a send that succeeds once the timers are gone
     * simply starts no countdown.
     */
    private void startChildTimer() {
        if (childTimer != null) {
            childTimer.start();
        }
    }

    private void startMainTimer() {
        if (mainTimer != null) {
            mainTimer.start();
        }
    }

    /**
     * Each timer is cancelled before its reference is cleared, so no further tick or finish
     * reaches the view once this returns.
     */
    public void timerCancel() {
        if (childTimer != null) {
            childTimer.cancel();
            // Clearing the field makes a second call to timerCancel do nothing instead of
            // cancelling again.
            childTimer = null;
        }
        if (mainTimer != null) {
            mainTimer.cancel();
            mainTimer = null;
        }
    }

    /**
     * The caller builds the whole parameter map, and it is sent to AccountModel unchanged.
     */
    public void accountTransfer(Map<String, Object> paramMap) {
        mView.showDialog();
        accountModel.accountTransfer(paramMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                String responseStr = response.body();
                BaseData<Object> baseData = new Gson().fromJson(responseStr, new TypeToken<BaseData>() {
                }.getType());
                int code = baseData.getCode();
                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.onAccountTransferSuccess();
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
