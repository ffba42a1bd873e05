/*
 * Loads and saves a recruiter's attendance settings and checks a list of words on the server,
 * reporting each outcome to the attendance screen. Every public method shows the screen's progress
 * dialog and sends one request through a model. It then parses the JSON body with Gson into a
 * BaseData wrapper and branches on its code. Both token codes send the screen to onTokenInvalid,
 * and a transport failure dismisses the dialog and shows the network error toast. The screen
 * passed to the constructor receives every callback for the presenter's lifetime.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RAttendanceInfo;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RAttendanceActivity;
import com.fensavo.app.freemen.ui.recruiter.model.AttendanceModel;
import com.fensavo.app.freemen.ui.recruiter.model.SystemModel;

import java.util.List;
import java.util.Map;

public class RAttendancePresenter extends BasePresenter {

    private final AttendanceModel attendanceModel;

    private final SystemModel systemModel;

    private final RAttendanceActivity mView;

    public RAttendancePresenter(RAttendanceActivity mView) {
        this.mView = mView;
        attendanceModel = new AttendanceModel();
        systemModel = new SystemModel();
    }

    /**
     * Fetches the current attendance settings. Only the two token codes are handled as failures;
     * any other code, error codes included, hands whatever getData() holds to
     * onGetAttendanceInfoSuccess.
     */
    public void selectAttendance() {
        mView.showDialog();
        attendanceModel.selectAttendance(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissing before parsing means every branch of the switch below leaves the
                // dialog closed.
                mView.dismiss();
                Gson gson = new Gson();

                BaseData<RAttendanceInfo> object = gson.fromJson(response.body(), new TypeToken<BaseData<RAttendanceInfo>>() {
                }.getType());

                switch (object.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.onGetAttendanceInfoSuccess(object.getData());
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
     * Sends the words to be checked and passes the server's integer result to the view on SUCCESS.
     * The success branch leaves the progress dialog open, while the token and error branches close
     * it.
     */
    public void checkedWord(List<String> checkedWords) {
        mView.showDialog();
        systemModel.checkWords(checkedWords, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<Integer> bean = gson.fromJson(response.body(), new TypeToken<BaseData<Integer>>() {
                }.getType());

                switch (bean.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onCheckedWordSuccess(bean.getData());
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
                        mView.showToast(bean.getMessage());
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
     * Saves the settings in params, which go to the model as given. A SUCCESS code only signals
     * the view, since no data is read from the reply.
     */
    public void attendanceSet(Map<String, Object> params) {
        mView.showDialog();
        attendanceModel.attendanceSet(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();

                // The raw BaseData type is enough here because only the code and message are read.
                BaseData object = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());

                switch (object.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onSetAttendanceInfoSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(object.getMessage());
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
