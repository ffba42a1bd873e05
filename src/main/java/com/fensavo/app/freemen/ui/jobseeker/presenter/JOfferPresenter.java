/*
 * Presenter for the offer screen: it loads the job seeker's job intentions and their offers,
 * computes a social-security amount, accepts an offer and marks one as read, all through a single
 * JobModel. Each method sends one request, parses the JSON reply with Gson into a BaseData
 * envelope and routes on its code to a JOfferActivity callback. The two token codes, TOKEN_EMPTY
 * and TOKEN_EXPIRED, always lead to onTokenInvalid instead of the normal callback. The view and
 * model are fixed at construction and no other state is kept between calls.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.JOffer;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JOfferActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JOfferPresenter extends BasePresenter {
    /**
     * Target of every callback in this presenter, set once in the constructor.
     */
    private final JOfferActivity mView;
    private final JobModel jobModel;

    public JOfferPresenter(JOfferActivity mView) {
        this.mView = mView;
        // This one JobModel serves all five requests made below.
        this.jobModel = new JobModel();
    }

    /**
     * 获取所有求职意向
     */
    public void selectJobWant() {
        mView.showDialog();
        jobModel.selectJobWant(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken subclass keeps the generic List<JJobWant> type at
                // runtime, so Gson builds JJobWant objects rather than plain maps.
                BaseData<List<JJobWant>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<JJobWant>>>() {
                }.getType());
                // Any code outside the token pair, error codes included, passes getData() to the
                // view; Gson leaves it null when the reply carries no data.
                if (baseData.getCode() != RequestCode.TOKEN_EMPTY && baseData.getCode() != RequestCode.TOKEN_EXPIRED) {
                    mView.onGetJobWantSuccess(baseData.getData());
                } else {
                    // Dismissed first so the loading dialog is gone before the view handles the
                    // invalid token.
                    mView.dismiss();
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure reuses the success callback with null, so the view must treat
                // null as an empty result.
                mView.onGetJobWantSuccess(null);
            }
        });
    }

    /**
     * 查询招聘
     */
    public void selectOffer(final Map<String, String> params) {
        mView.showDialog();
        jobModel.selectOffer(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before parsing, so every outcome below closes the dialog.
                mView.dismiss();
                BaseData<List<JOffer>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<JOffer>>>() {
                }.getType());

                if (baseData.getCode() != RequestCode.TOKEN_EMPTY && baseData.getCode() != RequestCode.TOKEN_EXPIRED) {
                    // A code that is neither success nor a token code shows the server message and
                    // still hands its data, possibly null, to onGetOfferSuccess, so the view
                    // refreshes in every case.
                    if (baseData.getCode() != RequestCode.SUCCESS) mView.showToast(baseData.getMessage());
                    mView.onGetOfferSuccess(baseData.getData());
                } else {
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null marks the failed load on the same callback used for success.
                mView.onGetOfferSuccess(null);
            }
        });
    }

    /**
     * 获取社保金额
     */
    public void computeSalary(String fundValue, int socialSecurityId) {
        // No dialog is shown for this request, so neither callback dismisses one; socialSecurityId
        // is sent as its decimal string, so 3 goes out as "3".
        Map<String, String> params = new HashMap<>();
        params.put("fundValue", fundValue);
        params.put("socialSecurityId", String.valueOf(socialSecurityId));

        jobModel.computeSalary(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<String> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<String>>() {
                }.getType());

                // Only SUCCESS delivers the amount string; any other non-token code shows the
                // server message and the view gets no amount callback.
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
                // Failure only shows a toast; onGetSocialSecurityAmountSuccess is not called.
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 接受招聘
     */
    public void acceptOffer(Map<String, Object> params, final int position) {
        mView.showDialog();
        // params go to operateOffer unchanged; position is not sent but captured by the callback
        // and handed back to the view on success.
        jobModel.operateOffer(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Raw BaseData token: data is parsed untyped because only the code and message are
                // read.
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
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 阅读offer
     */
    public void readOffer(Map<String, Object> params, final int position) {
        // Runs without a dialog, and replies other than SUCCESS or the token pair leave the view
        // untouched.
        jobModel.readOffer(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<Object> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());

                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:  //请求成功
                        mView.onReadOfferSuccess(position);
                        break;
                    case RequestCode.TOKEN_EMPTY: //token过期,重新请求token
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                }
            }
        });
    }
}
