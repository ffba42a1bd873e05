/*
 * Loads one system dictionary by code for the dictionary-choice screen and hands the parsed list
 * to the view. A single request, with a progress dialog shown before it and dismissed when any
 * reply arrives.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RCompanyChooseDictInfoActivity;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * R端选择公司字典信息界面Presenter
 */

public class RCompanyChooseDictInfoPresenter extends BasePresenter {
    private final RCompanyChooseDictInfoActivity mView;
    private final SystemModel systemModel;

    public RCompanyChooseDictInfoPresenter(RCompanyChooseDictInfoActivity mView) {
        this.mView = mView;
        this.systemModel = new SystemModel();
    }

    /**
     * 查询系统字典
     *
     * @param code 编码
     */
    public void selectSystemDict(String code) {
        // Shown before the request; both the success and error paths dismiss it.
        mView.showDialog();

        Map<String, String> params = new HashMap<>();
        // The caller's code is sent as the only parameter, so the same presenter serves any
        // dictionary.
        params.put("code", code);
        systemModel.selectSystemDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();

                Gson gson = new Gson();
                Type type = new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType();
                BaseData<List<SystemDict>> baseData = gson.fromJson(response.body(), type);

                // The list is passed on without checking the response code, so a failed or
                // token-expired reply reaches the view as whatever data the body held, possibly
                // null.
                mView.onGetSystemDictSuccess(baseData.getData());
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
