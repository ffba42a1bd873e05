/*
 * Presenter for a fragment listing refused offers: it loads that list, computes a social-security
 * amount, and can accept an offer from it, all through one JobModel. Every method routes the token
 * pair to onTokenInvalid. Loading may skip the dialog, yet both of its callbacks still call
 * dismiss, so the view's dismiss must cope with no dialog being open. Load failures, from the
 * server or the network, deliver a null list to the same callback used for success.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JOffer;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.fragment.JRefusedOfferFragment;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JRefusedOfferPresenter extends BasePresenter {
    /**
     * Receives every result; set once in the constructor.
     */
    private final JRefusedOfferFragment mView;
    private final JobModel jobModel;

    public JRefusedOfferPresenter(JRefusedOfferFragment mView) {
        this.mView = mView;
        this.jobModel = new JobModel();
    }

    /**
     * 查询refused的招聘
     */
    public void selectRefusedOffer(final Map<String, String> params, boolean showDialog) {
        // When showDialog is false no dialog opens, but both callbacks below still call dismiss.
        if (showDialog)
            mView.showDialog();
        jobModel.selectRefusedOffer(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Typed token so Gson builds JOffer items for the list.
                BaseData<List<JOffer>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<JOffer>>>() {
                }.getType());

                // 10200 delivers the list. Other codes outside the token pair show the server
                // message and then deliver a null list, as onError does.
                if (baseData.getCode() == RequestCode.SUCCESS) {
                    mView.onGetRefusedOfferSuccess(baseData.getData());
                } else if (baseData.getCode() != RequestCode.TOKEN_EMPTY && baseData.getCode() != RequestCode.TOKEN_EXPIRED) {
                    mView.showToast(baseData.getMessage());
                    mView.onGetRefusedOfferSuccess(null);
                } else {
                    // A token failure gives no list callback, unlike the other failure paths.
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null tells the view the load failed, through the same callback as success.
                mView.onGetRefusedOfferSuccess(null);
            }
        });
    }

    /**
     * 获取社保金额
     */
    public void computeSalary(String fundValue, int socialSecurityId) {
        // Same request as in JOfferPresenter, with no dialog; socialSecurityId goes out as its
        // decimal string, so 12 is sent as "12".
        Map<String, String> params = new HashMap<>();
        params.put("fundValue", fundValue);
        params.put("socialSecurityId", String.valueOf(socialSecurityId));

        jobModel.computeSalary(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<String> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<String>>() {
                }.getType());

                // Only SUCCESS yields the amount; other non-token codes show the server message
                // and the view gets no amount.
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:  //请求成功
                        mView.onGetSocialSecurityAmountSuccess(baseData.getData());
                        break;
                    case RequestCode.TOKEN_EMPTY: //token过期,重新请求token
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
                // Failure only shows a toast; no amount callback follows.
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 接受招聘
     */
    public void acceptOffer(Map<String, Object> params, final int position) {
        mView.showDialog();

        // position stays in the callback and is returned to the view on success; it is not part of
        // params.
        jobModel.operateOffer(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Raw BaseData token: only code and message are read.
                BaseData<Object> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());

                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:  //请求成功
                        mView.onAcceptOfferSuccess(position);
                        break;
                    case RequestCode.TOKEN_EMPTY: //token过期,重新请求token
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
                // After a network failure the view gets no accept callback, so the offer stays
                // where it was.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
