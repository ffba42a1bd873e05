/*
 * Asks the server whether a newer app build exists and reports the answer to the about-us screen.
 * checkUpdate sends a fixed type parameter through SystemModel and parses the JSON reply into a
 * BaseData holding an AppVersion. It then branches on the reply code: success with data hands the
 * version to the activity, success without data shows the latest-version toast, and either token
 * code triggers token-invalid handling. Any other code toasts the server's message, and a network
 * failure toasts a generic error.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.AppVersion;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RAboutUsActivity;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.HashMap;
import java.util.Map;

public class RAboutUsPresenter extends BasePresenter {

    /**
     * Screen that receives every result and toast; the presenter calls it directly from the
     * network callbacks.
     */
    private final RAboutUsActivity mView;
    private final SystemModel dictModel;

    public RAboutUsPresenter(RAboutUsActivity activity) {
        mView = activity;
        dictModel = new SystemModel();
    }

    public void checkUpdate() {
        Map<String, String> paramMap = new HashMap<>();
        // The type value is passed through unchanged; SystemModel and the server decide what it
        // selects.
        paramMap.put("type", "2");
        dictModel.checkUpdate(paramMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is closed before parsing, so it goes away on every server reply
                // whatever the code.
                mView.dismiss();
                String responseStr = response.body();
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds an
                // AppVersion for the data field rather than a map.
                BaseData<AppVersion> baseData = new Gson().fromJson(responseStr, new TypeToken<BaseData<AppVersion>>() {
                }.getType());
                int code = baseData.getCode();
                switch (code) {
                    case RequestCode.SUCCESS:
                        // A success code with null data is treated as having no newer build, so
                        // the user sees the latest-version toast instead of an update prompt.
                        if (baseData.getData() != null) {
                            mView.onGetAppVersionSuccess(baseData.getData());
                        } else {
                            mView.showToast(R.string.latest_version);
                        }
                        break;
                    // Both token codes fall through to the same handler, so an empty token and an
                    // expired one are handled alike.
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
                // The base callback runs first, then the dialog is closed so a failed request does
                // not leave it on screen.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
