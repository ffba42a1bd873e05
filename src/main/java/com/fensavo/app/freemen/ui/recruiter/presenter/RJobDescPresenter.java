/*
 * Checks a job description's text for sensitive words through SystemModel and reports the Integer
 * result, an empty or expired token, or the server's message to the job-description screen.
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
import com.fensavo.app.freemen.ui.recruiter.activity.RJobDescActivity;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.lang.reflect.Type;
import java.util.List;

public class RJobDescPresenter extends BasePresenter {

    private final RJobDescActivity mView;
    private final SystemModel systemModel;

    public RJobDescPresenter(RJobDescActivity mView) {
        this.mView = mView;
        systemModel = new SystemModel();
    }

    //敏感字检测
    public void checkedWord(List<String> names) {
        // The dialog shown here is dismissed first in both onSuccess and onError, so each outcome
        // below runs with it already closed.
        mView.showDialog();
        systemModel.checkWords(names, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData<Integer>>() {
                }.getType();
                BaseData data = gson.fromJson(response.body(), type);
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // The Integer cast relies on the BaseData<Integer> TypeToken above; only
                        // the success code reads the data.
                        mView.onCheckedWordSuccess((Integer) data.getData());
                        break;
                    //登录失效
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        // TOKEN_EMPTY and TOKEN_EXPIRED share one branch, so the view cannot tell
                        // them apart.
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A network failure ends with the toast alone; the view gets no check result.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
