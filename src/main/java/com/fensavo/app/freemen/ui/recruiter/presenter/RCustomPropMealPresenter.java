/*
 * Backs the custom prop-package screen with two independent requests: reading the service number
 * from the system dictionary and submitting a custom package application. Each shows a progress
 * dialog, dismisses it on any reply, and shows a network-error toast on failure. Only the
 * application request inspects the response code; the service-number data is handed to the view as
 * parsed.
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
import com.fensavo.app.freemen.ui.recruiter.activity.RCustomPropMealActivity;
import com.fensavo.app.freemen.ui.recruiter.model.PropModel;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * R端定制道具套餐界面Presenter
 */

public class RCustomPropMealPresenter extends BasePresenter {
    private final RCustomPropMealActivity mView;
    private final SystemModel systemModel;
    private final PropModel propModel;

    public RCustomPropMealPresenter(RCustomPropMealActivity mView) {
        this.mView = mView;
        this.systemModel = new SystemModel();
        this.propModel = new PropModel();
    }

    /**
     * 查询服务号
     */
    public void selectServiceNumber() {
        // Dismissed in both callbacks before anything is reported.
        mView.showDialog();

        Map<String, String> params = new HashMap<>();
        // Uses the same dictionary endpoint as the dictionary-choice screen, with the fixed code
        // "service_number".
        params.put("code", "service_number");
        systemModel.selectSystemDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();

                Gson gson = new Gson();
                Type type = new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType();
                BaseData<List<SystemDict>> baseData = gson.fromJson(response.body(), type);

                // The response code is not checked here, so an error or token-expired reply still
                // reaches this callback with whatever data was parsed, possibly null.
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
     * 申请定制套餐
     *
     * @param params 参数
     */
    public void applyCustomMeal(Map<String, Object> params) {
        // The dialog is dismissed in both the success and error paths before any result is
        // handled.
        mView.showDialog();
        // The caller's parameter map is sent as it is, with no checks added here.
        propModel.applyCustomMeal(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();

                Gson gson = new Gson();
                Type type = new TypeToken<BaseData>() {
                }.getType();
                // Parsed as a raw BaseData because only the code and message are read.
                BaseData baseData = gson.fromJson(response.body(), type);

                // SUCCESS confirms the application, the two token codes report an invalid login,
                // and any other code shows the server's message.
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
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
