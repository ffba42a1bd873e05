/*
 * Drives the job-seeker "my" tab through UserModel and JobModel, calling results back into
 * JMyFragment. Each request parses the JSON body into BaseData with Gson, and every parsed
 * response with TOKEN_EMPTY or TOKEN_EXPIRED ends in onTokenInvalid. Some successes leave the
 * loading dialog open for a follow-up request to close: selectUserinfo for selectUserStatistics,
 * updateAllJobWant for refreshJobWant, and updateWorkStatus for selectUserStatistics. Date and
 * work-status changes reach other tabs as EventBus string events.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.JUserStatistics;
import com.fensavo.app.freemen.bean.JUserinfo;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.fragment.JMyFragment;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;
import com.fensavo.app.freemen.ui.jobseeker.model.UserModel;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the job-seeker "my" tab: user info, statistics, the available-for-work period of
 * all job wants, the work status and logout.
 */
public class JMyPresenter extends BasePresenter {

    private final JMyFragment mView;
    private final UserModel userModel;
    private final JobModel jobModel;

    public JMyPresenter(JMyFragment view) {
        mView = view;
        userModel = new UserModel();
        jobModel = new JobModel();
    }

    /**
     * 查询用户信息
     */
    public void selectUserinfo() {
        mView.showDialog();
        userModel.selectUserinfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds the
                // data as a JUserinfo rather than a generic map.
                BaseData<JUserinfo> result = new Gson().fromJson(response.body(), new TypeToken<BaseData<JUserinfo>>() {
                }.getType());
                // The dialog stays up on 10200: the view goes on to selectUserStatistics, which
                // closes it.
                switch (result.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onGetUserinfoSuccess(result.getData());
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    // Any code other than success or the two token codes shows the server's own
                    // message and closes the dialog.
                    default:
                        mView.dismiss();
                        mView.showToast(result.getMessage());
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
     * 查询用户统计信息
     */
    public void selectUserStatistics() {
        // There is no showDialog here, because this call only closes a dialog that selectUserinfo
        // or updateWorkStatus opened before it.
        userModel.selectUserStatistics(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismiss runs before the code is checked, so the dialog closes on every
                // successful response, token-invalid included.
                mView.dismiss();
                BaseData<JUserStatistics> result = new Gson().fromJson(response.body(), new TypeToken<BaseData<JUserStatistics>>() {
                }.getType());
                if (result.getCode() == RequestCode.TOKEN_EMPTY || result.getCode() == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    // For error codes the data may be null, and onError also passes null, so the
                    // view's statistics handler must accept null.
                    mView.onGetUserStatisticsSuccess(result.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.onGetUserStatisticsSuccess(null);
            }
        });
    }

    /**
     * 修改所有求职意向的可工作时间
     */
    public void updateAllJobWant(String startDate, String endDate) {
        // The two dates go into the request exactly as given; nothing here checks their format or
        // their order.
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        jobModel.updateAllJobWantTime(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData result = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (result.getCode()) {
                    case RequestCode.SUCCESS:
                        // The success toast appears first while the dialog stays open;
                        // refreshJobWant closes it once the reloaded list arrives.
                        mView.showToast(R.string.update_success);
                        refreshJobWant();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
                        mView.showToast(result.getMessage());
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
     * Reloads the job wants after their dates changed: the stored current want is replaced by its
     * new copy, this tab redraws it ("my_job_want") and the home tab rebuilds its want tabs.
     */
    private void refreshJobWant() {
        jobModel.selectJobWant(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<JJobWant>> result = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<JJobWant>>>() {
                }.getType());
                if (result.getCode() == RequestCode.TOKEN_EMPTY || result.getCode() == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                    return;
                }
                // When nothing is stored as the current want, or the list is null, nothing is
                // replaced, but both events below are still posted.
                if (result.getData() != null && UserUtils.getInstance().getJobWant() != null) {
                    for (JJobWant jobWant : result.getData()) {
                        // The loop does not stop at a match, so if the list held two wants with
                        // the same id, the later one would be the one stored.
                        if (jobWant.getId() == UserUtils.getInstance().getJobWant().getId()) {
                            UserUtils.getInstance().setJobWant(jobWant);
                        }
                    }
                }
                // Both events fire for any code except the two token codes, so a server error
                // still triggers the redraw and the home tab's rebuild, using the old stored want.
                EventBus.getDefault().post("event_name_my_job_want");
                EventBus.getDefault().post("event_name_refresh_job_want");
            }

            @Override
            public void onError(Response<String> response) {
                // On this path the new dates were already saved and the success toast was already
                // shown, so the user then sees the network error as well, and the stored want
                // keeps its old dates.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 修改工作状态
     */
    public void updateWorkStatus() {
        mView.showDialog();
        userModel.updateWorkStatus(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData result = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (result.getCode()) {
                    // Only success closes the dialog by way of selectUserStatistics; the other
                    // branches close it themselves.
                    case RequestCode.SUCCESS:
                        // The home tabs reload their statistics and match list; this tab reloads
                        // its counters and status, which also closes the dialog.
                        EventBus.getDefault().post("event_name_update_work_status");
                        // The statistics reload is the step that closes the dialog opened at the
                        // start of this method.
                        selectUserStatistics();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
                        mView.showToast(result.getMessage());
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
     * 退出登录
     */
    public void logout() {
        // The dialog is opened before the call, and both callbacks close it before telling the
        // view.
        mView.showDialog();
        // As in the settings screen, the view logs out whether or not the server call succeeds.
        userModel.logout(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                mView.onLogoutSuccess();
            }

            // A failed logout request ends exactly like a successful one: dismiss, then
            // onLogoutSuccess.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.onLogoutSuccess();
            }
        });
    }
}
