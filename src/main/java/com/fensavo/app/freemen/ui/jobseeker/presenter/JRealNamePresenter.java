/*
 * Presenter for real-name verification: submitRealName sends identity fields and selectUserinfo
 * loads the user's current profile, both through UserModel. Each shows the loading dialog,
 * dismisses it at the start of either callback, and switches on the reply code. SUCCESS goes to
 * the view, the token pair to onTokenInvalid, and anything else to a toast of the server message;
 * network failures show a fixed network-error toast.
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
import com.fensavo.app.freemen.ui.jobseeker.activity.JRealNameActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.UserModel;

import java.util.Map;

public class JRealNamePresenter extends BasePresenter {
    private final JRealNameActivity mView;
    private final UserModel userModel;

    public JRealNamePresenter(JRealNameActivity mView) {
        this.mView = mView;
        this.userModel = new UserModel();
    }

    /**
     * 修改身份信息
     */
    public void submitRealName(Map<String, String> params) {
        mView.showDialog();
        // params are passed through as built by the view; no keys are added or checked here.
        userModel.submitRealName(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Raw TypeToken<BaseData> leaves data untyped, since only the code and message
                // matter for a submit.
                BaseData<Object> data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS: //成功
                        // No data is forwarded; the view only gets a success signal.
                        mView.onSubmitRealNameSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY: //token过期,重新请求token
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
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 获取个人基本信息
     */
    public void selectUserinfo() {
        mView.showDialog();
        userModel.selectUserinfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Typed token so Gson builds a JUserinfo object for the view.
                BaseData<JUserinfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<JUserinfo>>() {
                }.getType());

                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:  //请求成功
                        mView.onGetUserinfoSuccess(baseData.getData());
                        break;
                    case RequestCode.TOKEN_EMPTY: //token过期,重新请求token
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
                super.onError(response);
                mView.dismiss();
                // Network failure shows only a toast; onGetUserinfoSuccess is not called, so the
                // view keeps what it already shows.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
