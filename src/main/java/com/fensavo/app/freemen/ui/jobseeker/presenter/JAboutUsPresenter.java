/*
 * Runs the app update check for the about screen. It asks the system model for version data,
 * parses the reply as BaseData of AppVersion, and reports to the activity. A successful reply with
 * data goes on as an AppVersion, and a successful reply without data gives the latest-version
 * toast. Token codes end the session, and any other code or a network error shows a toast.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.AppVersion;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JAboutUsActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;

import java.util.HashMap;
import java.util.Map;

public class JAboutUsPresenter extends BasePresenter {


    private final JAboutUsActivity mView;
    private final SystemModel dictModel;

    public JAboutUsPresenter(JAboutUsActivity mView) {
        this.mView = mView;
        this.dictModel = new SystemModel();
    }

    //检测更新
    public void checkUpdate() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        dictModel.checkUpdate(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is dismissed before parsing, so it closes whatever code comes back.
                mView.dismiss();
                BaseData<AppVersion> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<AppVersion>>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // Under SUCCESS, null data is treated as "no update", and the
                        // latest-version toast is shown instead of passing a version on.
                        if (baseData.getData() != null) {
                            mView.onGetAppVersionSuccess(baseData.getData());
                        } else {
                            mView.showToast(R.string.latest_version);
                        }
                        break;

                    // Both token codes fall through to the same handler, which leaves the view to
                    // deal with the lost session.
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
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
