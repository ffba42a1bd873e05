/*
 * Fetches the social security cities for the city screen through the system model and hands them
 * to the view. A progress dialog is shown before the request and dismissed first in both
 * callbacks. The JSON body is parsed with Gson into a BaseData envelope of SocialSecurityCity.
 * Token-empty or token-expired codes go to onTokenInvalid, any other code passes the data part on,
 * and a network failure shows a toast and passes null.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.SocialSecurityCity;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSocialSecurityCityActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;

import java.util.List;

public class JSocialSecurityPresenter extends BasePresenter {

    private final JSocialSecurityCityActivity mView;
    private final SystemModel dictModel;

    public JSocialSecurityPresenter(JSocialSecurityCityActivity view) {
        mView = view;
        dictModel = new SystemModel();
    }

    public void selectSocialSecurityCity() {
        mView.showDialog();
        dictModel.selectSocialSecurityCity(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<SocialSecurityCity>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<SocialSecurityCity>>>() {
                        }.getType());
                int resultCode = data.getCode();
                if (resultCode == RequestCode.TOKEN_EMPTY || resultCode == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    // There is no SUCCESS check: any non-token code delivers the data part, so the
                    // view must accept a possibly null list.
                    mView.onGetSocialSecurityCitySuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null follows the toast so the view knows the load failed.
                mView.onGetSocialSecurityCitySuccess(null);
            }
        });
    }

}
