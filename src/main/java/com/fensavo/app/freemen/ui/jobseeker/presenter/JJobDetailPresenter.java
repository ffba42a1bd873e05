/*
 * Connects the job detail screen to JobModel for three actions: loading a job's details, accepting
 * a match and sending a resume. Each method shows the view's loading dialog and starts an OkGo
 * request with a StringCallback. Each success handler dismisses the dialog, parses the JSON body
 * with Gson into BaseData, and turns the result code into a view callback. Either token code
 * (empty or expired) goes to onTokenInvalid. A transport failure shows the network error toast.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobDetailActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 自由人工作详情Presenter
 */
public class JJobDetailPresenter extends BasePresenter {
    /**
     * The activity that owns this presenter; every dialog, toast and result callback goes through
     * it.
     */
    private final JJobDetailActivity mView;
    private final JobModel jobModel;

    public JJobDetailPresenter(JJobDetailActivity mView) {
        this.mView = mView;
        jobModel = new JobModel();
    }

    /**
     * Both ids go into one string map. HashMap accepts null, so a missing id is sent as whatever
     * JobModel does with a null value.
     */
    public void selectJobDetail(String companyJobId, String userJobId) {
        Map<String, String> param = new HashMap<>();
        param.put("companyJobId", companyJobId);
        param.put("userJobId", userJobId);

        mView.showDialog();
        jobModel.selectJobDetail(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Gson needs the anonymous TypeToken subclass to keep the generic JJob type; a
                // plain class literal would lose it, and data would not deserialize as JJob.
                BaseData<JJob> bean = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<JJob>>() {
                        }.getType());

                // Only the two token codes are singled out here. Any other code, including a
                // failure code, passes whatever getData() holds straight to the success callback.
                if (bean.getCode() == RequestCode.TOKEN_EXPIRED || bean.getCode() == RequestCode.TOKEN_EMPTY) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetJobDetailSuccess(bean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Reports null on network failure, so the view has a single "no data" path for
                // both a failed request and an empty response.
                mView.onGetJobDetailSuccess(null);
            }
        });
    }

    /**
     * The position is not sent to the server. It is only handed back to onAcceptMatchSuccess so
     * the view can update the matching list row.
     */
    public void acceptMatch(Map<String, Object> param, int position) {
        mView.showDialog();

        jobModel.acceptMatch(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // BaseData is parsed without a type argument because only getCode and getMessage
                // are read here.
                BaseData bean = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());
                switch (bean.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onAcceptMatchSuccess(position);
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // The server's message is shown for any code other than success or the two
                        // token codes.
                        mView.showToast(bean.getMessage());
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

    public void sendResume(Map<String, Object> param) {
        mView.showDialog();

        jobModel.sendResume(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData bean = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());
                switch (bean.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onSendResumeSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(bean.getMessage());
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
