/*
 * Handles leaving the recruiter account from the settings screen through UserModel, with one
 * logout request and one destroy-account request. Both show the dialog first and close it in every
 * callback. Logout treats any outcome, network errors included, as done and calls onLogoutSuccess
 * without reading the body. Account removal ends the session only on a SUCCESS code and otherwise
 * shows the server message or a network toast.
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
import com.fensavo.app.freemen.ui.recruiter.activity.RSettingsActivity;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;

public class RSettingsPresenter extends BasePresenter {
    private final RSettingsActivity mView;
    private final UserModel userModel;

    public RSettingsPresenter(RSettingsActivity mView) {
        this.mView = mView;
        userModel = new UserModel();
    }

    /**
     * Success and error lead to the same onLogoutSuccess call, so the screen moves on whatever the
     * server returns.
     */
    public void logout() {
        mView.showDialog();
        userModel.logout(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                mView.onLogoutSuccess();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.onLogoutSuccess();
            }
        });
    }

    public void destroyAccount() {
        mView.showDialog();
        userModel.destroyAccount(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Object> baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // A removed account reuses the logout callback, so the view treats both
                        // outcomes the same way.
                        mView.onLogoutSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Any other code leaves the user on the screen and shows the server's
                        // message.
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
