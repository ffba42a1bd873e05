/*
 * Loads the common-problem list for RHelpAndFeedbackActivity through SystemModel, showing the
 * view's dialog while the request runs. Token replies go to onTokenInvalid, and every other
 * outcome reaches onGetCommonProblemSuccess.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JProblem;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RHelpAndFeedbackActivity;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.List;

public class RHelpAndFeedbackPresenter extends BasePresenter {

    private final RHelpAndFeedbackActivity mView;
    private final SystemModel systemModel;

    public RHelpAndFeedbackPresenter(RHelpAndFeedbackActivity mView) {
        this.mView = mView;
        this.systemModel = new SystemModel();
    }

    /**
     * Any code other than the two token codes, including a failure code, passes the parsed data to
     * onGetCommonProblemSuccess, possibly null.
     */
    public void selectCommonProblem() {
        mView.showDialog();
        systemModel.selectCommonProblem(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<JProblem>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<JProblem>>>() {}.getType());
                if (data.getCode() == RequestCode.TOKEN_EXPIRED || data.getCode() == RequestCode.TOKEN_EMPTY) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetCommonProblemSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // After a network error the view still gets onGetCommonProblemSuccess with null,
                // so the method is called in every outcome except a token reply.
                mView.onGetCommonProblemSuccess(null);
            }
        });
    }
}
