/*
 * Loads one company's detail and sets its shield status for the company detail activity, reporting
 * each outcome back to that activity. Both methods follow the same pattern: show the activity's
 * progress dialog, send a parameter map through CompanyModel, then in the OkGo callback dismiss
 * the dialog, parse the JSON body with Gson into BaseData and branch on its code. Token-empty and
 * token-expired codes go to onTokenInvalid in both paths.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JCompany;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JCompanyDetailActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.CompanyModel;

import java.util.HashMap;
import java.util.Map;

public class JCompanyDetailPresenter extends BasePresenter {

    private final JCompanyDetailActivity mView;
    private final CompanyModel companyModel;

    public JCompanyDetailPresenter(JCompanyDetailActivity view) {
        this.mView = view;
        this.companyModel = new CompanyModel();
    }

    /**
     * Any response code other than the two token codes is treated as success, so the view receives
     * data.getData() even when the server reports another error, and that data may then be null.
     */
    public void selectCompanyDetail(String companyId) {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        companyModel.selectCompanyDetail(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<JCompany> data = gson.fromJson(response.body(), new TypeToken<BaseData<JCompany>>() {}.getType());
                if (data.getCode() == RequestCode.TOKEN_EXPIRED || data.getCode() == RequestCode.TOKEN_EMPTY) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetCompanyDetailSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // A network failure is reported through the success callback with null, so the
                // view has to treat a null company as the failed case.
                mView.onGetCompanyDetailSuccess(null);
            }
        });
    }

    /**
     * The single companyId is sent under the key "ids" together with shieldStatus as "status";
     * only RequestCode.SUCCESS reaches onShieldCompanySuccess, and any other non-token code shows
     * the server's message.
     */
    public void shieldCompany(String companyId, int shieldStatus) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("ids", companyId);
        params.put("status", shieldStatus);
        companyModel.shieldCompany(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onShieldCompanySuccess();
                        break;

                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;

                    default:
                        mView.showToast(data.getMessage());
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
