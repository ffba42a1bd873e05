/*
 * Loads the descriptive text for the freemen application introduction screen.
 * selectApplyFreemenDesc shows the dialog, reads one system-dictionary entry by a fixed key
 * through SystemModel, and passes the parsed SystemDict list straight to the view. The reply code
 * is never checked, and only a network failure produces an error toast.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RApplyFreemenIntroduceActivity;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RApplyFreemenIntroducePresenter extends BasePresenter {

    private final RApplyFreemenIntroduceActivity mView;
    private final SystemModel systemModel;

    public RApplyFreemenIntroducePresenter(RApplyFreemenIntroduceActivity activity) {
        mView = activity;
        systemModel = new SystemModel();
    }

    /**
     * The key differs from the service-number lookup in the sibling presenters; the request is
     * otherwise the same.
     */
    public void selectApplyFreemenDesc() {
        mView.showDialog();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("code", "assign_info");
        systemModel.selectSystemDict(paramMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                String responseStr = response.body();
                BaseData<List<SystemDict>> baseData = new Gson().fromJson(responseStr, new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());
                // Any code, success or not, reaches onGetIntroduceSuccess, so the view must handle
                // a null or empty list.
                mView.onGetIntroduceSuccess(baseData.getData());
            }

            // On a network error the view gets only the toast, and onGetIntroduceSuccess is not
            // called.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

}
