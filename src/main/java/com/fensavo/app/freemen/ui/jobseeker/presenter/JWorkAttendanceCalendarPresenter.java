/*
 * Supplies the attendance calendar screen with two server queries through WorkAttendanceModel. One
 * returns summary statistics for a company job; the other returns clock records for the parameters
 * the caller supplies. Both report to the activity through their success callbacks, passing the
 * parsed payload, or null after a network error. Both switch to onTokenInvalid when the token is
 * missing or expired. Only the record query can show the progress dialog; the statistics query
 * runs without one.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JWorkAttendanceClockRecord;
import com.fensavo.app.freemen.bean.JWorkAttendanceInfo;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JWorkAttendanceCalendarActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.WorkAttendanceModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JWorkAttendanceCalendarPresenter extends BasePresenter {

    private final JWorkAttendanceCalendarActivity mView;
    private final WorkAttendanceModel attendanceModel;

    public JWorkAttendanceCalendarPresenter(JWorkAttendanceCalendarActivity activity) {
        mView = activity;
        attendanceModel = new WorkAttendanceModel();
    }

    public void selectWorkStatistics(int companyJobId) {
        Map<String, String> params = new HashMap<>();
        // The id is sent as a string because the model takes a String-to-String map; for example,
        // 42 becomes "42".
        params.put("companyJobId", String.valueOf(companyJobId));
        attendanceModel.selectWorkStatistics(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData<JWorkAttendanceInfo>>() {
                }.getType());
                switch (base.getCode()) {
                    // dismiss runs here even though this method shows no dialog; the default
                    // branch leaves any open dialog as it is.
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    // Every other code, success or not, hands the payload, possibly null, to the
                    // activity.
                    default:
                        mView.onGetWorkAttendanceInfoSuccess((JWorkAttendanceInfo) base.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);

                mView.onGetWorkAttendanceInfoSuccess(null);
            }
        });
    }

    /**
     * needShowLoading only controls showing the dialog, and every reply dismisses it. The caller
     * supplies all query keys in params, which is passed to selectMonthClockRecord unchanged.
     */
    public void selectAttendanceRecord(Map<String, String> params, boolean needShowLoading) {
        if (needShowLoading) {
            mView.showDialog();
        }
        attendanceModel.selectMonthClockRecord(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<JWorkAttendanceClockRecord>>>() {
                }.getType());
                switch (base.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.onGetAttendanceRecordSuccess((List<JWorkAttendanceClockRecord>) base.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);

                // After the toast the activity still receives null through the success callback.
                mView.onGetAttendanceRecordSuccess(null);
            }
        });

    }

}
