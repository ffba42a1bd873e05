/*
 * Feeds JHomeFragment with job wants, user statistics and matched jobs, and records acceptance of
 * a match. It calls JobModel or UserModel with OkGo StringCallbacks and parses each JSON body with
 * Gson into BaseData. Both token codes route to onTokenInvalid. For the three loaders, any other
 * code, error codes included, goes to the success callback with whatever data was parsed, and a
 * failed request sends null instead. The dialog that selectJobWant(true) shows outlasts its normal
 * reply, while selectJobMatch and acceptMatch dismiss it in every handler.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.JUserStatistics;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.fragment.JHomeFragment;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;
import com.fensavo.app.freemen.ui.jobseeker.model.UserModel;

import java.util.List;
import java.util.Map;

public class JHomePresenter extends BasePresenter {

    private final JHomeFragment mView;
    private final JobModel jobModel;
    private final UserModel userModel;

    public JHomePresenter(JHomeFragment view) {
        mView = view;
        jobModel = new JobModel();
        userModel = new UserModel();
    }

    /**
     * The flag only controls whether the dialog is shown, and nothing in the callbacks depends on
     * it, so a dialog shown here has to be closed by a later call such as selectJobMatch or by the
     * view.
     */
    public void selectJobWant(boolean needLoading) {
        if (needLoading) {
            mView.showDialog();
        }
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
                    // SUCCESS and non-token error codes both land here, so the view may get a null
                    // list with no message shown.
                    mView.onGetJobWantSuccess((List<JJobWant>) result.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // There is no toast and no dismiss here; the view only learns of the failure
                // through the null list.
                mView.onGetJobWantSuccess(null);
            }
        });
    }

    /**
     * No dialog is opened here, but a token reply still calls dismiss.
     */
    public void selectUserStatistics() {
        userModel.selectUserStatistics(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData result = new Gson().fromJson(response.body(), new TypeToken<BaseData<JUserStatistics>>() {
                }.getType());
                int code = result.getCode();

                if (code == RequestCode.TOKEN_EMPTY || code == RequestCode.TOKEN_EXPIRED) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    mView.onGetUserStatisticsSuccess((JUserStatistics) result.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failure passes null statistics and shows no toast.
                mView.onGetUserStatisticsSuccess(null);
            }
        });
    }

    /**
     * workStatus stays local: the callback captures it and passes it back unchanged with the list,
     * including with the null list after a failure.
     */
    public void selectJobMatch(Map<String, String> params, int workStatus) {
        jobModel.selectJobMatch(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();

                BaseData result = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<JJob>>>() {
                }.getType());
                int code = result.getCode();

                if (code == RequestCode.TOKEN_EMPTY || code == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetJobMatchSuccess((List<JJob>) result.getData(), workStatus);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // This is the only loader that both shows a toast and reports null when the
                // request fails.
                mView.onGetJobMatchSuccess(null, workStatus);
            }
        });
    }

    /**
     * position is not part of the request; it is handed back unchanged to onAcceptMatchSuccess on
     * SUCCESS, while other non-token codes show the server message.
     */
    public void acceptMatch(Map<String, Object> params, int position) {
        mView.showDialog();
        jobModel.acceptMatch(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();

                // A raw BaseData is enough because the data field is never read.
                BaseData result = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                int code = result.getCode();

                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.onAcceptMatchSuccess(position);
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
}
