/*
 * Imports a resume from one of two online sources, using two requests for each. The first request
 * fetches raw resume JSON. If its body is non-empty, that body is sent unchanged as "jsonResult",
 * with a source type of "1" or "3", to a parsing request. Both parsing requests share one callback
 * field, which closes the dialog and either hands the parsed JResume to the activity or reports
 * the error.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JResume;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JResumeAttachmentOnlineActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.ResumeModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 附件简历(在线) - 核心逻辑处理类
 */
public class JResumeAttachmentOnlinePresenter extends BasePresenter {

    private final JResumeAttachmentOnlineActivity mView;
    private final ResumeModel resumeModel;

    public JResumeAttachmentOnlinePresenter(JResumeAttachmentOnlineActivity view) {
        mView = view;
        resumeModel = new ResumeModel();
    }

    /**
     * Boss直聘简历解析 - 请求数据
     * @param query 请求参数
     */
    public void getBossResumeJsonData(Map<String, String> query) {
        mView.showDialog();
        resumeModel.getBossResumeJsonData(query, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only emptiness is checked; the body is not parsed here, and any response code it
                // carries goes unread.
                if (!TextUtils.isEmpty(response.body())) {
                    parsingBossResume(response.body());
                } else {
                    mView.dismiss();
                    mView.showToast(R.string.parsing_error);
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
     * 智联招聘简历解析 - 请求数据
     * @param query 请求参数
     */
    public void getZhilianResumeJsonData(Map<String, String> query) {
        mView.showDialog();
        resumeModel.getZhilianResumeJsonData(query, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!TextUtils.isEmpty(response.body())) {
                    // Same check as for the other source; an empty body ends with the
                    // parsing-error toast.
                    parsingZhilianResume(response.body());
                } else {
                    mView.dismiss();
                    mView.showToast(R.string.parsing_error);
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
     * Boss直聘简历解析
     * @param jsonResult 简历JSON数据
     */
    private void parsingBossResume(String jsonResult) {
        // The dialog is still open from the first request and is shown again; after this point
        // only the shared callback closes it.
        mView.showDialog();

        Map<String, String> query = new HashMap<>();
        // Type "1" marks this source; the other path sends "3" under the same two keys.
        query.put("type", "1");
        query.put("jsonResult", jsonResult);
        resumeModel.parsingBossResume(query, callback);
    }

    /**
     * 智联招聘简历解析
     * @param jsonResult 简历JSON数据
     */
    private void parsingZhilianResume(String jsonResult) {
        mView.showDialog();

        Map<String, String> query = new HashMap<>();
        query.put("type", "3");
        query.put("jsonResult", jsonResult);
        // Both paths end in the same callback, so the view handles either source's result the same
        // way.
        resumeModel.parsingZhilianResume(query, callback);
    }

    /**
     * 简历解析 - 回调
     */
    private final StringCallback callback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            // Dismissing before the code check closes the dialog on every reply.
            mView.dismiss();

            BaseData<JResume> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<JResume>>(){}.getType());
            switch (data.getCode()) {
                case RequestCode.SUCCESS:
                    mView.onParsingResumeSuccess(data.getData());
                    break;

                // An empty or expired token calls onTokenInvalid without a toast.
                case RequestCode.TOKEN_EMPTY:
                case RequestCode.TOKEN_EXPIRED:
                    mView.onTokenInvalid();
                    break;

                // Any other code shows the server's message.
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
    };

}
