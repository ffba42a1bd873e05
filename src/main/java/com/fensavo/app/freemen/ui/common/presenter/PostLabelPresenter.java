/*
 * Fetches skill-label dictionaries for the post-label screen and adds custom labels. A loading
 * dialog is shown for each request and dismissed on its outcome. Dictionary lookups always go
 * through the job-seeker system model. Adding a label picks the recruiter or job-seeker model by
 * the stored user type, and both branches share one response handler. Label lists reach the screen
 * through onGetPostLabelSuccess, and a created label through onAddLabelSuccess.
 */
package com.fensavo.app.freemen.ui.common.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.constant.UserType;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.activity.PostLabelActivity;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostLabelPresenter extends BasePresenter {
    private final PostLabelActivity mView;
    /**
     * The job-seeker and recruiter SystemModel classes share a simple name, so both are referenced
     * by fully qualified type.
     */
    private final com.fensavo.app.freemen.ui.jobseeker.model.SystemModel mDictModel;
    private final com.fensavo.app.freemen.ui.recruiter.model.SystemModel mCompanyDictModel;

    public PostLabelPresenter(PostLabelActivity mView) {
        this.mView = mView;
        mDictModel = new com.fensavo.app.freemen.ui.jobseeker.model.SystemModel();
        mCompanyDictModel = new com.fensavo.app.freemen.ui.recruiter.model.SystemModel();
    }

    public void selectPostLabel(int type) {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        // type selects the dictionary code: 1 gives chip_skill, 2 gives non_tech_skill, and any
        // other value, such as 0, falls back to skill.
        if (type == 1) {
            params.put("code", "chip_skill");
        } else if (type == 2) {
            params.put("code", "non_tech_skill");
        } else {
            params.put("code", "skill");
        }

        mDictModel.selectSystemSkillDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The body is parsed as a wrapper around a list of dictionary entries, and that
                // list goes straight to the screen.
                BaseData<List<SystemDict>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());
                mView.onGetPostLabelSuccess(data.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    public void selectAllPostLabel() {
        mView.showDialog();
        // This list collects both dictionaries. Both callbacks capture it, and it is filled in
        // request order.
        List<SystemDict> tempSkillList = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("code", "skill");

        mDictModel.selectSystemSkillDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<SystemDict>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<SystemDict>>>() {
                        }.getType());
                tempSkillList.addAll(data.getData());

                // The second request reuses the same map, cleared and refilled. It starts only
                // after the first succeeds, so the combined list holds skill entries followed by
                // chip_skill entries.
                params.clear();
                params.put("code", "chip_skill");
                mDictModel.selectSystemSkillDict(params, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseData<List<SystemDict>> data = new Gson().fromJson(response.body(),
                                new TypeToken<BaseData<List<SystemDict>>>() {
                                }.getType());
                        tempSkillList.addAll(data.getData());

                        // The dialog shown at the start stays up across both requests. It is
                        // dismissed only here or in either onError.
                        mView.dismiss();
                        mView.onGetPostLabelSuccess(tempSkillList);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mView.dismiss();
                        mView.showToast("Failed to get chip skill!" + mView.getString(R.string.network_error));
                    }
                });

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast("Failed to get tech skill!" + mView.getString(R.string.network_error));
            }
        });
    }

    /**
     * Shared by both addCustomLabel branches, where the response code decides the outcome. SUCCESS
     * passes the new entry to the screen. Either token code sends the screen to its invalid-token
     * handling. Any other code shows the server's message.
     */
    private StringCallback callback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            mView.dismiss();
            BaseData<SystemDict> data = new Gson().fromJson(response.body(),
                    new TypeToken<BaseData<SystemDict>>() {
                    }.getType());

            int code = data.getCode();
            switch (code) {
                case RequestCode.SUCCESS:
                    mView.onAddLabelSuccess(data.getData());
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
    };

    public void addCustomLabel(Map<String, String> params) {
        mView.showDialog();
        // Company users go through the recruiter model, and every other user type uses the
        // job-seeker model.
        if (UserUtils.getInstance().getUserType() == UserType.COMPANY.value()) {
            mCompanyDictModel.addCustomLabel(params, callback);
        } else {
            mDictModel.addCustomLabel(params, callback);
        }
    }

}
