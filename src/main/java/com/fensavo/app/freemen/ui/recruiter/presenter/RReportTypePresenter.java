/*
 * Loads the report reasons from the system dictionary by asking for entries under the code
 * company_report, then hands the parsed SystemDict list to the view. The response code is not
 * examined, so whatever the data field holds, including null, reaches onGetReportTypeSuccess. A
 * network error closes the dialog and shows a toast, and the view gets no list call.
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
import com.fensavo.app.freemen.ui.recruiter.activity.RReportTypeActivity;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RReportTypePresenter extends BasePresenter {
    private final RReportTypeActivity mView;
    private final SystemModel dictModel;

    public RReportTypePresenter(RReportTypeActivity view) {
        this.mView = view;
        dictModel = new SystemModel();
    }


    /**
     * Opens no dialog itself, but both callbacks call dismiss.
     */
    public void selectReportType() {
        Map<String, String> map = new HashMap<>();
        map.put("code", "company_report");
        dictModel.selectSystemDict(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<SystemDict>> baseData = gson.fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());
                // Token and error codes take this same path, handing over the data field as
                // parsed.
                mView.onGetReportTypeSuccess(baseData.getData());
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
