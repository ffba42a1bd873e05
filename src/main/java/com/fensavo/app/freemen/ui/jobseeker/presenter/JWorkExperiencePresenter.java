/*
 * Serves the work experience screen with two server actions: a word check on a list of strings
 * through SystemModel, and deletion of one work experience entry by id through ResumeModel. Each
 * action shows the progress dialog and dismisses it on every reply. It then calls the matching
 * activity callback on success, onTokenInvalid for a missing or expired token, or a toast with the
 * server message or a network-error text.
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
import com.fensavo.app.freemen.ui.jobseeker.activity.JWorkExperienceActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.ResumeModel;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JWorkExperiencePresenter extends BasePresenter {

    private final JWorkExperienceActivity mView;
    private final ResumeModel resumeModel;
    private final SystemModel dictModel;

    public JWorkExperiencePresenter(JWorkExperienceActivity activity) {
        mView = activity;
        resumeModel = new ResumeModel();
        dictModel = new SystemModel();
    }

    /**
     * Unlike the word check in the video resume presenter, this one dismisses the dialog before
     * examining the code, so the dialog is already closed when onCheckedWordSuccess runs.
     */
    public void checkedWord(List<String> strings) {
        mView.showDialog();
        dictModel.checkWords(strings, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Typed as BaseData<Integer> so the payload can be cast to Integer in the success
                // branch.
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());
                switch (base.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess((Integer) base.getData());
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(base.getMessage());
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

    public void deleteWorkExperience(int id) {
        mView.showDialog();
        Map<String, Object> map = new HashMap<>();
        // The id goes into an Object-valued map as a boxed Integer, not as a string like the query
        // maps elsewhere in this package.
        map.put("id", id);
        resumeModel.deleteWorkExperience(map,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Parsed as raw BaseData because only the code and message are read; the success
                // callback carries no data.
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (base.getCode()) {
                    case RequestCode.SUCCESS:
                        // No id is passed back to the activity, unlike acceptMatch, which returns
                        // the id it was given.
                        mView.onDeleteWorkExperienceSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(base.getMessage());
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
