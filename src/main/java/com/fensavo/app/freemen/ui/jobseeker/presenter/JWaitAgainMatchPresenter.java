/*
 * Loads the jobs waiting to be matched again and lets the job seeker accept one match, sending
 * results to the fragment. selectWaitAgainJob passes caller-built query parameters to JobModel.
 * Unless the token is invalid, it always answers through onGetWaitAgainJobSuccess, so the fragment
 * receives a list or null after each request. acceptMatch posts the chosen company job with the
 * current user's wanted-job id and reports the accepted id back on success.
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
import com.fensavo.app.freemen.ui.jobseeker.fragment.JWaitAgainMatchFragment;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JWaitAgainMatchPresenter extends BasePresenter {

    private final JWaitAgainMatchFragment mView;
    private final JobModel jobModel;

    public JWaitAgainMatchPresenter(JWaitAgainMatchFragment fragment) {
        mView = fragment;
        jobModel = new JobModel();
    }

    /**
     * needShowProgress only controls whether the dialog is shown; dismiss is called on every reply
     * regardless of this flag.
     */
    public void selectWaitAgainJob(Map<String, String> params, boolean needShowProgress) {
        if (needShowProgress) {
            mView.showDialog();
        }
        jobModel.selectWaitAgainJob(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<JJob>>>() {
                }.getType());
                switch (base.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    // Any code other than the two token codes, failure codes included, passes the
                    // payload straight to the fragment, and that payload may be null.
                    default:
                        mView.onGetWaitAgainJobSuccess((List<JJob>) base.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);

                // On a network failure the fragment still gets a call, with null, after the toast.
                mView.onGetWaitAgainJobSuccess(null);
            }
        });
    }

    public void acceptMatch(int companyJobId) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("companyJobId", companyJobId);
        // status is always sent as the fixed value 1 for this accept action.
        params.put("status", 1);
        // Requires UserUtils to hold a wanted-job entry; if getJobWant() returned null, this line
        // would throw before any request is sent.
        params.put("userJobId", UserUtils.getInstance().getJobWant().getId());
        jobModel.acceptMatch(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (base.getCode()) {
                    case RequestCode.SUCCESS:
                        // The companyJobId argument, not anything read from the response, is
                        // handed back to identify the accepted job.
                        mView.onAcceptMatchSuccess(companyJobId);
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(base.getMessage());
                        break;
                }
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
