/*
 * Runs the recruiter's screen for recording that a job seeker has left. It fetches the exit
 * reasons from the system dictionary, checks free text for blocked words, then submits the exit
 * record. Every request goes through SystemModel or JobSeekerModel with a StringCallback. The JSON
 * reply is parsed with Gson into BaseData, and its code picks the mView callback. Token codes lead
 * to onTokenInvalid and network errors to the network_error toast. checkWords keeps its dialog
 * open on success. submitJobSeekerExit then dismisses whatever dialog is showing on every result.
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
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerExitActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobSeekerModel;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RJobSeekerExitPresenter extends BasePresenter {

    /**
     * The activity that is sent every result, along with the dialog and toast calls.
     */
    private final RJobSeekerExitActivity mView;
    private final SystemModel systemModel;

    private final JobSeekerModel jobSeekerModel;

    /**
     * 构造方法，创建presenter的时候就把activity传进来
     *
     * @param view RJobSeekerExitActivity
     */
    public RJobSeekerExitPresenter(RJobSeekerExitActivity view) {
        mView = view;
        systemModel = new SystemModel();
        jobSeekerModel = new JobSeekerModel();
    }

    /**
     * 查询求职者退出信息的退出原因
     */
    public void selectExitReason() {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        // Dictionary code that selects the exit-reason entries; it is the only parameter sent.
        params.put("code", "company_quite_reasons");
        systemModel.selectSystemDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<SystemDict>> baseData = gson.fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());
                // Forwards the data without looking at the reply's code, so a failed reply can
                // hand the view null.
                mView.onGetExistReasonSuccess(baseData.getData());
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
     * 检测屏蔽词
     */
    public void checkWords(List<String> checkWords) {
        mView.showDialog();
        systemModel.checkWords(checkWords, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // The Integer type in the token lets the later cast of getData succeed, even
                // though the variable is declared as a raw BaseData.
                BaseData baseData = gson.fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());
                switch (baseData.getCode()) {
                    // The dialog is not dismissed on success, so it stays up until a later call
                    // such as submitJobSeekerExit closes it.
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess((Integer) baseData.getData());
                        break;

                    // Either token code closes the dialog and passes control to onTokenInvalid.
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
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
     * 提交求职者退出信息
     */
    public void submitJobSeekerExit(Map<String, Object> params) {
        // Shows no dialog of its own, but dismisses on every reply and error, which closes one
        // still open from a successful word check.
        jobSeekerModel.submitJobSeekerExit(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // Uses the raw BaseData type because only the code and message matter here.
                BaseData baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onSubmitExitSuccess();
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

}
