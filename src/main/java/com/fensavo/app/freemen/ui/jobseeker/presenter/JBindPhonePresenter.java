/*
 * Binds a phone number to the account and then signs the user into the chat server. getCode sends
 * the verification code request and, once the server accepts it, starts a 60-second countdown that
 * reports to the view each second. bindPhone chains up to three steps: the bind request stores the
 * token, id and phone in UserUtils, emchatLogin signs in to the chat server, and selectUserJobWant
 * fetches job wants to choose between the main screen and job-want setup. The loading dialog
 * opened in bindPhone stays up across the chain and is closed by whichever step ends it.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.JLoginInfo;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.constant.UserType;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JBindPhoneActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;
import com.fensavo.app.freemen.ui.jobseeker.model.UserModel;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.List;
import java.util.Map;

public class JBindPhonePresenter extends BasePresenter {

    private final JBindPhoneActivity mView;
    private final UserModel userModel;
    private final JobModel jobModel;
    /**
     * Not final because timerCancel sets it to null; after that, startTimer does nothing for the
     * rest of this presenter's life.
     */
    private Timer mTimer;

    public JBindPhonePresenter(JBindPhoneActivity mView){
        this.mView = mView;
        userModel = new UserModel();
        jobModel = new JobModel();
        // Runs for 60000 ms in total and ticks every 1000 ms, so the view gets roughly one
        // onTimerTick per second before onTimerFinish.
        mTimer = new Timer(60000, 1000);
    }

    /**
     * The map goes to userModel unchanged. On success the dialog is deliberately left open,
     * because emchatLogin and selectUserJobWant carry on the same flow and dismiss it themselves.
     */
    public void bindPhone(Map<String, String> map){
        mView.showDialog();

        userModel.bindPhone(map, new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<JLoginInfo> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<JLoginInfo>>(){}.getType());
                // The token, id and phone are stored before the chat login on purpose, because
                // emchatLogin builds its chat user name from the stored user id; reversing the
                // order would log in with the previous id.
                if (data.getCode() == RequestCode.SUCCESS){
                    UserUtils.getInstance().setToken(data.getData().getToken());
                    UserUtils.getInstance().setUserId(data.getData().getId());
                    UserUtils.getInstance().setTelephone(data.getData().getPhone());

                    emchatLogin(data.getData());
                }else{
                    mView.dismiss();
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
     * 环信登陆
     */
    private void emchatLogin(JLoginInfo loginInfo){

        // 登录到环信服务器
        EMClient.getInstance().login("free_user_" + UserUtils.getInstance().getUserId(), "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                // The chat SDK callback may arrive off the UI thread, so both the data loading and
                // the view calls are posted to it.
                mView.runOnUiThread(() -> {
                    // 加载会话和群组数据
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();

                    // 判断基本信息有没有完善
                    if (!TextUtils.isEmpty(loginInfo.getAvatar()) && !TextUtils.isEmpty(loginInfo.getDisplayName())
                            && !TextUtils.isEmpty(loginInfo.getEmail()) && !TextUtils.isEmpty(loginInfo.getBirthday())){
                        // Only when avatar, display name, email and birthday are all non-empty
                        // does the flow go on; if any one is empty the chain stops here and
                        // loginInfo is handed to the view for completion.
                        selectUserJobWant();
                    }else{
                        mView.dismiss();
                        mView.onNeedCompleteBasicInfo(loginInfo);
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                mView.runOnUiThread(() -> {
                    // 200：用户已登录
                    if (code == 200) {
                        // This branch runs the same steps as a fresh login, so an existing chat
                        // session does not block the bind flow.
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();

                        // 判断基本信息有没有完善
                        if (!TextUtils.isEmpty(loginInfo.getAvatar()) && !TextUtils.isEmpty(loginInfo.getDisplayName())
                                && !TextUtils.isEmpty(loginInfo.getEmail()) && !TextUtils.isEmpty(loginInfo.getBirthday())){
                            selectUserJobWant();
                        }else{
                            mView.dismiss();
                            mView.onNeedCompleteBasicInfo(loginInfo);
                        }
                    } else {
                        // Any other chat error ends the chain with a toast, but the token and ids
                        // saved by bindPhone stay stored.
                        mView.dismiss();
                        mView.showToast(R.string.chat_room_login_failed);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * This is the last step of bindPhone. A token empty or expired reply only shows a toast. A
     * non-empty list marks the user as UserType.USER and reports login success, while a null or
     * empty list routes to job-want setup.
     */
    private void selectUserJobWant(){
        jobModel.selectJobWant(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<JJobWant>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<JJobWant>>>(){}.getType());
                if (data.getCode() == RequestCode.TOKEN_EMPTY || data.getCode() == RequestCode.TOKEN_EXPIRED){
                    mView.showToast(R.string.token_expired_tip);
                }else{
                    if (data.getData() != null && data.getData().size() > 0){
                        // 跳转主页
                        UserUtils.getInstance().setUserType(UserType.USER.value());
                        mView.onLoginSuccess();
                    }else{
                        // 未设置求职意向
                        mView.onJobWantNotSetCallback();
                    }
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
     * The countdown starts only after the server confirms the code was sent, so a failed or
     * rejected request leaves the resend control untouched.
     */
    public void getCode(Map<String, String> map){
        mView.showDialog();

        userModel.getCode(map, new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (data.getCode() == RequestCode.SUCCESS){
                    mView.onVerifyCodeSendSuccess();
                    startTimer();
                }else{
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
     * After timerCancel has run, mTimer is null and this does nothing.
     */
    private void startTimer() {
        if (mTimer != null) {
            mTimer.start();
        }
    }

    /**
     * 计时器
     */
    private class Timer extends CountDownTimer {
        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so for example 59500 ms left is shown as 59
            // seconds.
            mView.onTimerTick(millisUntilFinished / 1000);
        }
        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }

    /**
     * Stops the countdown so no further onTick or onFinish calls reach the view, then drops the
     * timer so that later successful getCode calls start none.
     */
    public void timerCancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
