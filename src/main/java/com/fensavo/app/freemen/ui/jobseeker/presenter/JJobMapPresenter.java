/*
 * Loads nearby jobs for the map screen through JobModel.searchJob, with no loading dialog shown or
 * dismissed. The parsed list, or null after a network failure, is handed to onGetNearlyJobSuccess.
 * Either token code is routed to onTokenInvalid instead.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobMapActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;

import java.util.List;
import java.util.Map;

/**
 * 自由人地图Presenter
 */
public class JJobMapPresenter extends BasePresenter {
    private final JJobMapActivity mView;
    private final JobModel jobModel;

    public JJobMapPresenter(JJobMapActivity mView) {
        this.mView = mView;
        jobModel = new JobModel();
    }

    /**
     * The caller builds the whole query map; it is passed to searchJob unchanged.
     */
    public void selectNearlyJob(Map<String, String> param) {
        jobModel.searchJob(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<JJob>> bean = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<JJob>>>() {
                        }.getType());
                if (bean.getCode() == RequestCode.TOKEN_EMPTY || bean.getCode() == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    // Any non-token code reaches the success callback, so the view must cope with
                    // a null or empty list.
                    mView.onGetNearlyJobSuccess(bean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // Null after the error toast lets the view clear or keep its markers on the same
                // path it uses for empty results.
                mView.onGetNearlyJobSuccess(null);
            }
        });
    }
}
