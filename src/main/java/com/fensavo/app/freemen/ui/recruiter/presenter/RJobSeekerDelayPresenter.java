/*
 * Runs the recruiter's screen for recording a job seeker's delay. It loads the delay reasons from
 * the system dictionary, checks entered text for blocked words, and submits the delay. Each method
 * sends one request through SystemModel or JobSeekerModel, parses the JSON reply with Gson into
 * BaseData and calls an mView method chosen by the reply's code. The token-empty and token-expired
 * codes go to onTokenInvalid, and network failures show the network_error toast. After a
 * successful word check the dialog stays open. submitJobSeekerDelay opens no dialog of its own but
 * dismisses on every outcome.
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
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerDelayActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobSeekerModel;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RJobSeekerDelayPresenter extends BasePresenter {

    /**
     * The activity that receives every result and owns the dialog and toast calls.
     */
    private final RJobSeekerDelayActivity mView;
    private final SystemModel systemModel;

    private final JobSeekerModel jobSeekerModel;

    /**
     * 构造方法，创建presenter的时候就把activity传进来
     *
     * @param view RJobSeekerDelayActivity
     */
    public RJobSeekerDelayPresenter(RJobSeekerDelayActivity view) {
        mView = view;
        systemModel = new SystemModel();
        jobSeekerModel = new JobSeekerModel();
    }

    /**
     * 查询求职者延迟的原因
     */
    public void selectDelayReason() {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        // Dictionary code that selects the delay-reason entries, sent as the only request
        // parameter.
        params.put("code", "company_delay_reasons");
        systemModel.selectSystemDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<SystemDict>> baseData = gson.fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());
                // The reply's code is not checked here, so whatever data it carries, possibly
                // null, goes straight to the view.
                mView.onGetDelayReasonSuccess(baseData.getData());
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
                // Parsed with Integer as the data type, which the cast below relies on, even
                // though the variable is a raw BaseData.
                BaseData baseData = gson.fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());
                switch (baseData.getCode()) {
                    // No dismiss on success, so the dialog shown above stays visible until another
                    // call, such as submitJobSeekerDelay, closes it.
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess((Integer) baseData.getData());
                        break;

                    // Both token codes share one path: close the dialog, then hand control to
                    // onTokenInvalid.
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
     * 提交求职者延迟
     */
    public void submitJobSeekerDelay(Map<String, Object> params) {
        // Opens no dialog, yet every reply and every network error dismisses one, closing the
        // dialog left open by a successful checkWords.
        jobSeekerModel.submitJobSeekerDelay(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // Raw BaseData type: only the code and message are read and the data is ignored.
                BaseData baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onSubmitDelaySuccess();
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
