/*
 * Backs the recruiter job-detail screen with three independent requests: the company profile from
 * UserModel, a job list filtered by caller-supplied parameters, and a job status change through
 * JobModel. Each reply is parsed with Gson into BaseData and dispatched on its code, with both
 * token codes going to onTokenInvalid. The two loading calls pass the data on for any other code,
 * including errors reported by the server, while operateJob reports only success and shows the
 * server's message otherwise.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobDetailActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RJobDetailPresenter extends BasePresenter {

    private final RJobDetailActivity mView;
    private final UserModel userModel;
    private final JobModel jobModel;

    public RJobDetailPresenter(RJobDetailActivity mView) {
        this.mView = mView;
        userModel = new UserModel();
        jobModel = new JobModel();
    }

    /**
     * 获取企业详情接口
     */
    public void selectUserinfo() {
        // Of the paths below, only the token branch calls dismiss; the default branch and onError
        // do not.
        mView.showDialog();
        userModel.selectCompanyInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData<RCompanyInfoData>>() {
                }.getType();
                BaseData data = gson.fromJson(response.body(), type);
                switch (data.getCode()) {
                    //登录失效
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Every code other than the two token codes lands here, so a server-side
                        // error still calls onGetCompanyInfoSuccess with whatever data the reply
                        // held, possibly null, and no message toast.
                        mView.onGetCompanyInfoSuccess((RCompanyInfoData) data.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // null is passed to the same callback on network failure, so the view has one
                // entry point for both outcomes.
                mView.onGetCompanyInfoSuccess(null);

            }
        });
    }

    //获取职位列表
    public void selectJobList(Map<String, String> param) {
        mView.showDialog();
        jobModel.selectJobList(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData<List<RJob>>>() {
                }.getType();
                BaseData data = gson.fromJson(response.body(), type);
                switch (data.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // As with the company info, the job list is passed on for any non-token
                        // code; this method never shows the server's message.
                        mView.onGetJobListSuccess((List<RJob>) data.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetJobListSuccess(null);
            }
        });
    }

    /**
     * Sends the new status for one company job; the status argument is captured by the callback
     * and echoed to onOperateJobSuccess, since no data is read from the reply.
     */
    public void operateJob(int jobId, int status) {
        mView.showDialog();
        // The map holds Object values, so the two ints go in boxed rather than converted to
        // strings as in the String maps used elsewhere.
        Map<String, Object> param = new HashMap<>();
        param.put("companyJobId", jobId);
        param.put("status", status);
        jobModel.operateJob(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData>() {
                }.getType();
                BaseData data = gson.fromJson(response.body(), type);
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onOperateJobSuccess(status);
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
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
