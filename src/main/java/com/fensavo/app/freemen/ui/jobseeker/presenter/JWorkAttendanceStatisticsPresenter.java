/*
 * Fetches attendance statistics for the statistics screen. The caller's query map goes to
 * WorkAttendanceModel unchanged, the reply is parsed into a JWorkAttendanceStatistics, and the
 * activity receives it through onGetWorkAttendanceStatisticsSuccess. The progress dialog is shown
 * before the request and dismissed on both reply paths. Missing or expired tokens go to
 * onTokenInvalid instead.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JWorkAttendanceStatistics;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JWorkAttendanceStatisticsActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.WorkAttendanceModel;

import java.util.Map;

public class JWorkAttendanceStatisticsPresenter extends BasePresenter {

    private final JWorkAttendanceStatisticsActivity mView;
    private final WorkAttendanceModel attendanceModel;

    public JWorkAttendanceStatisticsPresenter(JWorkAttendanceStatisticsActivity activity) {
        mView = activity;
        attendanceModel = new WorkAttendanceModel();
    }

    public void selectAttendanceStatistics(Map<String, String> params) {
        mView.showDialog();
        attendanceModel.selectAttendanceStatistics(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData<JWorkAttendanceStatistics>>() {
                }.getType());
                switch (base.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    // Any code other than the token codes, error codes included, passes the
                    // payload, which may be null, to the activity.
                    default:
                        mView.onGetWorkAttendanceStatisticsSuccess((JWorkAttendanceStatistics) base.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);

                // After a network error the activity still gets the callback, with null, so
                // outside the token case it receives exactly one call per request.
                mView.onGetWorkAttendanceStatisticsSuccess(null);
            }
        });
    }

}
