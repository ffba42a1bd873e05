package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RCompanyStatistics;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.fragment.RMyFragment;
import com.fensavo.app.freemen.ui.recruiter.model.CompanyModel;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;

/**
 * Backs the recruiter "my" screen. It loads company info through UserModel and company statistics
 * through CompanyModel, and it sends the logout request. Each JSON body is parsed with Gson and
 * reported to the fragment in mView. In the two query methods, TOKEN_EMPTY or TOKEN_EXPIRED routes
 * to onTokenInvalid. selectUserinfo opens the loading dialog and leaves it open on success, while
 * selectCompanyStatistics closes it on every outcome, so calling them in that order keeps the
 * dialog up until the statistics arrive.
 */
public class RMyPresenter extends BasePresenter {
    private final RMyFragment mView;
    private final UserModel userModel;
    private final CompanyModel companyModel;

    public RMyPresenter(RMyFragment view) {
        mView = view;
        userModel = new UserModel();
        companyModel = new CompanyModel();
    }

    /**
     * 查询我的
     */
    public void selectUserinfo() {
        // The dialog opened here is closed only by the token, default and error branches; the
        // SUCCESS branch leaves it showing.
        mView.showDialog();
        userModel.selectCompanyInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<RCompanyInfoData> result = gson.fromJson(response.body(),
                        new TypeToken<BaseData<RCompanyInfoData>>() {}.getType());
                // Only SUCCESS delivers data; for any other non-token code, the server's message
                // is shown as a toast.
                switch (result.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onGetUserinfoSuccess(result.getData());
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
                        mView.showToast(result.getMessage());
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
     * 查询公司统计数据
     */
    public void selectCompanyStatistics() {
        companyModel.selectCompanyStatistics(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is dismissed before parsing, so it closes even on a token failure;
                // every non-token code, success or not, passes getData() to the view.
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<RCompanyStatistics> result = gson.fromJson(response.body(),
                        new TypeToken<BaseData<RCompanyStatistics>>() {}.getType());
                if (result.getCode() == RequestCode.TOKEN_EMPTY || result.getCode() == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetCompanyStatisticsSuccess(result.getData());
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
     * 退出登录
     */
    public void logout() {
        mView.showDialog();
        userModel.logout(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response body is not parsed, so onLogoutSuccess runs for any server reply,
                // whatever its code.
                mView.dismiss();
                mView.onLogoutSuccess();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A network failure also ends in onLogoutSuccess, so the view's logout handling
                // runs whether or not the request reached the server.
                mView.onLogoutSuccess();
            }
        });
    }
}
