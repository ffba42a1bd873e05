/*
 * Fetches the list of job levels from JobModel for the job-level screen, passing the parsed list,
 * or null after a network failure, to onGetJobLevelSuccess.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RJobLevel;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobLevelActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;

import java.lang.reflect.Type;
import java.util.List;

public class RJobLevelPresenter extends BasePresenter {

    private final RJobLevelActivity mView;
    private final JobModel jobModel;

    public RJobLevelPresenter(RJobLevelActivity mView) {
        this.mView = mView;
        jobModel = new JobModel();
    }

    /**
     * 获取职位级别列表
     */
    public void selectJobLevel() {
        // The dialog is dismissed at the start of both reply paths, before any view callback runs.
        mView.showDialog();
        jobModel.selectJobLevel(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData<List<RJobLevel>>>() {
                }.getType();
                BaseData data = gson.fromJson(response.body(), type);
                switch (data.getCode()) {
                    //登录失效
                    case RequestCode.TOKEN_EXPIRED:
                    // The token codes are listed in the reverse order of the other presenters; the
                    // shared branch makes the order irrelevant.
                    case RequestCode.TOKEN_EMPTY:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Every other code, including server-reported errors, delivers the data,
                        // so the view may receive null here without a message toast.
                        mView.onGetJobLevelSuccess((List<RJobLevel>) data.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // On network failure null goes to the same callback, so the view handles both
                // outcomes in one place.
                mView.onGetJobLevelSuccess(null);
            }
        });
    }

}
