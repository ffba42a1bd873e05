package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.ROfferSendActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;
import com.fensavo.app.freemen.ui.recruiter.model.OfferModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves the offer-sending screen. It loads one job's details by ID through JobModel, and it sends
 * a new offer or updates an existing one through OfferModel, parsing each JSON reply with Gson
 * into BaseData. All three methods share one result switch. SUCCESS calls the matching view
 * callback, TOKEN_EMPTY or TOKEN_EXPIRED calls onTokenInvalid, any other code shows the server's
 * message as a toast, and a network failure shows the network_error string. Each callback
 * dismisses the loading dialog first; sendOffer and updateOffer open it themselves, but
 * selectJobId does not.
 */
public class ROfferSendPresenter extends BasePresenter {
    private final ROfferSendActivity mView;
    private final JobModel jobModel;
    private final OfferModel offerModel;

    public ROfferSendPresenter(ROfferSendActivity view) {
        mView = view;
        jobModel = new JobModel();
        offerModel = new OfferModel();
    }

    /**
     * 根据职位ID查询详情
     */
    public void selectJobId(int jobId) {
        Map<String, String> params = new HashMap<>();
        // The int ID is sent as its decimal string; for example, 42 becomes "42" under
        // companyJobId.
        params.put("companyJobId", String.valueOf(jobId));
        jobModel.selectJobDetail(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes a dialog the caller may have opened, since this method never shows one.
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<RJob> result = gson.fromJson(response.body(),
                        new TypeToken<BaseData<RJob>>() {}.getType());
                switch (result.getCode()) {
                    case RequestCode.SUCCESS:
                        // The parsed RJob is handed over only on SUCCESS; other codes deliver no
                        // job.
                        mView.onGetJobDetailSuccess(result.getData());
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(result.getMessage());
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
     * 发送Offer
     */
    public void sendOffer(Map<String, Object> param) {
        mView.showDialog();
        // The param map is passed to OfferModel as given; the caller builds its keys.
        offerModel.sendOffer(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // Raw BaseData is enough because only the code and message are read; any data
                // field is ignored.
                BaseData result = gson.fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                switch (result.getCode()) {
                    case RequestCode.SUCCESS:
                        // No data is passed; the view only learns that the send succeeded.
                        mView.onOfferSendSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(result.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // Network failures show the generic string resource, because no body, and so no
                // server message, is available.
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 更新Offer
     */
    public void updateOffer(Map<String, Object> param) {
        mView.showDialog();
        // Follows the same flow as sendOffer, differing only in the OfferModel call and the
        // onUpdateOfferSuccess callback.
        offerModel.updateOffer(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData result = gson.fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                switch (result.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onUpdateOfferSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(result.getMessage());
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
