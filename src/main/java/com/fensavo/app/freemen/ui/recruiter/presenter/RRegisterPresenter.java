/*
 * Runs recruiter sign-up. getCode asks SystemModel to send a phone verification code and, on
 * success, starts a 60-second countdown that reports the remaining seconds to the view each
 * second. register sends the form through UserModel and closes the activity on success. The
 * countdown is an inner CountDownTimer created once in the constructor; timerCancel stops it and
 * drops the reference, so later sends no longer start it.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import android.os.CountDownTimer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RLoginInfo;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RRegisterActivity;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;

import java.util.Map;

public class RRegisterPresenter extends BasePresenter {

    private final RRegisterActivity mView;

    private final UserModel userModel;

    private final SystemModel systemModel;

    /**
     * Set to null by timerCancel and never recreated, so after a cancel no countdown can run again
     * for this presenter.
     */
    private Timer mTimer;

    /**
     * Used by register. On SUCCESS it toasts and finishes the activity; any other code toasts the
     * server message and leaves the form open.
     */
    private StringCallback loginCallback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {

            mView.dismiss();

            BaseData<RLoginInfo> data = new Gson().fromJson(response.body(),
                    new TypeToken<BaseData<RLoginInfo>>() {
                    }.getType());

            if (data.getCode() == RequestCode.SUCCESS) {

                mView.showToast(R.string.register_success_tip);

                mView.finish();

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

    public RRegisterPresenter(RRegisterActivity view) {

        mView = view;

        userModel = new UserModel();

        systemModel = new SystemModel();

        // Runs 60 * 1000 ms in total, ticking in 1000 ms steps.
        mTimer = new Timer(60 * 1000, 1000);

    }

    public void getCode(Map<String, String> param) {

        mView.showDialog();

        systemModel.sendPhoneCode(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                mView.dismiss();

                BaseData data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());

                // The countdown starts only after the server accepts the send. On any other code
                // the server message is toasted and no timer starts.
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
     * The null check matters because timerCancel clears mTimer; a reply that arrives after a
     * cancel then skips the countdown.
     */
    private void startTimer() {

        if (mTimer != null) {
            mTimer.start();
        }

    }

    /**
     * Cancels a running countdown before dropping it, so no further onTick or onFinish calls reach
     * the view.
     */
    public void timerCancel() {

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

    }

    public void register(Map<String, String> param) {

        mView.showDialog();

        userModel.register(param, loginCallback);

    }

    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {

            // Integer division turns the milliseconds left into whole seconds; for example, 59400
            // ms gives 59.
            mView.onTimerTick(l / 1000);

        }

        @Override
        public void onFinish() {

            mView.onTimerFinish();

        }

    }

}
