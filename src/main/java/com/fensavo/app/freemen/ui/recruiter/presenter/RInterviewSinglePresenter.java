/*
 * Drives the recruiter's single-interview screen through a set of server calls: a sensitive-word
 * check on text, sending the interview, checking and spending a chat card, and sending an SMS
 * notice for an interview. Each public method hands its parameters to InterviewModel or
 * SystemModel with an OkGo StringCallback, parses the reply body with Gson into BaseData, and maps
 * its code onto one view callback. Both token codes route to onTokenInvalid, network failures show
 * the network_error toast, and other codes usually show the server's message. The presenter holds
 * no state beyond the activity and two models, so each reply is handled on its own.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RInterview;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RInterviewSingleActivity;
import com.fensavo.app.freemen.ui.recruiter.model.InterviewModel;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RInterviewSinglePresenter extends BasePresenter {

    private final RInterviewSingleActivity mView;
    private final InterviewModel interviewModel;
    private final SystemModel systemModel;

    public RInterviewSinglePresenter(RInterviewSingleActivity mView) {
        this.mView = mView;
        systemModel = new SystemModel();
        interviewModel = new InterviewModel();
    }

    //敏感字检测
    public void checkedWord(List<String> names) {
        // Opens the progress dialog before the request; the success branch below does not dismiss
        // it, while the token, default and error paths do.
        mView.showDialog();
        systemModel.checkWords(names, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the Integer type argument at runtime, so
                // Gson builds the data field as an Integer, which the success branch then casts
                // directly.
                Type type = new TypeToken<BaseData<Integer>>() {
                }.getType();
                BaseData data = gson.fromJson(response.body(), type);
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess((Integer) data.getData());//成功
                        break;
                    //登录失效
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        // Both token codes dismiss first so the dialog opened above is closed
                        // before onTokenInvalid runs.
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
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

    //消息发送
    public void sendInterview(Map<String, Object> map) {
        mView.showDialog();
        interviewModel.sendInterview(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Here the dialog is dismissed first, for every code, so the switch branches need
                // not each dismiss it as checkedWord's do.
                mView.dismiss();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData<RInterview>>() {
                }.getType();
                BaseData data = gson.fromJson(response.body(), type);
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // The data was parsed as RInterview by the TypeToken above; the cast is
                        // needed because the BaseData reference is raw.
                        mView.onSendInterviewSuccess((RInterview) data.getData());
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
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

    //检查聊天卡
    public void checkChatCard(int jobId,int companyJobId){
        // No dialog is opened here, yet every reply path calls dismiss, as in useChatCard and
        // sendSmsMessage.
        Map<String, String> param = new HashMap<>();
        //当前岗位id
        param.put("userJobId", String.valueOf(jobId));
        // Both ids are sent as decimal strings, so the map is String to String, unlike
        // sendInterview's Object map.
        param.put("companyJobId", String.valueOf(companyJobId));
        interviewModel.checkChatCard(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData<Integer>>() {
                }.getType();
                BaseData data = gson.fromJson(response.body(), type);
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // Only the success branch reads the data, passing the server's Integer to
                        // ChatCardSuccess; other codes ignore it.
                        mView.ChatCardSuccess((Integer) data.getData());
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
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

    //使用聊天卡
    public void useChatCard(int userId,int useJobId,int jobId) {
        // jobId is sent as companyJobId and useJobId as userJobId, the same keys checkChatCard
        // uses for this pair.
        Map<String, String> param = new HashMap<>();
        //用户id
        param.put("userId", String.valueOf(userId));
        //用户岗位id
        param.put("userJobId", String.valueOf(useJobId));
        //企业职位id
        param.put("companyJobId", String.valueOf(jobId));
        interviewModel.useChatCard(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData<Integer>>() {
                }.getType();
                BaseData data = gson.fromJson(response.body(), type);
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onUseChatCardSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    //聊天卡不足
                    case RequestCode.PROPS_NOT_ENOUGH:
                        // PROPS_NOT_ENOUGH is matched before default, so a lack of cards reaches
                        // onChatCardNotEnough and never the message toast.
                        mView.onChatCardNotEnough();
                        break;
                    default:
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

    /**
     * 发送面试短信通知
     */
    public void sendSmsMessage(int interviewId) {
        // The single id is wrapped in a list because the model takes a list; the final local lets
        // the callback hand the same list to onSmsCardNotEnough.
        final List<Integer> interviewIdList = new ArrayList<>();
        interviewIdList.add(interviewId);
        interviewModel.sendSmsMessage(interviewIdList, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // A raw BaseData is enough here because only the code and message are read.
                Type type = new TypeToken<BaseData>() {
                }.getType();
                BaseData data = gson.fromJson(response.body(), type);
                switch (data.getCode()) {
                    case RequestCode.PROPS_NOT_ENOUGH://短信次数不足
                        // A shortage of SMS sends is the one non-token outcome that keeps the
                        // screen open, returning the id list to the view.
                        mView.onSmsCardNotEnough(interviewIdList);
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    // 10200 shows the sent toast, any other code the server's message. Both close
                    // the screen, as the interview itself was already sent.
                    case RequestCode.SUCCESS:
                        //短信发送成功
                        mView.showToast(R.string.sms_send_success);
                        mView.finish();
                        break;
                    default:
                        mView.showToast(data.getMessage());
                        mView.finish();
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // A network failure also finishes the screen after the toast, like the success and
                // default branches.
                mView.finish();
            }
        });
    }

}
