/*
 * Loads the job seekers a recruiter can choose from on the delay-choose screen.
 * selectWorkJobSeeker passes the caller's query map to the job-seeker model. It closes the dialog
 * as soon as a reply or error arrives, then hands the RWorkJobSeeker list parsed by Gson to the
 * activity.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RWorkJobSeeker;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerDelayChooseActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobSeekerModel;

import java.util.List;
import java.util.Map;

/**
 * @FileName:com.fensavo.app.freemen.ui.recruiter.presenter.RJobSeekerDelayChoosePresenter.java
 * @Description:招聘端-求职者延迟择选详情-presenter
 */

public class RJobSeekerDelayChoosePresenter extends BasePresenter {
    private final RJobSeekerDelayChooseActivity mView;
    private final JobSeekerModel jobSeekerModel;

    public RJobSeekerDelayChoosePresenter(RJobSeekerDelayChooseActivity mView) {
        this.mView = mView;
        this.jobSeekerModel = new JobSeekerModel();
    }

    /**
     *R查询可择选求职者列表
     */
    public void selectWorkJobSeeker(Map<String,String> params){
        mView.showDialog();
        jobSeekerModel.selectWorkJobSeeker(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<RWorkJobSeeker>> baseData = new Gson().fromJson(response.body(),new TypeToken<BaseData<List<RWorkJobSeeker>>>(){}.getType());
                // There is no SUCCESS case, so every non-token code counts as a result and the
                // data may be null.
                switch (baseData.getCode()){
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.onGetWorkJobSeekerSuccess(baseData.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // A transport failure also reaches onGetWorkJobSeekerSuccess, with null, after the
                // toast, so the view must handle a null list.
                mView.onGetWorkJobSeekerSuccess(null);
            }
        });
    }

}
