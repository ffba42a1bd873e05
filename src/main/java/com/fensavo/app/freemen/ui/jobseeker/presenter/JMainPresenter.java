package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JResume;
import com.fensavo.app.freemen.bean.JUserStatistics;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JMainActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.MessageModel;
import com.fensavo.app.freemen.ui.jobseeker.model.ResumeModel;
import com.fensavo.app.freemen.ui.jobseeker.model.UserModel;
import com.fensavo.app.freemen.utils.UserUtils;

/**
 * Presenter for the job-seeker main screen: the unread count of the message tab (system notices
 * plus chat messages), the pop-up counters behind the home badges and the app icon badge, and the
 * stored resume that UserUtils.isResumeFinish reads before a job can be applied for.
 */
public class JMainPresenter extends BasePresenter {
    private final JMainActivity mView;
    private final MessageModel messageModel;
    private final UserModel userModel;
    private final ResumeModel resumeModel;

    public JMainPresenter(JMainActivity view) {
        mView = view;
        messageModel = new MessageModel();
        userModel = new UserModel();
        resumeModel = new ResumeModel();
    }

    /**
     * 查询未读消息数
     * goPushData is handed back unchanged with the count.
     */
    public void selectUnreadSystemNoticeCount(final boolean goPushData) {
        messageModel.selectUnreadSystemNoticeCount(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<Integer> result = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<Integer>>() {}.getType());
                if (result.getCode() == RequestCode.TOKEN_EMPTY || result.getCode() == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    int count = result.getData() == null ? 0 : result.getData();
                    mView.onGetUnreadCountSuccess(goPushData, count + EMClient.getInstance().chatManager().getUnreadMessageCount());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Without the notice count the tab still shows the unread chat messages.
                mView.onGetUnreadCountSuccess(goPushData, EMClient.getInstance().chatManager().getUnreadMessageCount());
            }
        });
    }

    /**
     * 获取弹窗通知
     */
    public void selectPushData() {
        userModel.selectPushData(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<JUserStatistics> result = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<JUserStatistics>>() {}.getType());
                if (result.getCode() == RequestCode.TOKEN_EMPTY || result.getCode() == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetUserStatisticsSuccess(result.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetUserStatisticsSuccess(null);
            }
        });
    }

    /**
     * Keeps the stored resume current. No dialog and no toast: only UserUtils is written.
     */
    public void selectResume() {
        resumeModel.selectResume(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<JResume> result = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<JResume>>() {}.getType());
                if (result.getCode() == RequestCode.SUCCESS) {
                    UserUtils.getInstance().setResume(result.getData());
                }
            }
        });
    }
}
