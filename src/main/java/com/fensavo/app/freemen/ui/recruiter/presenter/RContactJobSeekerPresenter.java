/*
 * Loads the job seekers the recruiter has already been in contact with and gives the list to the
 * view. The result callback is used on every outcome except an invalid token, so the view must
 * accept a null list.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RContactJobSeekerActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobSeekerModel;

import java.lang.reflect.Type;
import java.util.List;

/**
 * R端联系求职者界面Presenter
 */

public class RContactJobSeekerPresenter extends BasePresenter {
    private final RContactJobSeekerActivity mView;
    private final JobSeekerModel jobSeekerModel;

    public RContactJobSeekerPresenter(RContactJobSeekerActivity mView) {
        this.mView = mView;
        this.jobSeekerModel = new JobSeekerModel();
    }

    /**
     * 查询已沟通的求职者
     */
    public void selectDitchThroughJobSeeker() {
        // The dialog is dismissed first in both the success and error paths.
        mView.showDialog();
        jobSeekerModel.selectDitchThroughJobSeeker(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();

                Gson gson = new Gson();
                Type type = new TypeToken<BaseData<List<RJobSeeker>>>() {
                }.getType();
                BaseData<List<RJobSeeker>> baseData = gson.fromJson(response.body(), type);

                // Either token code routes to the invalid-login handler and skips the list
                // callback.
                if (baseData.getCode() == RequestCode.TOKEN_EMPTY || baseData.getCode() == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                    return;
                }

                // Any other code, including a failure code, passes the data through unchecked,
                // which may be null.
                mView.onGetDitchThroughJobSeekerSuccess(baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.dismiss();
                mView.showToast(R.string.network_error);

                // A network error calls the same success callback with null after the toast, so
                // the view still gets one list result for the request.
                mView.onGetDitchThroughJobSeekerSuccess(null);
            }
        });
    }
}
