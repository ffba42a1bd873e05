package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.ROffer;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.ROfferActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;
import com.fensavo.app.freemen.ui.recruiter.model.OfferModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives the recruiter offer list through JobModel and OfferModel. It loads the job list, loads
 * offers for a parameter map the caller builds, runs an operation on a job seeker's offer, and
 * marks an offer as read. Gson parses every reply into BaseData, and results go back to the
 * activity in mView. The position and flag arguments never enter the request; the callbacks hand
 * them back unchanged so the activity can update the matching row. selectJobList opens the loading
 * dialog and leaves it open on a non-token reply, while selectOffer closes it on every outcome.
 */
public class ROfferPresenter extends BasePresenter {
    private final ROfferActivity mView;
    private final JobModel jobModel;
    private final OfferModel offerModel;

    public ROfferPresenter(ROfferActivity view) {
        mView = view;
        jobModel = new JobModel();
        offerModel = new OfferModel();
    }

    /**
     * 查询所有有效的职位
     */
    public void selectJobList() {
        Map<String, String> params = new HashMap<>();
        // The status filter is fixed at "1" for this query.
        params.put("status", "1");
        mView.showDialog();
        jobModel.selectJobList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<List<RJob>> result = gson.fromJson(response.body(),
                        new TypeToken<BaseData<List<RJob>>>() {}.getType());
                if (result.getCode() == RequestCode.TOKEN_EMPTY || result.getCode() == RequestCode.TOKEN_EXPIRED) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    // Any non-token code, success or not, passes getData() to the view, and the
                    // dialog stays open on this branch.
                    mView.onGetJobListSuccess(result.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // After the network-error toast, the view still receives onGetJobListSuccess, with
                // null as the list.
                mView.onGetJobListSuccess(null);
            }
        });
    }

    /**
     * 获取Offer
     */
    public void selectOffer(Map<String, String> params) {
        // No dialog is opened here; each callback dismisses the one opened by selectJobList or by
        // the caller.
        offerModel.selectOffer(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is dismissed before parsing, so every branch, token failure included,
                // closes it.
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<ROffer>> result = gson.fromJson(response.body(),
                        new TypeToken<BaseData<List<ROffer>>>() {}.getType());
                if (result.getCode() == RequestCode.TOKEN_EMPTY || result.getCode() == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetOfferSuccess(result.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // null tells the view the offer load produced no data; it comes after the toast.
                mView.onGetOfferSuccess(null);
            }
        });
    }

    /**
     * position and operateFlag are not added to params; they are final so the anonymous callback
     * can pass them back unchanged. Example: operating on row 3 with flag 2 yields
     * onOperateJobSeekerOfferSuccess(3, 2) on SUCCESS.
     */
    public void operateJobSeekerOffer(Map<String, String> params, final int position, final int operateFlag) {
        mView.showDialog();
        offerModel.operateJobSeekerOffer(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // Raw BaseData is enough because only the code and message are read.
                BaseData result = gson.fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                switch (result.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onOperateJobSeekerOfferSuccess(position, operateFlag);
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
     * 标记Offer为已读状态
     */
    public void readOffer(Map<String, Object> params, final int position) {
        // Runs without showing or dismissing the dialog.
        offerModel.readOffer(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData result = gson.fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                // Only SUCCESS and the two token codes lead to a view call; any other result code
                // produces none.
                switch (result.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onReadOfferSuccess(position);
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                }
            }
        });
    }
}
