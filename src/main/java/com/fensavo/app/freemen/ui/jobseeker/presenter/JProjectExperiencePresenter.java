/*
 * Presenter for the project-experience screen: it checks a list of strings for sensitive words
 * through SystemModel and deletes one project experience through ResumeModel. Both methods show
 * the loading dialog, dismiss it first in each callback, and parse the reply with Gson. SUCCESS
 * goes to a view callback, the token pair to onTokenInvalid, and any other code to a toast of the
 * server message. Network failures toast a fixed network-error string.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JProjectExperienceActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.ResumeModel;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JProjectExperiencePresenter extends BasePresenter {
    /**
     * Receives every result; set once in the constructor.
     */
    private final JProjectExperienceActivity mView;
    private final SystemModel dictModel;
    private final ResumeModel resumeModel;

    public JProjectExperiencePresenter(JProjectExperienceActivity mView) {
        this.mView = mView;
        this.dictModel = new SystemModel();
        this.resumeModel = new ResumeModel();
    }

    /**
     * 查询敏感词
     */
    public void checkedWord(List<String> data) {
        mView.showDialog();

        // The list is passed to the model as given; the server answers with a single number that
        // the view interprets.
        dictModel.checkWords(data, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // BaseData<Integer>: the one number in data is passed to onCheckedWordSuccess
                // unchanged, and Gson leaves it null if absent.
                BaseData<Integer> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());

                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess(baseData.getData());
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

    /**
     * 删除项目经验
     */
    public void deleteProjectExperience(int id) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        // Only the id is sent, boxed as an Integer in an Object-valued map rather than converted
        // to a string.
        params.put("id", id);

        resumeModel.deleteProjectExperience(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Raw BaseData token: data stays untyped since only code and message are read.
                BaseData<Object> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());

                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // Success carries no data; the view just learns that the delete went
                        // through and must refresh its own list.
                        mView.onDeleteProjectExperienceSuccess();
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
                // On failure the view is not told the delete failed beyond the toast, so it should
                // keep the entry shown.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
