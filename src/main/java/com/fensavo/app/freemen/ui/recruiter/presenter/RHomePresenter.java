/*
 * Drives the recruiter home screen: it loads the job list filtered by status "1", fetches job
 * seekers matched by caller-supplied parameters, and marks a matched seeker as read. Each request
 * goes through JobModel or JobSeekerModel with an OkGo StringCallback. Gson parses the body into
 * BaseData, and the response code picks which RHomeFragment method runs. The token-empty and
 * token-expired codes end in onTokenInvalid instead of the normal handler. selectJobList opens the
 * loading dialog and closes it only in the token case, so after a normal job-list response the
 * dialog stays up until a later call such as selectJobSeekerMatch dismisses it.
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
import com.fensavo.app.freemen.ui.recruiter.fragment.RHomeFragment;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;
import com.fensavo.app.freemen.ui.recruiter.model.JobSeekerModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RHomePresenter extends BasePresenter {
    private final RHomeFragment mView;
    private final JobModel jobModel;
    private final JobSeekerModel jobSeekerModel;

    public RHomePresenter(RHomeFragment view) {
        mView = view;
        jobModel = new JobModel();
        jobSeekerModel = new JobSeekerModel();
    }

    public void selectJobList() {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("status", "1");
        jobModel.selectJobList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The TypeToken keeps the full generic type, so Gson builds RJob objects inside
                // the list rather than untyped maps.
                BaseData<List<RJob>> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<RJob>>>() {
                        }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    // Every code other than the two token codes lands here, server error codes
                    // included, so onGetJobListSuccess receives whatever getData holds, which may
                    // be null.
                    default:
                        mView.onGetJobListSuccess(baseData.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // A network failure is reported through the same success method with null after
                // the toast, so onGetJobListSuccess has to accept null as well as a list.
                mView.onGetJobListSuccess(null);
            }
        });
    }

    /**
     * Opens no dialog of its own but dismisses on both callback outcomes, before the code is read.
     * The params map is passed to the model unchanged.
     */
    public void selectJobSeekerMatch(Map<String, String> params) {
        jobSeekerModel.selectJobSeekerMatch(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<RJobSeeker>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<RJobSeeker>>>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.onGetJobSeekerSuccess(baseData.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.onGetJobSeekerSuccess(null);
            }
        });
    }

    /**
     * position is not sent to the server. The callback captures it and hands it back to
     * onReadMatchJobSeekerSuccess only on SUCCESS. Other codes and network errors produce no view
     * call.
     */
    public void readMatchJobSeeker(int id, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        jobSeekerModel.readMatchJobSeeker(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onReadMatchJobSeekerSuccess(position);
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                }
            }
        });
    }
}
