/*
 * Loads the three data sets for the recruiter's saved-job-seeker screen: the ditch-through job
 * seekers, the jobs with status "1", and the saved job seekers. Each public method shows the
 * view's progress dialog, sends one request through JobModel or JobSeekerModel, and parses the
 * JSON reply with Gson into a BaseData wrapper. A token-empty or token-expired code goes to
 * onTokenInvalid. Any other code hands the parsed list to the matching view callback. A network
 * error shows a toast and passes null to that same callback. The three requests are independent
 * and share no state beyond the view and the two models.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RCollectJobSeekerActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;
import com.fensavo.app.freemen.ui.recruiter.model.JobSeekerModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * [收藏的求职者 presenter]
 */

public class RCollectJobSeekerPresenter extends BasePresenter {

    /**
     * The activity that receives every callback; it is fixed for the presenter's lifetime.
     */
    private final RCollectJobSeekerActivity mView;
    private final JobModel jobModel;
    private final JobSeekerModel jobSeekerModel;

    public RCollectJobSeekerPresenter(RCollectJobSeekerActivity view) {
        mView = view;
        jobModel = new JobModel();
        jobSeekerModel = new JobSeekerModel();
    }


    /**
     * 获取直通求职者数据
     */
    public void selectDitchThroughJobSeeker() {
        mView.showDialog();
        jobSeekerModel.selectDitchThroughJobSeeker(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken subclass keeps the full generic type
                // BaseData<List<RJobSeeker>> at runtime. Without it, Gson would build the list
                // elements as generic maps, not RJobSeeker objects.
                BaseData<List<RJobSeeker>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<RJobSeeker>>>() {
                        }.getType());
                // 10500 / 10600: token 失效
                if (data.getCode() == RequestCode.TOKEN_EMPTY ||
                        data.getCode() == RequestCode.TOKEN_EXPIRED
                ) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    // This branch takes every code except the two token codes, error codes
                    // included, so data.getData() may be null here just as in onError.
                    mView.onGetDitchThroughJobSeekerSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // Failure reuses the success callback with null, so the view has one place that
                // ends its loading state.
                mView.onGetDitchThroughJobSeekerSuccess(null);
            }
        });
    }

    /**
     * 获取职位列表
     */
    public void selectJobList() {
        Map<String, String> params = new HashMap<>();
        // This map carries a single filter, the string "1" under "status", which goes to JobModel
        // unchanged.
        params.put("status", "1");
        mView.showDialog();
        jobModel.selectJobList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<RJob>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<RJob>>>() {
                        }.getType());
                if (data.getCode() == RequestCode.TOKEN_EMPTY ||
                        data.getCode() == RequestCode.TOKEN_EXPIRED
                ) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    mView.onGetJobListSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                mView.onGetJobListSuccess(null);
            }
        });
    }

    /**
     * 获取收藏的求职者列表
     *
     * @param params 请求参数
     */
    public void selectCollectJobSeeker(Map<String, String> params) {
        mView.showDialog();
        // The caller builds params, and they are forwarded unchanged.
        jobSeekerModel.selectCollectJobSeeker(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is dismissed before parsing, so it closes on both the token path and
                // the data path.
                mView.dismiss();
                BaseData<List<RJobSeeker>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<RJobSeeker>>>() {
                        }.getType());
                if (data.getCode() == RequestCode.TOKEN_EMPTY ||
                        data.getCode() == RequestCode.TOKEN_EXPIRED
                ) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetCollectJobSeekerSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetCollectJobSeekerSuccess(null);
            }
        });
    }
}
