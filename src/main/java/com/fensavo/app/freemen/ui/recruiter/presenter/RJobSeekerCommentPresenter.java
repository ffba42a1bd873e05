/*
 * Backs the screen where a recruiter rates a job seeker: it loads the scoring items and then
 * submits the rating. selectCommentProject reads the score_option entries of the system
 * dictionary, and jobSeekerComment posts a JobSeekerCommentParams through the job-seeker model.
 * Both show the activity's dialog, close it as soon as either callback fires, and parse replies
 * with Gson into BaseData.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.internet.params.JobSeekerCommentParams;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerCommentActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobSeekerModel;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @FileName:com.fensavo.app.freemen.ui.recruiter.presenter.RJobSeekerCommentPresenter.java
 * @Description:招聘端-求职者点评-presenter
 */

public class RJobSeekerCommentPresenter extends BasePresenter {
    private final RJobSeekerCommentActivity mView;
    private final SystemModel systemModel;
    private final JobSeekerModel jobSeekerModel;

    public RJobSeekerCommentPresenter(RJobSeekerCommentActivity mView) {
        this.mView = mView;
        this.systemModel = new SystemModel();
        this.jobSeekerModel = new JobSeekerModel();
    }

    /**
     *R选择求职者评分项目
     */
    public void selectCommentProject(){
        mView.showDialog();
        Map<String,String> params = new HashMap<>();
        // The dictionary key picks which option list comes back; here it is the list of scoring
        // items.
        params.put("code","score_option");//求职者评分项目
        systemModel.selectSystemDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<SystemDict>> baseData = new Gson().fromJson(response.body(),new TypeToken<BaseData<List<SystemDict>>>(){}.getType());
                // No code is checked, so the list, possibly null, is forwarded for any reply code,
                // including the token codes.
                mView.onGetCommentProjectSuccess(baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     *R对求职者点评
     */
    public void jobSeekerComment(JobSeekerCommentParams params){
        mView.showDialog();
        jobSeekerModel.jobSeekerComment(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Raw BaseData is enough because only the code and the message are read.
                BaseData baseData = new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                // SUCCESS reports completion to the view; the token codes go to onTokenInvalid,
                // and any other code shows the server's message.
                switch (baseData.getCode()){
                    case RequestCode.SUCCESS://操作成功
                        mView.onJobSeekerCommentSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A transport failure only shows the toast, so the view keeps its current state
                // and gets no completion callback.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
