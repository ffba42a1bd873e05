/*
 * Backs the screen that publishes interviews to several job seekers at once, working through
 * InterviewModel and RInterviewMultiplePublishActivity. previewInterviewSchedule fetches a
 * schedule preview. sendCheckBatchInterview runs a pre-check and then calls sendMultipleInterview,
 * which creates the interviews, either directly or after the user confirms a dialog.
 * sendSmsMessage sends text notifications for a list of integer ids. Every request shows the
 * loading dialog and dismisses it as soon as a callback arrives, so a chained call opens a fresh
 * one. The token-empty and token-expired codes divert to onTokenInvalid.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RInterview;
import com.fensavo.app.freemen.bean.RMultipleInterviewPreview;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.internet.params.RPreviewMultipleInterviewParams;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.dialog.SingleButtonConfirmDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.RInterviewMultiplePublishActivity;
import com.fensavo.app.freemen.ui.recruiter.model.InterviewModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RInterviewMultiplePublishPresenter extends BasePresenter {

    private final RInterviewMultiplePublishActivity mView;
    private final InterviewModel interviewModel;

    public RInterviewMultiplePublishPresenter(RInterviewMultiplePublishActivity view) {
        mView = view;
        interviewModel = new InterviewModel();
    }

    public void previewInterviewSchedule(RPreviewMultipleInterviewParams params) {
        mView.showDialog();
        interviewModel.previewInterviewSchedule(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<RMultipleInterviewPreview>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<RMultipleInterviewPreview>>>() {
                }.getType());
                // Any code other than the token codes hands getData to
                // onGetPreviewInterviewScheduleSuccess, so a server error code also arrives there
                // with whatever data it carried.
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.onGetPreviewInterviewScheduleSuccess(baseData.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // After a network error the view gets null through the success method, following
                // the toast, so that method has to accept null.
                mView.onGetPreviewInterviewScheduleSuccess(null);
            }
        });
    }

    public void sendMultipleInterview(List<RInterview> interviews) {
        mView.showDialog();
        interviewModel.sendMultipleInterview(interviews, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<Integer>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Integer>>>() {
                }.getType());
                // Only SUCCESS forwards the returned list of integers to
                // onSendMultipleInterviewSuccess. Other codes show the server message and leave
                // the screen as it is.
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_EXPIRED:
                    case RequestCode.TOKEN_EMPTY:
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.SUCCESS:
                        mView.onSendMultipleInterviewSuccess(baseData.getData());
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
     * The same interviews list is reused unchanged for the follow-up sendMultipleInterview call,
     * captured both by the callback and by the dialog's lambda.
     */
    public void sendCheckBatchInterview(List<RInterview> interviews) {
        mView.showDialog();
        interviewModel.sendCheckBatchInterview(interviews, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // BaseData without a type argument leaves data as Gson's untyped object. It is
                // turned back into text with toString and re-parsed with org.json to read the
                // userJobIds array.
                final BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_EXPIRED:
                    case RequestCode.TOKEN_EMPTY:
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.SUCCESS:
                        Log.d("data", baseData.getData().toString());
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(baseData.getData().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JSONArray jsonArray = null;
                        try {
                            jsonArray = jsonObject.getJSONArray("userJobIds");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Example: if userJobIds holds 3 entries, the tips string is formatted
                        // with "3", and sendMultipleInterview runs only when the dialog's button
                        // is pressed. With 0 entries the interviews are sent at once without
                        // asking.
                        if (jsonArray.length() > 0) {
                            SingleButtonConfirmDialog.build(mView, mView.getString(R.string.expend_interViews_tips, String.valueOf(jsonArray.length())), "继续发起面试",true, () -> {
                                sendMultipleInterview(interviews);
                            });
                        } else {
                            sendMultipleInterview(interviews);
                        }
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

    //发送短信通知
    public void sendSmsMessage(List<Integer> interviewIds) {
        mView.showDialog();
        // 10901 hands the same ids back to the view so it can respond to the shortage. 10200 shows
        // the sent toast, other codes the server's message; both close the screen, as the
        // interviews already exist.
        interviewModel.sendSmsMessage(interviewIds, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                final BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // The token codes and PROPS_NOT_ENOUGH are the only outcomes that keep the screen
                // open; a network error also ends in goFinish after its toast.
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.PROPS_NOT_ENOUGH://短信卡包次数不足
                        mView.onSmsCardNotEnough(interviewIds);
                        break;
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.sms_send_success);
                        mView.goFinish();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        mView.goFinish();
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.goFinish();
            }
        });
    }
}
