/*
 * Drives the work attendance screen: it lists the user's works, loads statistics and this month's
 * clock records for a chosen company job, and submits a clock-in. All requests go through one
 * WorkAttendanceModel, and each result goes back to the activity through its own callback. On a
 * network error, the list and query methods still call their callback with null, and token codes
 * go to onTokenInvalid. Dialog handling differs by method: selectWorkList shows the dialog and
 * leaves it open on both reply paths except for token codes. selectWorkStatistics neither shows it
 * nor dismisses it outside the token branch. clock and selectMonthClockRecord dismiss it on every
 * reply.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JWork;
import com.fensavo.app.freemen.bean.JWorkAttendanceClockRecord;
import com.fensavo.app.freemen.bean.JWorkAttendanceInfo;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JWorkAttendanceActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.WorkAttendanceModel;
import com.fensavo.app.freemen.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JWorkAttendancePresenter extends BasePresenter {

    private final JWorkAttendanceActivity mView;
    private final WorkAttendanceModel attendanceModel;

    public JWorkAttendancePresenter(JWorkAttendanceActivity jWorkAttendanceActivity) {
        mView = jWorkAttendanceActivity;
        attendanceModel = new WorkAttendanceModel();
    }

    /**
     * Shows the dialog but dismisses it only for token codes, so after onGetWorkListSuccess the
     * dialog stays up unless a later reply in this presenter dismisses it.
     */
    public void selectWorkList() {
        mView.showDialog();
        attendanceModel.selectWorkList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<JWork>>>() {
                }.getType());
                switch (base.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    // Any non-token code passes the payload, possibly null, as the work list.
                    default:
                        mView.onGetWorkListSuccess((List<JWork>) base.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);

                // A network failure still calls onGetWorkListSuccess, with null, after the toast;
                // the dialog is not dismissed on this path.
                mView.onGetWorkListSuccess(null);
            }
        });
    }

    /**
     * Matches the calendar presenter's statistics query: the job id is sent as a string, and the
     * payload or null goes to onGetWorkAttendanceInfoSuccess.
     */
    public void selectWorkStatistics(int companyJobId) {
        Map<String, String> map = new HashMap<>();
        map.put("companyJobId", String.valueOf(companyJobId));
        attendanceModel.selectWorkStatistics(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData<JWorkAttendanceInfo>>() {
                }.getType());
                switch (base.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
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
     * params is sent as given, and its "signAddress" value is read back on success. That value
     * must be a String or absent, which yields null; any other type makes the cast throw.
     */
    public void clock(Map<String, Object> params) {
        mView.showDialog();
        attendanceModel.clock(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (base.getCode()) {
                    case RequestCode.SUCCESS:
                        // The address comes from the request map, not the response, because the
                        // reply is parsed as a raw BaseData with no payload type.
                        mView.onClockSuccess((String) params.get("signAddress"));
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

    public void selectMonthClockRecord(int companyJobId) {
        Map<String, String> map = new HashMap<>();
        map.put("companyJobId", String.valueOf(companyJobId));
        // The month comes from the device's current date, formatted with DateUtils.yyyyMMSdf, so
        // this always queries the present month.
        map.put("monthChar", DateUtils.yyyyMMSdf.format(new Date()));
        attendanceModel.selectMonthClockRecord(map, new StringCallback() {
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
                        // Any non-token code hands over the record list, which may be null.
                        mView.onGetMonthClockRecordSuccess((List<JWorkAttendanceClockRecord>) base.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);

                // On a network error the activity still receives null through the same callback,
                // after the toast.
                mView.onGetMonthClockRecordSuccess(null);
            }
        });
    }
}
