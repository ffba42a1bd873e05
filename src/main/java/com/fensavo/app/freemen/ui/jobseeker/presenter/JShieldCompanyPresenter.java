/*
 * Drives the shielded-company screen: it loads the companies the user has shielded and changes one
 * company's shield status. Both requests show a progress dialog that each callback dismisses
 * first, then parse the JSON with Gson into a BaseData envelope. Token-empty and token-expired
 * codes go to onTokenInvalid. Otherwise the load hands the company list to the view, and the
 * status change reports the list position back on SUCCESS so the view can update that row. Network
 * failures show only a toast.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JCompany;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JShieldCompanyActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.CompanyModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JShieldCompanyPresenter extends BasePresenter {

    private final JShieldCompanyActivity mView;
    private final CompanyModel companyModel;

    public JShieldCompanyPresenter(JShieldCompanyActivity view) {
        mView = view;
        companyModel = new CompanyModel();
    }

    public void selectShieldCompany() {
        mView.showDialog();
        companyModel.selectShieldCompany(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<JCompany>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<JCompany>>>() {
                        }.getType());
                int resultCode = data.getCode();
                if (resultCode == RequestCode.TOKEN_EXPIRED || resultCode == RequestCode.TOKEN_EMPTY) {
                    mView.onTokenInvalid();
                } else {
                    // Any code other than the two token codes delivers the data part as it came,
                    // with no SUCCESS check.
                    mView.onGetShieldCompanySuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // The view is not given a null list here; it sees only the toast.
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * id is the company to change and status the new value, sent as given; position is the view's
     * row index, never sent to the server, only echoed back.
     */
    public void shieldCompany(int id, int status, int position) {
        mView.showDialog();
        // Object values let status go as an int while the id goes as a string under the key ids.
        Map<String, Object> params = new HashMap<>();
        params.put("ids", String.valueOf(id));
        params.put("status", status);
        companyModel.shieldCompany(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                int resultCode = data.getCode();
                switch (resultCode) {
                    case RequestCode.SUCCESS:
                        // The callback captures the method argument, so the view gets back the row
                        // it passed in, e.g. shieldCompany(17, 0, 3) reports 3.
                        mView.onShieldCompanySuccess(position);
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Other codes show the server's message and leave the view's list
                        // untouched.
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

}
