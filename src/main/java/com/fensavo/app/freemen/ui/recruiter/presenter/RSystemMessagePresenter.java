/*
 * Drives the recruiter's system message list by loading notices with the caller's parameters,
 * marking one notice as read and operating on an offer again from a notice. The item actions carry
 * a list position through unchanged to their view callbacks. Every response is parsed into
 * BaseData with Gson, and all three methods route TOKEN_EMPTY and TOKEN_EXPIRED to onTokenInvalid.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.SystemNotice;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RSystemMessageActivity;
import com.fensavo.app.freemen.ui.recruiter.model.MessageModel;
import com.fensavo.app.freemen.ui.recruiter.model.OfferModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RSystemMessagePresenter extends BasePresenter {
    private final RSystemMessageActivity mView;
    private final MessageModel messageModel;
    private final OfferModel offerModel;

    public RSystemMessagePresenter(RSystemMessageActivity mView) {
        this.mView = mView;
        messageModel = new MessageModel();
        offerModel = new OfferModel();
    }


    /**
     * Any code other than the two token codes passes the data field to the view. On a network
     * error the view first gets a toast and then null, so onGetSystemNoticeSuccess has to handle a
     * null list.
     */
    public void selectSystemMessage(Map<String, String> param) {
        mView.showDialog();
        messageModel.selectSystemNotice(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<SystemNotice>> baseData = gson.fromJson(response.body(), new TypeToken<BaseData<List<SystemNotice>>>() {
                }.getType());
                if (baseData.getCode() == RequestCode.TOKEN_EXPIRED || baseData.getCode() == RequestCode.TOKEN_EMPTY) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetSystemNoticeSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetSystemNoticeSuccess(null);
            }
        });
    }

    /**
     * Marks notice noticeId as read by sending it as the string field id. It runs with no dialog,
     * and only the success callback is overridden, so after a failed request
     * onReadSystemNoticeSuccess is not called.
     */
    public void readMessage(int noticeId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(noticeId));
        messageModel.readMessage(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<Object> baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == RequestCode.TOKEN_EMPTY || baseData.getCode() == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    // Any code other than the two token codes, error codes included, is reported
                    // as read for this position.
                    mView.onReadSystemNoticeSuccess(position);
                }
            }
        });
    }

    /**
     * Sends paramsMap to the job seeker offer operation. On SUCCESS the same position goes back to
     * onOperateJobSeekerOfferSuccess; any other code shows the server message.
     */
    public void opereteOfferAgreeAgain(Map<String, String> paramsMap, int position) {
        mView.showDialog();
        offerModel.operateJobSeekerOffer(paramsMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Object> baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onOperateJobSeekerOfferSuccess(position);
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
