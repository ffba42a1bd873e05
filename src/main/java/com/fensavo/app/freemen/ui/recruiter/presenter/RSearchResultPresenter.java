/*
 * Feeds the recruiter search result screen with three requests: the education_type dictionary, the
 * job seeker list from selectDitchThroughJobSeeker, and a job seeker search with parameters from
 * the caller. Each body is parsed with Gson into BaseData. On a network error the list callbacks
 * receive null, so the view's success callbacks also carry the failure case. Only the two job
 * seeker calls check for TOKEN_EMPTY and TOKEN_EXPIRED.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RSearchResultActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobSeekerModel;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RSearchResultPresenter extends BasePresenter {
    private final RSearchResultActivity mView;
    private final SystemModel systemModel;
    private final JobSeekerModel jobSeekerModel;

    public RSearchResultPresenter(RSearchResultActivity mView) {
        this.mView = mView;
        systemModel = new SystemModel();
        jobSeekerModel = new JobSeekerModel();
    }


    /**
     * Shows the dialog, but neither callback here closes it. The response code is not checked, and
     * a network error passes null to the view without a toast.
     */
    public void selectEducationType() {
        mView.showDialog();
        Map<String, String> param = new HashMap<>();
        param.put("code", "education_type");
        systemModel.selectSystemDict(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<List<SystemDict>> baseData = gson.fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());
                mView.onGetEducationSuccess(baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetEducationSuccess(null);
            }
        });
    }

    /**
     * Runs without opening a dialog. Any code other than the two token codes passes the data field
     * straight to the view, error codes included.
     */
    public void selectDitchThroughJobSeeker() {
        jobSeekerModel.selectDitchThroughJobSeeker(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<List<RJobSeeker>> baseData = gson.fromJson(response.body(), new TypeToken<BaseData<List<RJobSeeker>>>() {
                }.getType());
                if (baseData.getCode() == RequestCode.TOKEN_EMPTY || baseData.getCode() == RequestCode.TOKEN_EXPIRED) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    mView.onGetDitchThroughJobSeekerSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The toast comes first, then null tells the view that no list arrived.
                mView.showToast(R.string.network_error);
                mView.onGetDitchThroughJobSeekerSuccess(null);
            }
        });
    }

    /**
     * progressIsShow only decides whether the dialog opens; dismiss is called on every outcome
     * either way.
     */
    public void searchJobSeeker(Map<String, String> param, boolean progressIsShow) {
        if (progressIsShow) {
            mView.showDialog();
        }
        jobSeekerModel.searchJobSeeker(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<RJobSeeker>> baseData = gson.fromJson(response.body(), new TypeToken<BaseData<List<RJobSeeker>>>() {
                }.getType());
                // Apart from the token codes, the code is not examined, so the data field goes to
                // the view as parsed.
                if (baseData.getCode() == RequestCode.TOKEN_EMPTY || baseData.getCode() == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetJobSeekerSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // After the toast, null reports the failed search through the same callback that
                // takes results.
                mView.onGetJobSeekerSuccess(null);
            }
        });
    }
}
