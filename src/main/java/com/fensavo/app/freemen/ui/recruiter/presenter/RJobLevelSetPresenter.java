/*
 * Drives the recruiter screen that sets job levels by turning four server calls into callbacks on
 * its activity. Each public method shows the activity's loading dialog and hands a StringCallback
 * to the job, system or user model. When the reply arrives, the body is parsed with Gson into
 * BaseData of the expected payload type. The token-empty and token-expired codes are routed to
 * onTokenInvalid, and transport errors show the network_error toast. The presenter holds no state
 * beyond the view and the three model references set in the constructor.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RJobLevel;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobLevelSetActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;

import java.util.List;

/**
 * @FileName:com.fensavo.app.freemen.ui.recruiter.presenter.RJobLevelSetPresenter.java
 * @Description:招聘端-岗位级别-presenter
 */

public class RJobLevelSetPresenter extends BasePresenter{
    /**
     * Every callback reports to this concrete activity rather than through an interface, so the
     * view methods called below must exist on it.
     */
    private final RJobLevelSetActivity mView;
    private final JobModel jobModel;
    private final SystemModel systemModel;
    private final UserModel userModel;

    /**
     * Each presenter builds its own job, system and user model objects.
     */
    public RJobLevelSetPresenter(RJobLevelSetActivity view){
        this.mView = view;
        jobModel = new JobModel();
        systemModel = new SystemModel();
        userModel = new UserModel();
    }

    /**
     *R查询岗位级别
     */
    public void selectJobLevel(){
        mView.showDialog();
        jobModel.selectJobLevel(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The TypeToken keeps the generic List<RJobLevel> type, so Gson builds RJobLevel
                // objects. The dialog was already dismissed above, so it is closed whichever
                // branch runs below.
                BaseData<List<RJobLevel>> baseData = new Gson().fromJson(response.body(),new TypeToken<BaseData<List<RJobLevel>>>(){}.getType());
                if (baseData.getCode()==RequestCode.TOKEN_EMPTY||baseData.getCode()==RequestCode.TOKEN_EXPIRED){
                    mView.onTokenInvalid();
                }else{
                    // Any code other than the two token codes, including a server-side failure
                    // code, is treated as a result, and its data is passed on even when it is
                    // null.
                    mView.onGetJobLevelSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // After a transport error the view gets null through the same success callback, so
                // onGetJobLevelSuccess must accept a null list.
                mView.onGetJobLevelSuccess(null);
            }
        });
    }

    /**
     *R检查敏感词
     */
    public void checkedWord(List<String> checkWords){
        mView.showDialog();
        systemModel.checkWords(checkWords, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The payload is a single Integer, and it reaches the view only when the code is
                // SUCCESS.
                BaseData<Integer> baseData = new Gson().fromJson(response.body(),new TypeToken<BaseData<Integer>>(){}.getType());
                switch (baseData.getCode()){
                    case RequestCode.SUCCESS://检查成功
                        mView.onCheckedWordSuccess(baseData.getData());
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        // The token and failure branches each close the dialog themselves before
                        // reporting.
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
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
     *R查询R端个人信息
     **/
    public void selectUserinfo(){
        mView.showDialog();
        userModel.selectCompanyInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<RCompanyInfoData> baseData = new Gson().fromJson(response.body(),new TypeToken<BaseData<RCompanyInfoData>>(){}.getType());
                if (baseData.getCode()==RequestCode.TOKEN_EMPTY||baseData.getCode()==RequestCode.TOKEN_EXPIRED){
                    mView.dismiss();
                    mView.onTokenInvalid();
                }else{
                    // Any code other than the two token codes reaches onGetCompanyInfoSuccess, and
                    // its data may be null.
                    mView.onGetCompanyInfoSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // A transport failure is reported to the view as a null company info after the
                // toast.
                mView.onGetCompanyInfoSuccess(null);
            }
        });
    }

    /**
     *R保存岗位级别
     */
    public void saveJobLevel(List<RJobLevel> params){
        mView.showDialog();
        jobModel.saveJobLevel(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Raw BaseData is enough here because only the code and the message are read; the
                // payload is ignored.
                BaseData baseData = new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                switch (baseData.getCode()){
                    case RequestCode.SUCCESS://操作成功
                        mView.onSaveJobLevelSuccess();//保存岗位级别成功
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Codes other than SUCCESS and the token codes show the server's own
                        // message text rather than a fixed string resource.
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
