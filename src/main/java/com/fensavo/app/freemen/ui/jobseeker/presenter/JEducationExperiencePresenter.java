/*
 * Backs the education experience screen with three server calls: loading the education type list,
 * checking a list of words, and deleting one education entry. Each call shows the activity's
 * progress dialog, goes through SystemModel or ResumeModel with an OkGo callback, dismisses the
 * dialog on both success and network error, and parses the body with Gson into BaseData before
 * calling back into the activity. The word check and the delete branch on the response code,
 * sending token-empty and token-expired to onTokenInvalid and other failures to a toast of the
 * server message.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JEducationExperienceActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.ResumeModel;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JEducationExperiencePresenter extends BasePresenter {

    private final JEducationExperienceActivity mView;

    private final ResumeModel resumeModel;
    private final SystemModel dictModel;

    public JEducationExperiencePresenter(JEducationExperienceActivity view) {
        this.mView = view;
        this.resumeModel = new ResumeModel();
        this.dictModel = new SystemModel();
    }

    /**
     * Requests the system dictionary entries under the code "education_type"; the parsed list is
     * passed to the view without looking at the response code, so the view gets whatever data
     * field the body carries, which can be null.
     */
    public void selectEducationType() {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("code", "education_type");
        dictModel.selectSystemDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // The anonymous TypeToken keeps the generic List<SystemDict> type at runtime, so
                // Gson builds SystemDict objects rather than generic maps.
                BaseData<List<SystemDict>> data = gson.fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {}.getType());
                mView.onGetEducationSuccess(data.getData());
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
     * Sends the strings to the word check service; on SUCCESS the Integer in the response is
     * forwarded as is, and what it means is left to the view.
     */
    public void checkedWord(List<String> checkList) {
        mView.showDialog();
        dictModel.checkWords(checkList, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Integer> data = gson.fromJson(response.body(), new TypeToken<BaseData<Integer>>() {}.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess(data.getData());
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

    /**
     * Deletes the education entry with the given id, sent under the key "id"; the view hears of
     * success only when the code is RequestCode.SUCCESS.
     */
    public void deleteEducationExperience(int peId) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", peId);
        resumeModel.deleteEducationExperience(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onDeleteEducationExperienceSuccess();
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
}
