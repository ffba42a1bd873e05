/*
 * Handles the settings screen's two account actions, logging out and deleting the account, each
 * behind a progress dialog that every callback dismisses first. Logout never reads the server's
 * reply: success and network error both end in the view's onLogoutSuccess. Account deletion parses
 * the BaseData envelope and reaches onLogoutSuccess only on the SUCCESS code. It sends the token
 * codes to onTokenInvalid and shows the server message for any other code.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSettingsActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.UserModel;

public class JSettingsPresenter extends BasePresenter {

    private final JSettingsActivity mView;
    private final UserModel userModel;

    public JSettingsPresenter(JSettingsActivity view) {
        mView = view;
        userModel = new UserModel();
    }

    public void logout() {
        mView.showDialog();
        userModel.logout(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The body is not parsed, so any server result code counts as a completed logout.
                mView.onLogoutSuccess();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A failed request still completes the logout on the view side.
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
                // A raw BaseData is enough because only the code and message are read.
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                int resultCode = data.getCode();
                switch (resultCode) {
                    case RequestCode.SUCCESS:
                        mView.onLogoutSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Other codes keep the user on the screen and show the server's
                        // explanation as a toast.
                        mView.showToast(data.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // No view callback beyond the toast, so the user stays on the screen and can
                // retry.
                mView.showToast(R.string.network_error);
            }
        });
    }

}
