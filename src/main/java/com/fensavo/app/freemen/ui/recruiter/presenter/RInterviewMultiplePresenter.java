/*
 * Runs the word check for the multiple-interview invitation screen, sending a list of strings
 * through SystemModel.checkWords and reporting back to RInterviewMultipleActivity. The dialog is
 * shown before the request and dismissed on every callback outcome, then a switch on the response
 * code picks the view call.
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
import com.fensavo.app.freemen.ui.recruiter.activity.RInterviewMultipleActivity;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.List;

/**
 * @description: 邀约界面Presenter
 */
public class RInterviewMultiplePresenter extends BasePresenter {

    private final RInterviewMultipleActivity mView;
    private final SystemModel systemModel;

    public RInterviewMultiplePresenter(RInterviewMultipleActivity view) {
        mView = view;
        systemModel = new SystemModel();
    }

    //文字校验
    public void checkedWord(List<String> words) {
        mView.showDialog();
        systemModel.checkWords(words, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<Integer> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());
                // The token cases come first, but case order has no effect since each constant
                // matches exactly one branch. Only SUCCESS forwards the Integer data to
                // onCheckedWordSuccess; every other code shows the server message.
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_EXPIRED:
                    case RequestCode.TOKEN_EMPTY:
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess(baseData.getData());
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
