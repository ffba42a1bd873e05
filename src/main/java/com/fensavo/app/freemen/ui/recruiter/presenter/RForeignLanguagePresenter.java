/*
 * Loads the language_type dictionary for RForeignLanguageActivity through SystemModel and hands
 * the entries to the view, showing the view's dialog while the request runs.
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
import com.fensavo.app.freemen.ui.recruiter.activity.RForeignLanguageActivity;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RForeignLanguagePresenter extends BasePresenter {

    private final RForeignLanguageActivity mView;
    private final SystemModel systemModel;

    public RForeignLanguagePresenter(RForeignLanguageActivity mView) {
        this.mView = mView;
        this.systemModel = new SystemModel();
    }

    /**
     * The reply code is not checked, so a failure or token reply reaches onGetLanguageSuccess with
     * whatever data was parsed, possibly null. A network error dismisses the dialog and shows a
     * toast, and the view's success method is not called.
     */
    public void selectLanguageType() {
        mView.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("code", "language_type");
        systemModel.selectSystemDict(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<SystemDict>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {}.getType());
                mView.onGetLanguageSuccess(data.getData());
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
