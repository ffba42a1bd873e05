/*
 * The three requests share one pattern: show the view's dialog, send through a model, parse the
 * body with Gson into BaseData, then switch on the code, with an empty or expired token sent to
 * onTokenInvalid. The activity calls selectUserinfo when it loads, and checkedWord and then
 * submitRealName when the bank form is sent. After a successful check the dialog stays open; the
 * activity either closes it for a flagged word or calls submitRealName, whose own response closes
 * it.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JUserinfo;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JOfferAcceptSuccessActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;
import com.fensavo.app.freemen.ui.jobseeker.model.UserModel;

import java.util.List;
import java.util.Map;

/**
 * Presenter for the screen shown after an offer was accepted, where the bank details for the pay
 * are given. It loads user info, runs text through the content check and submits real-name data.
 */
public class JOfferAcceptSuccessPresenter extends BasePresenter {

    private final JOfferAcceptSuccessActivity mView;
    private final UserModel userModel;
    /**
     * A SystemModel, used here only for the content check.
     */
    private final SystemModel dictModel;

    public JOfferAcceptSuccessPresenter(JOfferAcceptSuccessActivity mView) {
        this.mView = mView;
        this.userModel = new UserModel();
        this.dictModel = new SystemModel();
    }

    //获取用户信息
    public void selectUserinfo() {
        // Both callbacks close this dialog before calling the view.
        mView.showDialog();
        userModel.selectUserinfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<JUserinfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<JUserinfo>>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;

                    // Any other code, error codes included, passes the parsed data on, so a null
                    // result shows the empty bank form.
                    default:
                        mView.onGetUserinfoSuccess(baseData.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // After the toast the view still gets null, which shows the bank form with no
                // prefilled fields.
                mView.onGetUserinfoSuccess(null);
            }
        });
    }

    //内容检测
    public void checkedWord(List<String> content) {
        mView.showDialog();
        dictModel.checkWords(content, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<Integer> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());
                switch (baseData.getCode()) {
                    // The dialog is left open here; the activity closes it or passes on to
                    // submitRealName.
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess(baseData.getData());
                        break;

                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;

                    default:
                        mView.dismiss();
                        // Any other code shows the server's message as a toast.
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

    //提交实名信息
    public void submitRealName(Map<String, String> params) {
        mView.showDialog();
        userModel.submitRealName(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The raw BaseData type is used because only the code and the message are read.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // The activity then shows a saved toast and finishes.
                        mView.onSubmitRealNameSuccess();
                        break;

                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;

                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // After a network error the dialog closes and the screen stays open, so the user
                // can submit again.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
