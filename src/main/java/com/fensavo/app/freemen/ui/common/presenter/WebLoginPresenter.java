/*
 * Confirms a web login by sending the received uuid to the server through the job-seeker or
 * recruiter user model, chosen by the stored user type. A loading dialog covers the request. On
 * success the screen shows a confirmation toast and closes. A non-success code shows the server's
 * message, and a network error shows the standard network-error text.
 */
package com.fensavo.app.freemen.ui.common.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.constant.UserType;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.activity.WebLoginActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.UserModel;
import com.fensavo.app.freemen.utils.UserUtils;
import com.tencent.mm.opensdk.utils.Log;

import java.util.HashMap;
import java.util.Map;

public class WebLoginPresenter extends BasePresenter {
    private WebLoginActivity mView;

    private UserModel juserModel;
    private com.fensavo.app.freemen.ui.recruiter.model.UserModel ruserModel;

    public WebLoginPresenter(WebLoginActivity webLoginActivity) {
        mView = webLoginActivity;

        juserModel = new UserModel();
        ruserModel = new com.fensavo.app.freemen.ui.recruiter.model.UserModel();
    }

    public void webLogin(String uuid) {
        mView.showDialog();

        Log.d("Test ----- webLogin", "uuid received");
        StringCallback callback = new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The body is parsed with the raw BaseData type, so the data field keeps whatever
                // generic form Gson gives it. Only the code and message are read.
                BaseData<Object> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());

                if (data.getCode() == RequestCode.SUCCESS) {
                    mView.showToast("登录成功");
                    mView.finish();
                } else {
                    mView.showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        };

        Map<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        // Only the USER and COMPANY types send a request. The callback is built beforehand so that
        // both branches share it.
        if (UserUtils.getInstance().getUserType() == UserType.USER.value()) {
            juserModel.webLogin(params,callback);
        } else if (UserUtils.getInstance().getUserType() == UserType.COMPANY.value()) {
            ruserModel.webLogin(params,callback);
        }
    }
}
