/*
 * Sends the recruiter's collect or un-collect action on a job seeker's resume and reports the
 * outcome to the avatar activity. collectResume shows the dialog and passes the caller's map to
 * the job-seeker model. When the reply arrives it closes the dialog, then branches on the code
 * parsed by Gson.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerAvatarActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobSeekerModel;

import java.util.Map;

/**
 * @FileName:com.fensavo.app.freemen.ui.recruiter.presenter.RJobSeekerAvatarPresenter.java
 * @Description:招聘端-求职者头像-presenter
 */

public class RJobSeekerAvatarPresenter extends BasePresenter {
    private final RJobSeekerAvatarActivity mView;
    private final JobSeekerModel jobSeekerModel;

    public RJobSeekerAvatarPresenter(RJobSeekerAvatarActivity mView) {
        this.mView = mView;
        this.jobSeekerModel = new JobSeekerModel();
    }

    /**
     *R收藏/取消收藏
     */
    public void collectResume(Map<String,Object> params){
        mView.showDialog();
        jobSeekerModel.collectResume(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData baseData = new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                // Only SUCCESS calls onCollectSuccess. The token codes go to onTokenInvalid, and
                // any other code shows the server's message text.
                switch (baseData.getCode()){
                    case RequestCode.SUCCESS://操作成功
                        mView.onCollectSuccess();//收藏/取消收藏成功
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
                // A transport failure leaves the view without a collect callback and only shows
                // the network_error toast.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
