/*
 * Loads the child-account list for the account-management screen. selectAccountList shows the
 * dialog, asks AccountModel for the accounts, and parses the reply as BaseData holding a list of
 * ChildAccount. Either token code routes to onTokenInvalid. Every other code, success or not,
 * passes the parsed data to onGetChildAccountSuccess. A network error also calls that method, with
 * null, so the view has one entry point for refreshing its list.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.ChildAccount;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RAccountManageActivity;
import com.fensavo.app.freemen.ui.recruiter.model.AccountModel;

import java.util.List;

public class RAccountManagePresenter extends BasePresenter {

    private final RAccountManageActivity mView;
    private final AccountModel accountModel;

    public RAccountManagePresenter(RAccountManageActivity activity) {
        mView = activity;
        accountModel = new AccountModel();
    }

    /**
     * The request takes no parameters; AccountModel decides which accounts are returned.
     */
    public void selectAccountList() {
        mView.showDialog();
        accountModel.selectChildAccount(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                String responseStr = response.body();
                BaseData<List<ChildAccount>> baseData = new Gson().fromJson(responseStr, new TypeToken<BaseData<List<ChildAccount>>>() {
                }.getType());
                int code = baseData.getCode();
                // Only the two token codes are singled out here, and no success case is matched
                // explicitly.
                switch (code) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    // Any other code reaches the view with whatever data was parsed. A reply
                    // without a data field gives null, so the view must accept a null list.
                    default:
                        mView.onGetChildAccountSuccess(baseData.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null is passed after the error toast so the view can clear or stop any list
                // refresh state even though nothing was loaded.
                mView.onGetChildAccountSuccess(null);
            }
        });
    }
}
