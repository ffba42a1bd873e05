/*
 * Presenter for the refuse-offer screen: it loads the refusal reasons from the system dictionary,
 * checks free text for sensitive words, and submits the refusal. Reasons and the word check go
 * through SystemModel, while the refusal goes through JobModel.operateOffer, the same call
 * JOfferPresenter uses for accepting. Each method shows the loading dialog before its request, and
 * each network failure dismisses it and shows the network-error toast.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JRefuseOfferReasonActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JRefuseOfferReasonPresenter extends BasePresenter {

    /**
     * Receives every result; set once in the constructor.
     */
    private final JRefuseOfferReasonActivity mView;
    private final SystemModel dictModel;
    private final JobModel jobModel;

    public JRefuseOfferReasonPresenter(JRefuseOfferReasonActivity mView) {
        this.mView = mView;
        this.dictModel = new SystemModel();
        this.jobModel = new JobModel();
    }

    /**
     * 获取拒绝offer原因
     */
    public void selectOfferRefuseReason() {
        mView.showDialog();

        Map<String, String> params = new HashMap<>();
        // Fixed dictionary key that selects the refusal-reason entries; the view cannot ask for
        // another list here.
        params.put("code", "refuse_offer_reason");

        dictModel.selectSystemDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<SystemDict>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());

                // The reply code is not checked, so token and error replies also reach
                // onGetRefuseReasonSuccess with whatever data Gson read, null when the field is
                // absent.
                mView.onGetRefuseReasonSuccess(baseData.getData());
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
     * 查询敏感词
     */
    public void checkedWord(List<String> data) {
        mView.showDialog();

        dictModel.checkWords(data, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The SUCCESS branch does not dismiss the dialog in this callback, while the token
                // and default branches do.
                BaseData<Integer> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());

                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess(baseData.getData());
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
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
     * 拒绝招聘
     */
    public void refuseOffer(Map<String, Object> params) {
        mView.showDialog();

        // params go to operateOffer unchanged; since the same call carries accepts in
        // JOfferPresenter, the map alone tells a refusal from an accept.
        jobModel.operateOffer(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Raw BaseData token: only code and message are read.
                BaseData<Object> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());

                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:  //请求成功
                        // No position is passed, unlike acceptOffer; the view gets a bare success
                        // signal.
                        mView.onRefuseOfferSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY: //token过期,重新请求token
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        // Any other code shows the server message and leaves the view on the
                        // screen to retry.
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
