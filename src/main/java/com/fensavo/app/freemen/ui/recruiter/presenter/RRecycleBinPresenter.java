/*
 * Backs the recycle-bin screen in two ways: it loads the job list with status "1" through
 * JobModel, and it loads job seekers through JobSeekerModel's match query using a caller-supplied
 * map. Replies are parsed with Gson into BaseData lists and delivered to RRecycleBinActivity. The
 * two token codes route to onTokenInvalid, and null is delivered when a request fails.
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
import com.fensavo.app.freemen.ui.recruiter.activity.RRecycleBinActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;
import com.fensavo.app.freemen.ui.recruiter.model.JobSeekerModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RRecycleBinPresenter extends BasePresenter {

    private final RRecycleBinActivity mView;

    private final JobModel jobModel;

    private final JobSeekerModel jobSeekerModel;

    public RRecycleBinPresenter(RRecycleBinActivity view) {

        mView = view;

        jobModel = new JobModel();

        jobSeekerModel = new JobSeekerModel();

    }

    /**
     * Same flow as the job list load in RReceiveResumePresenter. There is no dialog, token codes
     * go to onTokenInvalid, and every other code passes its data on; a network error toasts and
     * then passes null.
     */
    public void selectJobList() {

        Map<String, String> param = new HashMap<>();

        param.put("status", "1");

        jobModel.selectJobList(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                BaseData<List<RJob>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<RJob>>>() {
                        }.getType());

                if (data.getCode() == RequestCode.TOKEN_EMPTY || data.getCode() == RequestCode.TOKEN_EXPIRED) {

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
     * What is selected comes only from the caller's param map; the presenter adds nothing before
     * calling selectJobSeekerMatch.
     */
    public void selectRecyclerBin(Map<String, String> param) {

        mView.showDialog();

        jobSeekerModel.selectJobSeekerMatch(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                mView.dismiss();

                BaseData<List<RJobSeeker>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<RJobSeeker>>>() {
                        }.getType());

                switch (data.getCode()) {

                    case RequestCode.TOKEN_EMPTY:

                    case RequestCode.TOKEN_EXPIRED:

                        mView.onTokenInvalid();

                        break;

                    default:

                        // Any code apart from the token codes, failures included, passes the
                        // parsed data straight through.
                        mView.onGetRecyclerBinSuccess(data.getData());

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                // No toast is shown on this network-error path; the view only receives null after
                // the dialog closes.
                mView.dismiss();

                mView.onGetRecyclerBinSuccess(null);

            }
        });

    }


}
