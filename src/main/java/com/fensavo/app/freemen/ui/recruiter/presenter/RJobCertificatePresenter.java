/*
 * Runs a sensitive-word check for the job-certificate screen: the words go to SystemModel, and the
 * Gson-parsed BaseData code picks between returning the Integer result, token invalidation and the
 * server's message toast, while a network error shows network_error.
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
import com.fensavo.app.freemen.ui.recruiter.activity.RJobCertificateActivity;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.lang.reflect.Type;
import java.util.List;

public class RJobCertificatePresenter extends BasePresenter {

    private final RJobCertificateActivity mView;
    private final SystemModel systemModel;

    public RJobCertificatePresenter(RJobCertificateActivity mView) {
        this.mView = mView;
        systemModel = new SystemModel();
    }

    /**
     * 敏感字检测
     */
    public void checkWords(List<String> words) {
        // The dialog opened here is closed at the start of both success and error handling, so no
        // switch branch needs to dismiss it.
        mView.showDialog();
        systemModel.checkWords(words, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData<Integer>>() {
                }.getType();
                BaseData data = gson.fromJson(response.body(), type);
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // The TypeToken above makes Gson build the data as an Integer, so this
                        // cast matches what was parsed; only this branch reads the data.
                        mView.onCheckWordsSuccess((Integer) data.getData());
                        break;
                    //登录失效
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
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
                // No result callback follows a network error, so the view receives only the toast.
                mView.showToast(R.string.network_error);
            }
        });
    }

}
