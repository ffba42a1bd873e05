/*
 * Pages through system notices and marks single notices as read for the notice screen.
 * selectSystemNotice takes caller-built query params and a refresh flag that decides whether a
 * progress dialog appears. Each response dismisses the dialog and sends token codes to
 * onTokenInvalid. Any other result hands the parsed list to the view, or null on network failure.
 * readMessage runs without a dialog and reports the list position back once the server answers
 * with a non-token code.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.SystemNotice;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSystemNoticeActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.MessageModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JSystemNoticePresenter extends BasePresenter {

    private final JSystemNoticeActivity mView;
    private final MessageModel messageModel;

    public JSystemNoticePresenter(JSystemNoticeActivity view) {
        mView = view;
        messageModel = new MessageModel();
    }

    /**
     * refresh false skips the dialog; dismiss is still called in both callbacks.
     */
    public void selectSystemNotice(Map<String, String> params, boolean refresh) {
        if (refresh) {
            mView.showDialog();
        }
        messageModel.selectSystemNotice(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<SystemNotice>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<SystemNotice>>>() {
                        }.getType());
                int resultCode = data.getCode();
                if (resultCode == RequestCode.TOKEN_EXPIRED || resultCode == RequestCode.TOKEN_EMPTY) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetSystemNoticeSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // Null tells the view the page failed; no toast is shown here.
                mView.onGetSystemNoticeSuccess(null);
            }
        });
    }

    /**
     * messageId goes to the server as the id parameter; position is only echoed back so the view
     * can mark that row read.
     */
    public void readMessage(int messageId, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(messageId));
        // Only onSuccess is overridden, so a network failure reaches no view callback and the row
        // stays unmarked.
        messageModel.readMessage(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                int resultCode = data.getCode();
                if (resultCode == RequestCode.TOKEN_EXPIRED || resultCode == RequestCode.TOKEN_EMPTY) {
                    mView.onTokenInvalid();
                } else {
                    // Any code except the token codes, including non-SUCCESS ones, reports the row
                    // as read.
                    mView.onReadSystemNoticeSuccess(position);
                }
            }
        });
    }

}
