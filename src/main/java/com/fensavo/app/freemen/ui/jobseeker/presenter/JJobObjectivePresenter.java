/*
 * Saves and deletes job objectives for the objective edit screen through JobModel. Both methods
 * parse the response body with Gson into BaseData and switch on its code. Success calls a save or
 * delete callback, either token code calls onTokenInvalid, and any other code shows the server's
 * message. A transport error shows the network error toast. submitJobWant opens the loading dialog
 * before sending; deleteJobWant sends directly, and both handlers dismiss it.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobWantEditActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 求职意向Presenter
 */
public class JJobObjectivePresenter extends BasePresenter {
    private final JJobWantEditActivity mView;
    private final JobModel jobModel;

    public JJobObjectivePresenter(JJobWantEditActivity mView) {
        this.mView = mView;
        jobModel = new JobModel();
    }

    /**
     * The caller fills the whole parameter map, so field names and value types are set by the
     * screen, not here.
     */
    public void submitJobWant(Map<String ,Object> param) {
        mView.showDialog();
        jobModel.submitJobWant(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The JJobWant payload is parsed but never read; only the code and message decide
                // the outcome.
                BaseData<JJobWant> bean = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<JJobWant>>() {
                        }.getType());

                switch (bean.getCode()) {
                    // 求职意向提交成功
                    case RequestCode.SUCCESS:
                        mView.onSaveJobWantSuccess();
                        break;
                    // 登录已失效
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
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

    /**
     * Wraps the single id under the "id" key; for example, 7 is sent as {"id": 7}.
     */
    public void deleteJobWant(int jobWantId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", jobWantId);
        jobModel.deleteJobWant(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // dismiss runs here even though this method never called showDialog, so the view's
                // dismiss is called when no dialog may be showing.
                mView.dismiss();
                BaseData bean = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());

                switch (bean.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onDeleteJobWantSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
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
}
