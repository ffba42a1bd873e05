/*
 * Loads what the publish-verify screen needs: company info first, then attendance info unless the
 * caller is publishing. selectCompanyInfo opens the dialog and, in the non-publish case, chains
 * into selectAttendance, whose callbacks close it, so one dialog spans both requests. Results
 * reach RPublishFreemenVerifyActivity through its callbacks, with null standing for a failed
 * request.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RAttendanceInfo;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RPublishFreemenVerifyActivity;
import com.fensavo.app.freemen.ui.recruiter.model.AttendanceModel;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;

public class RPublishFreemenVerifyPresenter extends BasePresenter {

    private final RPublishFreemenVerifyActivity mView;

    private final UserModel userModel;

    private final AttendanceModel attendanceModel;

    public RPublishFreemenVerifyPresenter(RPublishFreemenVerifyActivity view) {

        mView = view;

        userModel = new UserModel();

        attendanceModel = new AttendanceModel();

    }

    /**
     * isPublish picks the path. True dismisses the dialog and stops after company info; false
     * leaves the dialog open and starts selectAttendance. Every code except the token codes,
     * errors included, reaches onGetCompanyInfoSuccess with the parsed data and the flag.
     */
    public void selectCompanyInfo(final boolean isPublish) {

        mView.showDialog();

        userModel.selectCompanyInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                BaseData<RCompanyInfoData> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<RCompanyInfoData>>() {
                        }.getType());

                switch (data.getCode()) {

                    case RequestCode.TOKEN_EMPTY:

                    case RequestCode.TOKEN_EXPIRED:

                        mView.dismiss();

                        mView.onTokenInvalid();

                        break;

                    default:

                        if (isPublish) {

                            mView.dismiss();

                        } else {

                            // The attendance request starts before onGetCompanyInfoSuccess runs,
                            // so the view receives company info while attendance is still in
                            // flight.
                            selectAttendance();

                        }

                        mView.onGetCompanyInfoSuccess(isPublish, data.getData());

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                // A network failure follows the same chain. With isPublish false the attendance
                // request still runs, and the view gets null company info.
                mView.showToast(R.string.network_error);

                if (isPublish) {

                    mView.dismiss();

                } else {

                    selectAttendance();

                }

                mView.onGetCompanyInfoSuccess(isPublish, null);

            }
        });

    }

    /**
     * Shows no dialog itself; it dismisses whichever one selectCompanyInfo opened. Called on its
     * own, it dismisses without having shown one.
     */
    public void selectAttendance() {

        attendanceModel.selectAttendance(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                mView.dismiss();

                BaseData<RAttendanceInfo> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<RAttendanceInfo>>() {
                        }.getType());

                if (data.getCode() == RequestCode.TOKEN_EMPTY || data.getCode() == RequestCode.TOKEN_EXPIRED) {

                    mView.onTokenInvalid();

                } else {

                    mView.onGetAttendanceInfoSuccess(data.getData());

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.dismiss();

                mView.showToast(R.string.network_error);

                mView.onGetAttendanceInfoSuccess(null);

            }
        });

    }

}
