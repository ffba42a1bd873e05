/*
 * Fetches the common-problem list through SystemModel behind a loading dialog and passes it to
 * JHelpAndFeedbackActivity; TOKEN_EXPIRED and TOKEN_EMPTY go to onTokenInvalid instead.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JProblem;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JHelpAndFeedbackActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;

import java.util.List;

public class JHelpAndFeedbackPresenter extends BasePresenter {

    private final JHelpAndFeedbackActivity mView;
    private final SystemModel dictModel;

    public JHelpAndFeedbackPresenter(JHelpAndFeedbackActivity view) {
        mView = view;
        dictModel = new SystemModel();
    }

    public void selectCommonProblem() {
        mView.showDialog();
        dictModel.selectCommonProblem(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();

                BaseData result = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<JProblem>>>() {
                }.getType());
                int code = result.getCode();

                if (code == RequestCode.TOKEN_EXPIRED || code == RequestCode.TOKEN_EMPTY) {
                    mView.onTokenInvalid();
                } else {
                    // Every code other than the two token codes reaches this line, server error
                    // codes included, so the view receives whatever data was parsed, possibly
                    // null, and no server message is shown.
                    mView.onGetCommonProblemSuccess((List<JProblem>) result.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // After the toast the view still gets onGetCommonProblemSuccess, this time with
                // null, so that handler must accept a null list.
                mView.onGetCommonProblemSuccess(null);
            }
        });
    }
}
