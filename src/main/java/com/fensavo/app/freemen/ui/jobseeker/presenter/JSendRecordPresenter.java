/*
 * Backs the sent-offer record screen by fetching three lists and handing each to the view: the
 * user's job wants, the education-type dictionary, and the jobs the user sent offers to. Each
 * request passes a StringCallback to a model. The callback parses the JSON body with Gson into a
 * BaseData envelope of the expected list type and calls the matching view method. For job wants
 * and offer records, token-empty or token-expired codes go to onTokenInvalid instead of delivering
 * data. On a network failure all three view methods are called with null, so the view must accept
 * a null list.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSendRecordActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JSendRecordPresenter extends BasePresenter {

    private final JSendRecordActivity mView;
    private final SystemModel dictModel;
    private final JobModel jobModel;

    public JSendRecordPresenter(JSendRecordActivity view) {
        this.mView = view;
        dictModel = new SystemModel();
        jobModel = new JobModel();
    }

    public void selectJobWant() {
        mView.showDialog();
        jobModel.selectJobWant(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson
                // builds JJobWant objects inside the list rather than plain maps.
                BaseData<List<JJobWant>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<JJobWant>>>() {
                        }.getType());
                int resultCode = data.getCode();
                // Both token codes mean the session cannot be used, so the view gets its
                // token-invalid handling instead of data.
                if (resultCode == RequestCode.TOKEN_EMPTY || resultCode == RequestCode.TOKEN_EXPIRED) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    mView.onGetJobWantSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Null, not an empty list, tells the view the request failed.
                mView.onGetJobWantSuccess(null);
            }
        });
    }

    /**
     * Loads the education_type dictionary without a progress dialog and without checking token
     * codes; the data part is passed on whatever the result code.
     */
    public void selectEducationType() {
        Map<String, String> params = new HashMap<>();
        // The code parameter selects which system dictionary the server returns.
        params.put("code", "education_type");
        dictModel.selectSystemDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<SystemDict>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<SystemDict>>>() {
                        }.getType());
                mView.onGetEducationSuccess(data.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetEducationSuccess(null);
            }
        });
    }

    /**
     * params is the query built by the caller and sent unchanged; refresh false skips the progress
     * dialog, but both callbacks still call dismiss.
     */
    public void selectSendOfferRecord(Map<String, String> params, boolean refresh) {
        if (refresh) {
            mView.showDialog();
        }
        jobModel.selectSendOfferRecord(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before parsing, so the dialog closes on every successful response,
                // whatever code follows.
                mView.dismiss();
                BaseData<List<JJob>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<JJob>>>() {
                        }.getType());
                int resultCode = data.getCode();
                if (resultCode == RequestCode.TOKEN_EMPTY || resultCode == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetJobSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // The view gets both the network-error toast and a null list, so it can end its
                // loading state.
                mView.showToast(R.string.network_error);
                mView.onGetJobSuccess(null);
            }
        });
    }

}
