/*
 * Feeds RHome2Fragment through JobModel and JobSeekerModel with a job list, the job seekers
 * matched by the given params, and read marks on matched seekers. selectJobList opens the view's
 * dialog and leaves it up on a non-token reply. selectJobSeekerMatch opens no dialog but dismisses
 * one in both of its callbacks, so when the two calls are made in that order they share one
 * dialog. Token codes go to onTokenInvalid, and failures in the two list calls reach the view as a
 * null list.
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
import com.fensavo.app.freemen.ui.recruiter.fragment.RHome2Fragment;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;
import com.fensavo.app.freemen.ui.recruiter.model.JobSeekerModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RHome2Presenter extends BasePresenter {

    private final RHome2Fragment mView;
    private final JobModel jobModel;
    private final JobSeekerModel jobSeekerModel;

    public RHome2Presenter(RHome2Fragment mView) {
        this.mView = mView;
        this.jobModel = new JobModel();
        this.jobSeekerModel = new JobSeekerModel();
    }

    public void selectJobList() {
        mView.showDialog();
        Map<String,String> map = new HashMap<>();
        // Requests only jobs whose status value is "1".
        map.put("status", "1");
        jobModel.selectJobList(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<RJob>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<RJob>>>() {
                }.getType());
                if (data.getCode() == RequestCode.TOKEN_EMPTY || data.getCode() == RequestCode.TOKEN_EXPIRED) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    // Any non-token code passes the data on, possibly null, and the dialog is left
                    // showing here.
                    mView.onGetJobListSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // The dialog is not dismissed on a network error. The view still receives a null
                // list.
                mView.onGetJobListSuccess(null);
            }
        });
    }

    public void selectJobSeekerMatch(Map<String, String> params) {
        // Shows no dialog of its own and no toast. A network error only dismisses the dialog and
        // passes a null list.
        jobSeekerModel.selectJobSeekerMatch(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<RJobSeeker>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<RJobSeeker>>>() {}.getType());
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
                mView.onGetJobSeekerSuccess(null);
            }
        });
    }

    /**
     * position is only handed back to the view on success. Codes other than success and the two
     * token codes are ignored, and with no onError override a network failure makes no call to the
     * view.
     */
    public void readMatchJobSeeker(int id, int position) {
        Map<String,Object> params = new HashMap<>();
        params.put("id", id);
        jobSeekerModel.readMatchJobSeeker(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onReadMatchJobSeekerSuccess(position);
                        break;
                    case RequestCode.TOKEN_EXPIRED:
                    case RequestCode.TOKEN_EMPTY:
                        mView.onTokenInvalid();
                        break;
                }
            }
        });
    }
}
