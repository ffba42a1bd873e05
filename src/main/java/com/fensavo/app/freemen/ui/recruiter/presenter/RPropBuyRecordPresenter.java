/*
 * Loads a list of prop purchase records through PropModel and hands it to RPropBuyRecordActivity,
 * showing the view's dialog while the request runs. The caller supplies the query map, and the
 * callback parses the JSON reply with Gson into a BaseData holding a list of RPropBuyRecord.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RPropBuyRecord;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RPropBuyRecordActivity;
import com.fensavo.app.freemen.ui.recruiter.model.PropModel;

import java.util.List;
import java.util.Map;

public class RPropBuyRecordPresenter extends BasePresenter {

    private final RPropBuyRecordActivity mView;

    private final PropModel propModel;

    public RPropBuyRecordPresenter(RPropBuyRecordActivity view) {

        mView = view;

        propModel = new PropModel();

    }

    /**
     * Both callbacks dismiss the dialog first, so it closes in every outcome. Any code other than
     * the two token codes, including a server error, passes its parsed data on, and a network
     * failure passes null, so onGetBuyRecordSuccess must accept a null list.
     */
    public void selectBuyRecord(final Map<String, String> param) {

        mView.showDialog();

        propModel.selectBuyRecord(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                mView.dismiss();

                BaseData<List<RPropBuyRecord>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<RPropBuyRecord>>>() {
                        }.getType());

                if (data.getCode() == RequestCode.TOKEN_EXPIRED || data.getCode() == RequestCode.TOKEN_EMPTY) {

                    mView.onTokenInvalid();

                } else {

                    mView.onGetBuyRecordSuccess(data.getData());

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.dismiss();

                mView.showToast(R.string.network_error);

                mView.onGetBuyRecordSuccess(null);

            }
        });

    }

}
