/*
 * Supports the contact step of the freemen application screen with two server calls.
 * selectServiceNumber reads the system dictionary entry for the service number through SystemModel
 * and gives the list to the view without checking the reply code. applyFreemen posts the caller's
 * map through CompanyModel and branches on the code: success, either token code, or a toast of the
 * server message. Both calls open the progress dialog first and close it in every callback.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RApplyFreemenContactActivity;
import com.fensavo.app.freemen.ui.recruiter.model.CompanyModel;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RApplyFreemenContactPresenter extends BasePresenter {

    private final RApplyFreemenContactActivity mView;
    private final CompanyModel companyModel;
    private final SystemModel systemModel;

    public RApplyFreemenContactPresenter(RApplyFreemenContactActivity activity) {
        mView = activity;
        companyModel = new CompanyModel();
        systemModel = new SystemModel();
    }

    /**
     * The dictionary is looked up by a fixed key; the view gets every SystemDict in the reply and
     * picks out the number to show.
     */
    public void selectServiceNumber() {
        mView.showDialog();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("code", "service_number");
        systemModel.selectSystemDict(paramMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                String responseStr = response.body();
                BaseData<List<SystemDict>> baseData = new Gson().fromJson(responseStr, new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());
                // The reply code is never read, so a failure reply reaches the view as a normal
                // result whose data may be null.
                mView.onGetServiceNumberSuccess(baseData.getData());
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
     * The map goes to CompanyModel unchanged, so the required fields depend on the caller and the
     * server.
     */
    public void applyFreemen(Map<String, String> paramMap) {
        mView.showDialog();
        companyModel.applyFreemen(paramMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                String responseStr = response.body();
                BaseData<Object> baseData = new Gson().fromJson(responseStr, new TypeToken<BaseData>() {
                }.getType());
                int code = baseData.getCode();
                switch (code) {
                    case RequestCode.SUCCESS:
                        // Only this branch reports the submit as done, so the view advances only
                        // on a success code.
                        mView.onSubmitApplySuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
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
