/*
 * Serves JInterviewInviteActivity: it loads the job wants and the interview invitations, sets an
 * interview's status and marks one as read, all through JobModel with OkGo StringCallbacks whose
 * JSON bodies Gson parses into BaseData. Token codes go to onTokenInvalid everywhere. The two
 * loaders hand every other code's data to their success callbacks, and null when the request
 * fails; operateInterview and readInterview act only on SUCCESS. selectJobWant opens the loading
 * dialog without closing it on a normal reply, whereas both selectInterviewInvite handlers close
 * it.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JInterviewInvite;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JInterviewInviteActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JInterviewInvitePresenter extends BasePresenter {

    private final JInterviewInviteActivity mView;
    private final JobModel jobModel;

    public JInterviewInvitePresenter(JInterviewInviteActivity view) {
        mView = view;
        jobModel = new JobModel();
    }

    public void selectJobWant() {
        mView.showDialog();
        jobModel.selectJobWant(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData result = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<JJobWant>>>() {
                }.getType());
                int code = result.getCode();

                if (code == RequestCode.TOKEN_EMPTY || code == RequestCode.TOKEN_EXPIRED) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    // Any non-token code lands here, so the list may be null after a server error.
                    mView.onGetJobWantSuccess((List<JJobWant>) result.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The failure is silent: there is no toast, the dialog stays open, and the view
                // receives a null list.
                mView.onGetJobWantSuccess(null);
            }
        });
    }

    public void selectInterviewInvite(Map<String, String> params) {
        mView.showDialog();
        jobModel.selectInterviewInvite(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The dialog is dismissed before parsing, so it closes on every reply, token codes
                // included.
                BaseData result = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<JInterviewInvite>>>() {
                }.getType());
                int code = result.getCode();

                if (code == RequestCode.TOKEN_EMPTY || code == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetInterviewInviteSuccess((List<JInterviewInvite>) result.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // After the toast the view still receives null, so onGetInterviewInviteSuccess
                // must accept a null list.
                mView.onGetInterviewInviteSuccess(null);
            }
        });
    }

    /**
     * Builds the request body from id under "interviewId" and status under "status". position is
     * not sent; on SUCCESS it is returned with the same status, so the view applies the value it
     * requested and nothing from the response.
     */
    public void operateInterview(int id, int status, int position) {
        mView.showDialog();
        Map<String, Object> sendData = new HashMap<>();
        sendData.put("interviewId", id);
        sendData.put("status", status);
        jobModel.operateInterview(sendData, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // A raw BaseData is enough because only the code and the message are read.
                BaseData result = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                int code = result.getCode();

                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.onOperateInterviewSuccess(status, position);
                        break;

                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;

                    default:
                        mView.showToast(result.getMessage());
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
     * Runs without a dialog. The switch has no default, so a code other than SUCCESS or the two
     * token codes is dropped silently, and with no onError override a failed request reaches no
     * view callback.
     */
    public void readInterview(Map<String, Object> params, int position) {
        jobModel.readInterview(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData result = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                int code = result.getCode();

                switch (code) {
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
}
