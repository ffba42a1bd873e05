/*
 * Serves three requests for the recruiter main screen, each parsed with Gson into BaseData and
 * answered through the activity, with TOKEN_EMPTY and TOKEN_EXPIRED sent to onTokenInvalid. The
 * unread count adds the server's count of unread system notices to the chat SDK's local count of
 * unread messages. Both the count and the statistics request report to the view even when the
 * network fails. The user info request reports nothing to the view on success; it only fills the
 * UserUtils cache.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RCompanyInfo;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RCompanyStatistics;
import com.fensavo.app.freemen.bean.RLoginInfo;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RMainActivity;
import com.fensavo.app.freemen.ui.recruiter.model.CompanyModel;
import com.fensavo.app.freemen.ui.recruiter.model.MessageModel;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;
import com.fensavo.app.freemen.utils.UserUtils;

/**
 * Presenter for the recruiter main screen: the unread count of the message tab (system notices
 * plus chat messages), the statistics behind the badge and circle menu, and the cached profile of
 * the logged-in HR user.
 */
public class RMainPresenter extends BasePresenter {
    private final RMainActivity mView;
    private final MessageModel messageModel;
    private final CompanyModel companyModel;
    private final UserModel userModel;

    /**
     * Builds its own MessageModel, CompanyModel and UserModel, one for each kind of request.
     */
    public RMainPresenter(RMainActivity view) {
        mView = view;
        messageModel = new MessageModel();
        companyModel = new CompanyModel();
        userModel = new UserModel();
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
                    // A null count is read as 0 so the sum below never unboxes null; e.g. 3 unread
                    // notices and 5 unread chat messages give 8.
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
     * 获取推送数据
     */
    public void selectPushData() {
        companyModel.selectPushData(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<RCompanyStatistics> result = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<RCompanyStatistics>>() {}.getType());
                if (result.getCode() == RequestCode.TOKEN_EMPTY || result.getCode() == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    // The view replaces null data with empty statistics.
                    mView.onGetCompanyStatisticsSuccess(result.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error also reaches the view, with null data, the same as a success
                // without data.
                mView.onGetCompanyStatisticsSuccess(null);
            }
        });
    }

    /**
     * 查询登录用户信息
     * Only the cache in UserUtils is written, as RMyFragment writes it: avatar, gender, nickname,
     * admin flag, company id and short name.
     */
    public void selectUserinfo() {
        userModel.selectCompanyInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The same company info request as the login chain, read here only to fill the
                // cache.
                BaseData<RCompanyInfoData> result = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<RCompanyInfoData>>() {}.getType());
                switch (result.getCode()) {
                    case RequestCode.SUCCESS:
                        // The user part and the company part are checked separately, so a response
                        // with only one of them still updates that half of the cache.
                        if (result.getData() != null) {
                            RLoginInfo loginInfo = result.getData().getCompanyUser();
                            if (loginInfo != null) {
                                UserUtils.getInstance().setAvatar(loginInfo.getAvatar());
                                UserUtils.getInstance().setGender(loginInfo.getSex());
                                UserUtils.getInstance().setNickname(loginInfo.getDisplayName());
                                UserUtils.getInstance().setAdmin(loginInfo.getIsAdmin());
                            }
                            RCompanyInfo company = result.getData().getCompany();
                            if (company != null) {
                                UserUtils.getInstance().setCompanyId(company.getId());
                                UserUtils.getInstance().setCompanyName(company.getShortName());
                            }
                        }
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    // Any other code shows the server's message; the cache keeps its previous
                    // values.
                    default:
                        mView.showToast(result.getMessage());
                        break;
                }
            }
        });
    }
}
