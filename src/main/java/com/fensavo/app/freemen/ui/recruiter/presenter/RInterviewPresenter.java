/*
 * Serves the recruiter interview screen. It loads jobs with status "1", loads interviews for
 * caller-built params, marks an interview read, and performs an operation on one. Requests go
 * through JobModel and InterviewModel, and Gson parses each response into BaseData. Results return
 * to RInterviewActivity, and the token-empty and token-expired codes go to onTokenInvalid.
 * selectJobList opens the loading dialog and, outside the token case, leaves it open, while
 * selectInterview dismisses without opening one, so the dialog spans both when they run in that
 * order. The position and operateType arguments are never added to the request; they are only
 * handed back to the view on success.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RInterviewJobSeeker;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RInterviewActivity;
import com.fensavo.app.freemen.ui.recruiter.model.InterviewModel;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 面试界面Presenter
 */
public class RInterviewPresenter extends BasePresenter {
    private final RInterviewActivity mView;
    private final JobModel jobModel;
    private final InterviewModel interviewModel;

    public RInterviewPresenter(RInterviewActivity view) {
        mView = view;
        jobModel = new JobModel();
        interviewModel = new InterviewModel();
    }

    //查询所有职位信息
    public void selectJobList() {
        final Map<String, String> parmas = new HashMap<>();
        parmas.put("status", "1");
        mView.showDialog();
        jobModel.selectJobList(parmas, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<RJob>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<RJob>>>() {
                }.getType());
                // Every code except the two token codes reaches onGetJobListSuccess with getData,
                // failures included, so that method may see the server's list or null.
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_EXPIRED:
                    case RequestCode.TOKEN_EMPTY:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.onGetJobListSuccess(baseData.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // A network error reports null through the same success method after the toast, so
                // onGetJobListSuccess has to accept null.
                mView.onGetJobListSuccess(null);
            }
        });
    }

    //查询所有面试
    public void selectInterview(Map<String, String> params) {
        // Dismisses on both callback outcomes before reading the code. Results, or null after a
        // network error, go to onGetInterviewSuccess.
        interviewModel.selectInterview(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<RInterviewJobSeeker>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<RInterviewJobSeeker>>>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_EXPIRED:
                    case RequestCode.TOKEN_EMPTY:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.onGetInterviewSuccess(baseData.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetInterviewSuccess(null);
            }
        });
    }

    //标记已读
    public void readInterview(Map<String, Object> params, int position) {
        // Shows no dialog. Only SUCCESS calls onReadInterviewSuccess with the captured position;
        // other codes and network errors produce no view call.
        interviewModel.readInterview(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                final BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onReadInterviewSuccess(position);
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                }
            }
        });
    }


    /**
     * On SUCCESS the view gets back the same position and operateType it passed in. Other codes
     * show the server message, and a network error shows network_error; neither calls
     * onOperateInterviewSuccess.
     */
    public void operateInterview(Map<String, Object> params, final int position, final int operateType) {
        mView.showDialog();
        interviewModel.operateInterview(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onOperateInterviewSuccess(position, operateType);
                        break;
                    case RequestCode.TOKEN_EXPIRED:
                    case RequestCode.TOKEN_EMPTY:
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
