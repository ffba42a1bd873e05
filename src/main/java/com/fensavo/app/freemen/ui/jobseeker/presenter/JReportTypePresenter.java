/*
 * Loads the report categories. It queries the system dictionary with the fixed code "user_report"
 * and passes the returned list of SystemDict entries to the activity, dismissing the dialog on
 * both success and network error.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JReportTypeActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 举报类别 - 核心逻辑处理类
 */
public class JReportTypePresenter extends BasePresenter {

    private final JReportTypeActivity mView;
    private final SystemModel dictModel;

    public JReportTypePresenter(JReportTypeActivity view) {
        mView = view;
        dictModel = new SystemModel();
    }

    /**
     * 查询举报类别
     */
    public void selectReportType() {
        Map<String, String> map = new HashMap<>();
        map.put("code", "user_report");
        dictModel.selectSystemDict(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog closes before parsing, although this presenter never opens it itself.
                mView.dismiss();

                // The response code is not checked here, so whatever list the body holds, null
                // included, reaches the view.
                BaseData<List<SystemDict>> data = new Gson().fromJson(
                        response.body(),
                        new TypeToken<BaseData<List<SystemDict>>>(){}.getType());
                mView.onGetReportTypeSuccess(data.getData());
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
