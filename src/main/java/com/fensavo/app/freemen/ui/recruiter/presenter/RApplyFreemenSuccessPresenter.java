/*
 * Fetches the service number shown on the freemen application success screen. selectServiceNumber
 * opens the dialog, asks SystemModel for the dictionary entry under a fixed key, and hands the
 * parsed SystemDict list to the view whatever the reply code. A network failure closes the dialog
 * and shows a generic error toast instead.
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
import com.fensavo.app.freemen.ui.recruiter.activity.RApplyFreemenSuccessActivity;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RApplyFreemenSuccessPresenter extends BasePresenter {

    private final RApplyFreemenSuccessActivity mView;
    private final SystemModel systemModel;

    public RApplyFreemenSuccessPresenter(RApplyFreemenSuccessActivity activity) {
        mView = activity;
        systemModel = new SystemModel();
    }

    /**
     * The request matches the contact presenter's service-number lookup, so both screens read the
     * same dictionary entry.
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
                // Without a code check, a failure reply reaches the view like a success whose data
                // may be null.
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
}
