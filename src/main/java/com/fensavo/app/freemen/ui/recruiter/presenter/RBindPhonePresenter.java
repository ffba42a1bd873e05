/*
 * Drives phone binding for a recruiter: it requests an SMS code and runs a 60-second countdown,
 * binds the phone, logs in to the Hyphenate chat client and picks the recruiter's next screen.
 * bindPhone, emchatLogin, onEmChatLoginSuccess and selectJobList form one chain, each step
 * starting the next on success. The progress dialog opened by bindPhone stays up until the chain
 * ends in a navigation call, a toast or a token error. The token, user id and phone that bindPhone
 * stores in UserUtils are read back by emchatLogin, so that order must hold.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import android.os.CountDownTimer;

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
import com.fensavo.app.freemen.ui.recruiter.activity.RBindPhoneActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RBindPhonePresenter extends BasePresenter {

    private final SystemModel systemModel;

    private final UserModel userModel;

    private final JobModel jobModel;

    private final RBindPhoneActivity mView;

    /**
     * Not final because timerCancel sets it to null. Once that has happened, startTimer starts
     * nothing.
     */
    private Timer mTimer;

    public RBindPhonePresenter(RBindPhoneActivity mView) {
        this.mView = mView;
        systemModel = new SystemModel();
        userModel = new UserModel();
        jobModel = new JobModel();
        // Counts down 60000 ms in 1000 ms steps, giving the view about one tick per second for a
        // minute.
        mTimer = new Timer(60000, 1000);
    }

    /**
     * Requests a verification code with params passed through as given. Only a SUCCESS code
     * notifies the view and starts the countdown; any other code, token codes included, just shows
     * the server message.
     */
    public void getCode(Map<String, String> params) {
        mView.showDialog();
        systemModel.sendPhoneCode(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData object = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());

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

    private void startTimer() {
        if (mTimer != null) {
            mTimer.start();
        }
    }

    /**
     * Cancels any running countdown and drops the timer. A second call does nothing because of the
     * null check.
     */
    public void timerCancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * An inner class, so its callbacks reach the presenter's mView directly.
     */
    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Passes whole seconds left, rounded down by integer division: 45900 ms gives 45.
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }

    /**
     * Binds the phone using the fields in map. On SUCCESS it stores token, user id and phone
     * before the chat login, which builds its user name from the stored id. The dialog is left
     * open on success because the chain goes on.
     */
    public void bindPhone(Map<String, String> map) {
        mView.showDialog();
        userModel.bindPhoneLogin(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();

                BaseData<RLoginInfo> bean = gson.fromJson(response.body(), new TypeToken<BaseData<RLoginInfo>>() {
                }.getType());

                if (bean.getCode() == RequestCode.SUCCESS) {
                    UserUtils.getInstance().setToken(bean.getData().getToken());
                    UserUtils.getInstance().setUserId(bean.getData().getId());
                    UserUtils.getInstance().setTelephone(bean.getData().getPhone());
                    emchatLogin();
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

    private void emchatLogin() {
        // The chat user name is the fixed prefix plus the stored user id, so user id 42 logs in as
        // free_company_42.
        EMClient.getInstance().login("free_company_" + UserUtils.getInstance().getUserId(), "<chat-password>", new EMCallBack() {
            @Override
            public void onSuccess() {
                // Switches to the UI thread before touching the view or starting the next request.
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
     * Loads groups and conversations into the chat client, then fetches company info to choose the
     * next screen. With authentication present, isPayPass 1, a short name for which
     * StringUtils.isNoChars is false and a non-null company size, it goes on to selectJobList. The
     * same case with a blank name or null size opens basic info. With authentication present but
     * isPayPass not 1, an admin (isAdmin 1) gets onCompanyHadSubmitPayInfo and others get
     * onCompanyUnderVerify. With no authentication it opens the HR info screen.
     */
    private void onEmChatLoginSuccess() {
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        userModel.selectCompanyInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();

                BaseData<RCompanyInfoData> bean = gson.fromJson(response.body(), new TypeToken<BaseData<RCompanyInfoData>>() {
                }.getType());

                if (bean.getCode() == RequestCode.SUCCESS) {
                    if (bean.getData().getCompanyAuthentication() != null) {
                        if (bean.getData().getCompanyAuthentication().getIsPayPass() == 1) {
                            if (!StringUtils.isNoChars(bean.getData().getCompany().getShortName()) && bean.getData().getCompany().getCompanySize() != null) {
                                selectJobList();
                            } else {
                                mView.dismiss();
                                mView.goCompanyBasicInfo();
                            }
                        } else {
                            mView.dismiss();
                            if (bean.getData().getCompanyUser().getIsAdmin() == 1) {
                                mView.onCompanyHadSubmitPayInfo();
                            } else {
                                mView.onCompanyUnderVerify();
                            }
                        }
                    } else {
                        mView.dismiss();
                        if (bean.getData().getCompanyAuthentication() == null) {
                            mView.goHRInfo();
                        } else {
                            if (bean.getData().getCompanyUser().getIsAdmin() == 1) {
                                mView.goHRInfo();
                            } else {
                                mView.onCompanyUnderVerify();
                            }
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
     * Looks up the company's jobs with status 1. A non-empty list marks the user type as COMPANY
     * and completes login; this is the only step in the chain that sets the user type. A null or
     * empty list sends the recruiter to the basic-info screen instead.
     */
    private void selectJobList() {
        Map<String, String> params = new HashMap<>();
        params.put("status", "1");
        jobModel.selectJobList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // As the last step of the login chain, this dismisses the dialog for every outcome
                // before branching.
                mView.dismiss();
                Gson gson = new Gson();

                BaseData<List<RJob>> bean = gson.fromJson(response.body(), new TypeToken<BaseData<List<RJob>>>() {
                }.getType());

                switch (bean.getCode()) {
                    case RequestCode.SUCCESS:
                        if (bean.getData() != null && bean.getData().size() > 0) {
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

}
