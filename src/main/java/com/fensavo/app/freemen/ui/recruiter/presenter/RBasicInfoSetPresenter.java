/*
 * Fetches the recruiter's company information and hands it to the basic-info setup screen.
 * selectUserinfo sends the request through UserModel and parses the body with Gson into
 * BaseData<RCompanyInfoData>. The two token codes go to onTokenInvalid, and the data for every
 * other code goes to onGetCompanyInfoSuccess. No progress dialog is shown or dismissed here, and a
 * transport failure only shows the network error toast.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RBasicInfoSetActivity;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;

public class RBasicInfoSetPresenter extends BasePresenter {

    private final UserModel userModel;

    private final RBasicInfoSetActivity mView;

    public RBasicInfoSetPresenter(RBasicInfoSetActivity mView) {
        this.mView = mView;
        userModel = new UserModel();
    }

    public void selectUserinfo() {
        userModel.selectCompanyInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();

                BaseData<RCompanyInfoData> bean = gson.fromJson(response.body(), new TypeToken<BaseData<RCompanyInfoData>>() {
                }.getType());

                switch (bean.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    // Any code other than the token codes is delivered as success, error codes
                    // included, so the view receives whatever data the body carried.
                    default:
                        mView.onGetCompanyInfoSuccess(bean.getData());
                        break;
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
            }
        });
    }


}
