/*
 * Sends text entered on the recruiter input screen to SystemModel.checkWords for a word check and
 * reports the outcome to RInputActivity. checkedWord opens the loading dialog. The callback closes
 * it first on both success and network error, then routes on the response code.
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
import com.fensavo.app.freemen.ui.recruiter.activity.RInputActivity;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.List;

/**
 * @description: 文字校验
 */
public class RInputPresenter extends BasePresenter {

    private final RInputActivity mView;
    private final SystemModel systemModel;

    public RInputPresenter(RInputActivity view) {
        mView = view;
        systemModel = new SystemModel();
    }

    public void checkedWord(List<String> words) {
        mView.showDialog();
        systemModel.checkWords(words, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<Integer> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());
                // On SUCCESS the Integer in data goes to onCheckedWordSuccess unchanged, and the
                // token codes call onTokenInvalid. Any other code only shows the server's message
                // text, so onCheckedWordSuccess is not called in that case. A network error shows
                // the generic network_error string instead.
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess(baseData.getData());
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
