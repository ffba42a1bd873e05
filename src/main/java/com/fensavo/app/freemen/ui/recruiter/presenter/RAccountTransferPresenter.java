/*
 * Fetches the child accounts shown on the account-transfer screen. selectAccountList opens the
 * dialog and requests the list from AccountModel, then parses the reply as BaseData wrapping a
 * list of ChildAccount. Either token code goes to onTokenInvalid, and every other code hands the
 * parsed list to onGetChildAccountSuccess. A network failure calls the same method with null after
 * toasting the error, so the view updates through a single method.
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
import com.fensavo.app.freemen.ui.recruiter.activity.RAccountTransferActivity;
import com.fensavo.app.freemen.ui.recruiter.model.AccountModel;

import java.util.List;

public class RAccountTransferPresenter extends BasePresenter {

    private final RAccountTransferActivity mView;
    private final AccountModel accountModel;

    public RAccountTransferPresenter(RAccountTransferActivity activity) {
        mView = activity;
        accountModel = new AccountModel();
    }

    /**
     * The flow is identical to the account-management presenter's; only the receiving activity
     * differs.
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
                // There is no explicit success case, so a non-token error code still reaches the
                // view as a normal result.
                switch (code) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // The data may be null when the reply omits it, and the view has to cope
                        // with that just as it does after a network error.
                        mView.onGetChildAccountSuccess(baseData.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null marks the failed load, so the view runs its usual result path with nothing
                // to show.
                mView.onGetChildAccountSuccess(null);
            }
        });
    }
}
