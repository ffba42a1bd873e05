/*
 * Supplies the received-resume screen with three lists: the education-type dictionary, the job
 * list filtered by status "1", and the job seekers matching a query map. Each method builds or
 * takes a parameter map, calls SystemModel, JobModel or JobSeekerModel, and parses the Gson reply
 * into a BaseData list. The list goes to a matching RReceiveResumeActivity callback, or null goes
 * there on a network error. Only searchJobSeeker touches the dialog, and only when asked to.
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
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RReceiveResumeActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;
import com.fensavo.app.freemen.ui.recruiter.model.JobSeekerModel;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RReceiveResumePresenter extends BasePresenter {

    private final RReceiveResumeActivity mView;

    private final SystemModel systemModel;

    private final JobModel jobModel;

    private final JobSeekerModel jobSeekerModel;

    public RReceiveResumePresenter(RReceiveResumeActivity view) {

        mView = view;

        systemModel = new SystemModel();

        jobModel = new JobModel();

        jobSeekerModel = new JobSeekerModel();

    }

    /**
     * Requests the system dictionary entries under code "education_type". Unlike the other methods
     * it checks no token codes and shows no toast on error; the view gets the parsed list or null
     * either way.
     */
    public void selectEducationType() {

        Map<String, String> param = new HashMap<>();

        param.put("code", "education_type");

        systemModel.selectSystemDict(param, new StringCallback() {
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

    public void selectJobList() {

        Map<String, String> param = new HashMap<>();

        // Status is sent as the string "1"; RRecycleBinPresenter sends the same filter.
        param.put("status", "1");

        jobModel.selectJobList(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                BaseData<List<RJob>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<RJob>>>() {
                        }.getType());

                // The two token codes go to onTokenInvalid. Any other code, success or not, passes
                // the parsed data on, and that data may be null.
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
     * isShowDialog controls only whether the dialog is shown. Both callbacks dismiss regardless,
     * so a call with false still closes a dialog opened elsewhere.
     */
    public void searchJobSeeker(final Map<String, String> param, boolean isShowDialog) {

        if (isShowDialog) {
            mView.showDialog();
        }

        jobSeekerModel.selectJobSeekerReceiveResume(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                mView.dismiss();

                BaseData<List<RJobSeeker>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<RJobSeeker>>>() {
                        }.getType());

                if (data.getCode() == RequestCode.TOKEN_EMPTY || data.getCode() == RequestCode.TOKEN_EXPIRED) {

                    mView.onTokenInvalid();

                } else {

                    mView.onGetJobSeekerSuccess(data.getData());

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.dismiss();

                mView.showToast(R.string.network_error);

                // After the network toast, null tells the view the search failed.
                mView.onGetJobSeekerSuccess(null);

            }
        });

    }

}
