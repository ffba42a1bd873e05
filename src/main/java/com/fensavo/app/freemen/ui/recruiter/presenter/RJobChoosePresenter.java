/*
 * Loads the recruiter's job list filtered with status "1" from JobModel and delivers it to the
 * job-choose screen, handing null to the same success callback when the network fails.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobChooseActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RJobChoosePresenter extends BasePresenter {

    private final RJobChooseActivity mView;
    private final JobModel jobModel;

    public RJobChoosePresenter(RJobChooseActivity mView) {
        this.mView = mView;
        jobModel = new JobModel();
    }

    /**
     * 获取职位列表
     */
    public void selectJobList() {
        // The filter is fixed inside this method, so callers cannot ask for another status; the
        // value is sent as the string "1".
        Map<String, String> params = new HashMap<>();
        params.put("status", "1");
        jobModel.selectJobList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // No dialog is opened in this method, but the reply dismisses one on both paths.
                mView.dismiss();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData<List<RJob>>>() {
                }.getType();
                BaseData data = gson.fromJson(response.body(), type);
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // Gson built the list from the List<RJob> TypeToken, so the unchecked cast
                        // matches the parsed type; it is null if the reply has no data field.
                        mView.onGetJobListSuccess((List<RJob>) data.getData());
                        break;
                    //登录失效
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
                // Calling the success callback with null gives the view one path for both
                // outcomes, where null marks that no list arrived.
                mView.onGetJobListSuccess(null);
            }
        });
    }

}
