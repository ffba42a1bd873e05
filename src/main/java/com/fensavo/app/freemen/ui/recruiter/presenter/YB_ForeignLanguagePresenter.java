/*
 * Loads the list of language types for the foreign-language screen. It queries the system
 * dictionary through SystemModel with the code language_type and passes the parsed SystemDict
 * entries to the activity.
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
import com.fensavo.app.freemen.ui.recruiter.activity.YB_ForeignLanguageActivity;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YB_ForeignLanguagePresenter extends BasePresenter {

    private final YB_ForeignLanguageActivity mView;
    private final SystemModel systemModel;

    public YB_ForeignLanguagePresenter(YB_ForeignLanguageActivity mView) {
        this.mView = mView;
        systemModel = new SystemModel();
    }

    /**
     * 查询语言种类
     */
    public void selectLanguageType() {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("code", "language_type");
        systemModel.selectSystemDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<SystemDict>> data = gson.fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());
                // The response's code field is not branched on here. Whatever list sits in data,
                // including null when the field is absent, goes to onGetLanguageSuccess, so that
                // method sees missing or empty lists as they come.
                mView.onGetLanguageSuccess(data.getData());
            }

            @Override
            public void onError(Response<String> response) {
                // Network failures dismiss the dialog and show the shared network_error toast;
                // onGetLanguageSuccess is not called, so the view's list is left as it was.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
