/*
 * Supports the recruiter screen for publishing a job: it fetches the company profile, reads the
 * education-requirement options from the system dictionary, and submits the job. Each call shows
 * the activity's dialog, passes a StringCallback to the user, system or job model, and closes the
 * dialog first in both onSuccess and onError. Replies are parsed by Gson into BaseData. The
 * profile and save calls send the token codes to onTokenInvalid and show the server message for
 * other failures, while transport errors show the network_error toast.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.internet.params.RJobParams;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobPublishActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @FileName:com.fensavo.app.freemen.ui.recruiter.presenter.RJobPublishPresenter.java
 * @Description:招聘端-发布招聘岗位-presenter
 */

public class RJobPublishPresenter extends BasePresenter {
    private final RJobPublishActivity mView;
    private final JobModel jobModel;
    private final SystemModel systemModel;
    private final UserModel userModel;


    public RJobPublishPresenter(RJobPublishActivity mView) {
        this.mView = mView;
        this.systemModel = new SystemModel();
        this.userModel = new UserModel();
        this.jobModel = new JobModel();
    }

    /**
     * R查询R端个人信息
     **/
    public void selectUserinfo() {
        mView.showDialog();
        userModel.selectCompanyInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<RCompanyInfoData> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<RCompanyInfoData>>() {
                }.getType());
                // Only SUCCESS reaches onGetCompanyInfoSuccess; the token codes log the user out
                // through onTokenInvalid, and any other code shows the server message.
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS://获取数据成功
                        mView.onGetCompanyInfoSuccess(baseData.getData());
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
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     *R查询学历限制
     */
    public void selectEducationType(){
        mView.showDialog();
        Map<String,String> params = new HashMap<>();
        // The system-dictionary call returns the option list named by the "code" entry; here it
        // asks for the education types.
        params.put("code", "education_type");
        systemModel.selectSystemDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<SystemDict>> baseData = new Gson().fromJson(response.body(),new TypeToken<BaseData<List<SystemDict>>>(){}.getType());
                // The reply's code is not inspected here, so whatever data it carries, including
                // null, goes straight to the view.
                mView.onGetEducationSuccess(baseData.getData());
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
     *R保存岗位
     */
    public void saveJob(RJobParams params){
        mView.showDialog();
        jobModel.saveJob(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Only the code and the message matter, so the raw BaseData type is used and the
                // payload is ignored.
                BaseData baseData = new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                switch (baseData.getCode()){
                    case RequestCode.SUCCESS://操作成功
                        mView.onSaveJobSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // A rejected job shows the server's message, and the view's success
                        // callback is not called.
                        mView.showToast(baseData.getMessage());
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
