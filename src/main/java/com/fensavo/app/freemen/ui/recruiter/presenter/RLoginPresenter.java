/*
 * Drives the recruiter login screen: sending the phone verification code with a 60-second resend
 * countdown, starting WeChat authorization, and the three login requests. The e-mail, phone and
 * WeChat logins share one StringCallback, loginCallback, whose success path stores the session in
 * UserUtils and then runs emchatLogin, onEmChatLoginSuccess and selectJobList in turn, each
 * started from the previous one's callback. The loading dialog opened by a login call stays up
 * across that chain and is closed by whichever step ends it. The user type is stored as COMPANY
 * only when the job list holds at least one job.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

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
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RLoginInfo;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.constant.UserType;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RLoginActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.wxapi.WechatUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Recruiter login by e-mail and password, phone and code, or WeChat. Every way ends in the same
 * chain as the phone binding: store the token, id and phone → chat login → company info → job
 * list, and the company info decides the screen that follows.
 */
public class RLoginPresenter extends BasePresenter {

    /**
     * Sends the phone verification code.
     */
    private final SystemModel systemModel;

    private final UserModel userModel;

    /**
     * Used only for the job list request that ends the login chain.
     */
    private final JobModel jobModel;

    private final RLoginActivity mView;

    /**
     * Countdown for resending the code; timerCancel sets it to null, after which startTimer does
     * nothing.
     */
    private Timer mTimer;

    public RLoginPresenter(RLoginActivity mView) {
        this.mView = mView;
        systemModel = new SystemModel();
        userModel = new UserModel();
        jobModel = new JobModel();
        // 60000 ms in 1000 ms steps: a 60-second countdown that reports once a second.
        mTimer = new Timer(60000, 1000);
    }

    /**
     * 唤起微信授权
     * The answer comes back through WXEntryActivity as an EventWechatRespResult.
     */
    public void awakenWechat() {
        if (WechatUtils.isWeiXinAppInstall()) {
            mView.showToast(R.string.wechat_install_tip);
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo is the WeChat scope that allows reading the user's basic profile.
            req.scope = "snsapi_userinfo";
            req.state = "1";
            WechatUtils.getWechatApi().sendReq(req);
        }
    }

