/*
 * Backs the child-account edit screen with three server calls: a word check, a save, and a delete.
 * checkWords sends a list of strings to SystemModel and passes the integer result to the view.
 * saveChildAccount and deleteChildAccount go through AccountModel and report success the same way,
 * with a toast and onOperateChildAccountSuccess. Each call opens the view's progress dialog first.
 * Every callback parses the body as BaseData and sends either token code to onTokenInvalid and any
 * other failure code to a toast of the server message.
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
import com.fensavo.app.freemen.ui.recruiter.activity.RAccountEditActivity;
import com.fensavo.app.freemen.ui.recruiter.model.AccountModel;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RAccountEditPresenter extends BasePresenter {

    /**
     * Activity that owns the dialog, the toasts and the result handlers this presenter calls.
     */
    private final RAccountEditActivity mView;
    private final AccountModel accountModel;
    private final SystemModel systemModel;

    public RAccountEditPresenter(RAccountEditActivity activity) {
        mView = activity;
        accountModel = new AccountModel();
        systemModel = new SystemModel();
    }

    /**
     * The list is passed to SystemModel as given. The view receives the integer data from a
     * success reply and has to interpret it itself.
     */
    public void checkWords(List<String> checkWords) {
        mView.showDialog();
        systemModel.checkWords(checkWords, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String responseStr = response.body();
                BaseData<Integer> baseData = new Gson().fromJson(responseStr, new TypeToken<BaseData<Integer>>() {
                }.getType());
                int code = baseData.getCode();
                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess(baseData.getData());
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        // The token and failure branches each dismiss the dialog themselves,
                        // because this callback has no dismiss at the top the way the others do.
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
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

    /**
     * The caller builds the full parameter map. It goes to AccountModel unchanged, so field names
     * and validation rest with the caller and the server.
     */
    public void saveChildAccount(Map<String, Object> paramMap) {
        mView.showDialog();
        accountModel.saveChildAccount(paramMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                String responseStr = response.body();
                // The body is parsed against the raw BaseData type, because only the code and
                // message are read on this path.
                BaseData<Object> baseData = new Gson().fromJson(responseStr, new TypeToken<BaseData>() {
                }.getType());
                int code = baseData.getCode();
                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.save_success);
                        // The toast is shown before the view's success hook, so the message still
                        // appears if that hook closes the screen.
                        mView.onOperateChildAccountSuccess();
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
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * The map is built from the id alone, so the id is the only thing the server gets to identify
     * the account to delete.
     */
    public void deleteChildAccount(int id) {
        mView.showDialog();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        accountModel.deleteChildAccount(paramMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                String responseStr = response.body();
                BaseData<Object> baseData = new Gson().fromJson(responseStr, new TypeToken<BaseData>() {
                }.getType());
                int code = baseData.getCode();
                switch (code) {
                    case RequestCode.SUCCESS:
                        // The success path mirrors saveChildAccount, differing only in the toast
                        // text, so the view handles both through one callback.
                        mView.showToast(R.string.delete_success);
                        mView.onOperateChildAccountSuccess();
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
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
