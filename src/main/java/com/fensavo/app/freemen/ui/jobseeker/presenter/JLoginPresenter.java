/*
 * Drives the login screen: verification code requests, three login routes, and a 60-second resend
 * countdown. Password, code and WeChat login all share loginCallback. On success it stores token,
 * id and phone in UserUtils, then logs in to the Hyphenate chat client. After that it checks four
 * profile fields, and finally queries job objectives to choose the last view callback. The loading
 * dialog opened by a login call stays up across this chain and is dismissed only by the branch
 * that ends it. timerCancel stops the countdown and nulls it, so any later startTimer call does
 * nothing.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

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
import com.fensavo.app.freemen.ui.jobseeker.activity.JLoginActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;
import com.fensavo.app.freemen.ui.jobseeker.model.UserModel;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.wxapi.WechatUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录Presenter
 */
public class JLoginPresenter extends BasePresenter {
    private final JLoginActivity mView;
    private final UserModel userModel;
    private final JobModel jobModel;
    /**
     * Not final because timerCancel sets it to null. startTimer checks for null before using it.
     */
    private Timer mTimer;

    public JLoginPresenter(JLoginActivity mView) {
        this.mView = mView;
        userModel = new UserModel();
        jobModel = new JobModel();
        // A 60 000 ms countdown that ticks every 1 000 ms, giving about sixty onTick calls before
        // onFinish.
        mTimer = new Timer(60000, 1000);
    }

    public void awakenWechat() {
        if (WechatUtils.isWeiXinAppInstall()) {
            mView.showToast(R.string.wechat_install_tip);
        } else {
            //获取授权
            SendAuth.Req req = new SendAuth.Req();
            // Asks WeChat for user-info authorization; the state field is a fixed "1".
            req.scope = "snsapi_userinfo";
            req.state = "1";         //自定义信息
            WechatUtils.getWechatApi().sendReq(req);
        }
    }

    /**
     * 获取登录验证码
     */
    public void getCode(Map<String, String> param) {
        mView.showDialog();
        userModel.getCode(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData bean = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());

                if (bean.getCode() == RequestCode.SUCCESS) {
                    mView.onVerifyCodeSendSuccess();
                    // The countdown starts only after the server confirms a code was sent, so a
                    // failed request does not start the resend timer.
                    startTimer();
                } else {
                    mView.showToast(bean.getMessage());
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

    public void passwordLogin(Map<String, String> param) {
        mView.showDialog();

        // Every login route shares loginCallback, so a change there affects password, verification
        // code and WeChat login alike.
        userModel.passwordLogin(param, loginCallback);
    }

    public void verifyCodeLogin(Map<String, String> param) {
        mView.showDialog();
        userModel.verifyCodeLogin(param, loginCallback);
    }

    public void wechatLogin(String code) {
        mView.showDialog();

        Map<String, String> param = new HashMap<>();
        param.put("code", code);
        // Sends the JPush registration id with the WeChat code; the activity serves as the Context
        // for the lookup.
        param.put("registrationId", JPushInterface.getRegistrationID(mView));
        userModel.wechatLogin(param, loginCallback);
    }

    /**
     * Declared as a field so the three login methods reuse one handler. Field initializers run
     * before the constructor body, so it exists before any login call.
     */
    private final StringCallback loginCallback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            BaseData<JLoginInfo> bean = new Gson().fromJson(response.body(),
                    new TypeToken<BaseData<JLoginInfo>>() {
                    }.getType());

            switch (bean.getCode()) {
                // 登录成功
                case RequestCode.SUCCESS:
                    // The SUCCESS branch does not dismiss the dialog: it stays visible while the
                    // chat login and objective query run. The id is stored before emchatLogin
                    // because that method reads it back from UserUtils.
                    UserUtils.getInstance().setToken(bean.getData().getToken());
                    UserUtils.getInstance().setUserId(bean.getData().getId());
                    UserUtils.getInstance().setTelephone(bean.getData().getPhone());

                    emchatLogin(bean.getData());
                    break;
                // 需要绑定手机号
                case RequestCode.WECHAT_LOGIN_UNBIND_PHONE:
                    mView.dismiss();
                    // The partial login data is passed to the view for the bind-phone flow, and
                    // nothing is stored in UserUtils on this path.
                    mView.onUnbindPhoneCallback(bean.getData());
                    break;
                default:
                    mView.dismiss();
                    mView.showToast(bean.getMessage());
                    break;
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
     * 环信聊天室登录
     */
    private void emchatLogin(final JLoginInfo loginInfo) {

        // Builds the chat account name from the stored user id; for example, user id 42 gives
        // "free_user_42".
        String hx_user_id = "free_user_" + UserUtils.getInstance().getUserId();
        EMClient.getInstance().login(hx_user_id, "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                // Hops to the activity's UI thread before touching the view, since this SDK
                // callback is not run through the activity.
                mView.runOnUiThread(() -> onEmChatLoginSuccess(loginInfo));
            }

            @Override
            public void onError(final int code, String error) {
                mView.runOnUiThread(() -> {
                    // An error code of 200 is handled exactly like a successful login; any other
                    // code ends the chain with a toast.
                    if (code == 200) {
                        onEmChatLoginSuccess(loginInfo);
                    } else {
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

    private void onEmChatLoginSuccess(JLoginInfo loginInfo) {
        //加载群/会话
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();

        // TextUtils.isEmpty treats null and "" alike. If any one of avatar, name, email or
        // birthday is missing, the view must complete basic info, and none of these fields is
        // saved.
        if (TextUtils.isEmpty(loginInfo.getAvatar()) || TextUtils.isEmpty(loginInfo.getDisplayName())
                || TextUtils.isEmpty(loginInfo.getEmail()) || TextUtils.isEmpty(loginInfo.getBirthday())) {
            mView.dismiss();
            mView.onNeedCompleteBasicInfo(loginInfo);
        } else {
            UserUtils.getInstance().setAvatar(loginInfo.getAvatar());     //头像
            UserUtils.getInstance().setIdStatus(loginInfo.getIdStatus());  //实名认证状态
            UserUtils.getInstance().setGender(loginInfo.getSex());      //性别
            UserUtils.getInstance().setNickname(loginInfo.getDisplayName());
            // The dialog stays open here because selectUserJobWant's callbacks are the ones that
            // dismiss it.
            selectUserJobWant();
        }
    }

    /**
     * 查询用户是否设置求职意向
     */
    private void selectUserJobWant() {
        jobModel.selectJobWant(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<JJobWant>> bean = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<JJobWant>>>() {
                        }.getType());
                // A token problem only shows a toast here rather than calling onTokenInvalid, so
                // the user stays on the login screen.
                if (bean.getCode() == RequestCode.TOKEN_EMPTY || bean.getCode() == RequestCode.TOKEN_EXPIRED) {
                    mView.showToast(R.string.token_expired_tip);
                } else {
                    // A null list and an empty list both mean no objective is set; only a
                    // non-empty list marks the user type and completes login.
                    if (bean.getData() == null || bean.getData().size() <= 0) {
                        mView.onJobWantNotSetCallback();
                    } else {
                        UserUtils.getInstance().setUserType(UserType.USER.value());
                        mView.onLoginSuccess();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // A network failure is treated the same as having no objective, so the view still
                // moves on, toward setting one.
                mView.onJobWantNotSetCallback();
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

    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division turns milliseconds into whole seconds; for example, 59 999 ms
            // becomes 59.
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }
}