    /**
     * 获取登录验证码
     */
    public void getCode(Map<String, String> params) {
        mView.showDialog();
        systemModel.sendPhoneCode(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData object = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // The countdown starts only once the server accepts the send; any other code just
                // shows the server's message.
                if (object.getCode() == RequestCode.SUCCESS) {
                    mView.onVerifyCodeSendSuccess();
                    startTimer();
                } else {
                    mView.showToast(object.getMessage());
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

    public void emailLogin(Map<String, String> params) {
        mView.showDialog();
        // The dialog opened here is not closed by the request itself; loginCallback or a later
        // step of the chain closes it.
        userModel.emailLogin(params, loginCallback);
    }

    public void phoneLogin(Map<String, String> params) {
        mView.showDialog();
        userModel.phoneLogin(params, loginCallback);
    }

    public void wechatLogin(String code) {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        // The JPush registration id of this device is sent along with the WeChat code.
        params.put("registrationId", JPushInterface.getRegistrationID(mView));
        userModel.wechatLogin(params, loginCallback);
    }

    private final StringCallback loginCallback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            BaseData<RLoginInfo> bean = new Gson().fromJson(response.body(), new TypeToken<BaseData<RLoginInfo>>() {
            }.getType());

            switch (bean.getCode()) {
                // 登录成功
                case RequestCode.SUCCESS:
                    // emchatLogin reads back the id stored here to build the chat user name, so
                    // these writes must come before that call.
                    UserUtils.getInstance().setToken(bean.getData().getToken());
                    UserUtils.getInstance().setUserId(bean.getData().getId());
                    UserUtils.getInstance().setTelephone(bean.getData().getPhone());
                    // The dialog is left open: the chain goes on and its last step closes it.
                    emchatLogin();
                    break;
                // 微信登录未绑定手机号
                case RequestCode.WECHAT_LOGIN_UNBIND_PHONE:
                    mView.dismiss();
                    // The WeChat account has no phone yet; the login info goes to the view for the
                    // binding, and nothing is stored in UserUtils.
                    mView.onUnbindPhoneCallback(bean.getData());
                    break;
                // 用户未注册
                case RequestCode.USER_NOT_REGISTER:
                    mView.dismiss();
                    mView.showToast(bean.getMessage());
                    mView.onUserNotRegisterCallback();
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

    private void emchatLogin() {
        // The chat account name is the stored user id with the free_company_ prefix, e.g. id 42
        // gives free_company_42.
        EMClient.getInstance().login("free_company_" + UserUtils.getInstance().getUserId(), "<chat-password>", new EMCallBack() {
            @Override
            public void onSuccess() {
                // The chat SDK's callbacks are moved onto the UI thread, since both outcomes touch
                // the view.
                mView.runOnUiThread(() -> onEmChatLoginSuccess());
            }

            @Override
            public void onError(int code, String error) {
                mView.runOnUiThread(() -> {
                    // 200: the user is already logged in
                    if (code == 200) {
                        onEmChatLoginSuccess();
                    } else {
                        mView.dismiss();
                        // Any other chat error stops the chain here; the token, id and phone
                        // already stored in UserUtils stay written.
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
     * Routes by the company info: no verification yet → HR info (when the HR user has no name
     * yet) or company verification; payment check not passed → payment screen (admin) or the
     * "under verify" dialog; basic info incomplete → basic info; then the job list.
     */
    private void onEmChatLoginSuccess() {
        // Loads the chat SDK's stored groups and conversations into memory after each successful
        // chat login.
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        userModel.selectCompanyInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<RCompanyInfoData> bean = new Gson().fromJson(response.body(), new TypeToken<BaseData<RCompanyInfoData>>() {
                }.getType());

                if (bean.getCode() == RequestCode.SUCCESS) {
                    RCompanyInfoData data = bean.getData();
                    if (data.getCompanyAuthentication() != null) {
                        if (data.getCompanyAuthentication().getIsPayPass() == 1) {
                            // Basic info counts as complete when StringUtils.isNoChars is false
                            // for the short name and a company size is set; otherwise the user is
                            // sent to fill it in.
                            if (!StringUtils.isNoChars(data.getCompany().getShortName()) && data.getCompany().getCompanySize() != null) {
                                selectJobList();
                            } else {
                                mView.dismiss();
                                mView.goCompanyBasicInfo();
                            }
                        } else {
                            mView.dismiss();
                            // isAdmin equal to 1 marks the company's admin user.
                            if (data.getCompanyUser().getIsAdmin() == 1) {
                                mView.onCompanyHadSubmitPayInfo();
                            } else {
                                mView.onCompanyUnderVerify();
                            }
                        }
                    } else {
                        mView.dismiss();
                        // A company user with an empty display name has not filled in the HR info
                        // yet, so that screen comes before the company verification.
                        if (TextUtils.isEmpty(data.getCompanyUser().getDisplayName())) {
                            mView.goHRInfo(data);
                        } else {
                            mView.goCompanyVerify(data);
                        }
                    }
                } else {
                    mView.dismiss();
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

    /**
     * Only jobs with status "1" are requested. A company with at least one completes the login.
     */
    private void selectJobList() {
        Map<String, String> params = new HashMap<>();
        params.put("status", "1");
        jobModel.selectJobList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closed before parsing, so every outcome of this last step ends with the dialog
                // gone.
                mView.dismiss();
                BaseData<List<RJob>> bean = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<RJob>>>() {
                }.getType());

                switch (bean.getCode()) {
                    case RequestCode.SUCCESS:
                        // A null or empty list sends the company to basic info instead of
                        // finishing the login.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            // Storing the user type as COMPANY is the last write of the login,
                            // done just before onLoginSuccess.
                            UserUtils.getInstance().setUserType(UserType.COMPANY.value());
                            mView.onLoginSuccess();
                        } else {
                            mView.goCompanyBasicInfo();
                        }
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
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
        });
    }

    private void startTimer() {
        if (mTimer != null) {
            mTimer.start();
        }
    }

    /**
     * Stops the countdown and drops the timer so it no longer calls the view; no new countdown can
     * start on this presenter afterwards.
     */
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
            // Whole seconds left, rounded down by integer division: 59500 ms gives 59.
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }
}
