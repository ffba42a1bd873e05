/*
 * Lists and reorders the user's job objectives for the objective list screen through JobModel.
 * Both methods show the loading dialog, and each callback dismisses it first. selectJobWant hands
 * the parsed list to onGetJobWantSuccess, and null after a network error. sortJobWant sends a list
 * of SortParam and reports success, an invalid token, or the server's message.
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
import com.fensavo.app.freemen.internet.params.SortParam;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobWantActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;

import java.util.List;

/**
 * 求职意向Presenter
 */
public class JJobWantPresenter extends BasePresenter {
    private final JJobWantActivity mView;
    private final JobModel jobModel;

    public JJobWantPresenter(JJobWantActivity mView) {
        this.mView = mView;
        jobModel = new JobModel();
    }

    public void selectJobWant() {
        mView.showDialog();
        jobModel.selectJobWant(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The nested TypeToken keeps List<JJobWant> intact so each element is built as a
                // JJobWant rather than a generic map.
                BaseData<List<JJobWant>> bean = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<JJobWant>>>() {
                        }.getType());
                if (bean.getCode() == RequestCode.TOKEN_EMPTY || bean.getCode() == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    // Every code other than the two token codes goes here, so failure codes also
                    // arrive as a possibly null list.
                    mView.onGetJobWantSuccess(bean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetJobWantSuccess(null);
            }
        });
    }

    /**
     * The list is passed whole to sortJobWant; this method neither checks nor reorders its
     * contents.
     */
    public void sortJobWant(List<SortParam> param) {
        mView.showDialog();

        jobModel.sortJobWant(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData bean = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());
                switch (bean.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onJobWantSortSuccess();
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
