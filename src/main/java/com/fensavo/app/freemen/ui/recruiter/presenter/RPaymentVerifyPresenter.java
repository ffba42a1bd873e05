package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RPayRecord;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.constant.UserType;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RPaymentVerifyActivity;
import com.fensavo.app.freemen.ui.recruiter.model.CompanyModel;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the recruiter payment-verification flow and the check that decides where the recruiter goes
 * next. selectPayRecord loads the current payment record. submitPayRecord posts an amount and, on
 * SUCCESS, calls selectPayRecord again so the view gets the refreshed record. selectCompanyInfo
 * checks the company profile and moves on to the private selectJobList only when
 * StringUtils.isNoChars is false for the short name and the company size is not null.
 * selectJobList then either sends the view to the basic-info screen or stores the company user
 * type in the UserUtils singleton and reports login success. Every server reply is parsed with
 * Gson into BaseData.
 */
public class RPaymentVerifyPresenter extends BasePresenter {
    private final RPaymentVerifyActivity mView;
    private final CompanyModel companyModel;
    private final UserModel userModel;
    private final JobModel jobModel;

    public RPaymentVerifyPresenter(RPaymentVerifyActivity view) {
        mView = view;
        companyModel = new CompanyModel();
        userModel = new UserModel();
        jobModel = new JobModel();
    }

    /**
     * 查询支付验证信息
     */
    public void selectPayRecord() {
        // Only the token branch closes this dialog; other codes pass getData() straight to the
        // view, and that data may be null.
        mView.showDialog();
        companyModel.selectPayRecord(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<RPayRecord> result = gson.fromJson(response.body(),
                        new TypeToken<BaseData<RPayRecord>>() {}.getType());
                switch (result.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.onGetPayRecordSuccess(result.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // A network failure shows the toast and still calls onGetPayRecordSuccess, with
                // null.
                mView.onGetPayRecordSuccess(null);
            }
        });
    }

    public void submitPayRecord(String money) {
        Map<String, String> params = new HashMap<>();
        // The amount is sent as the caller's string, unchanged; no parsing or range check happens
        // here.
        params.put("money", money);
        companyModel.submitPayRecord(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // Raw BaseData is enough because only the code and message are read.
                BaseData result = gson.fromJson(response.body(),
                        new TypeToken<BaseData>() {}.getType());
                switch (result.getCode()) {
                    case RequestCode.SUCCESS:
                        // This branch does not dismiss; selectPayRecord shows the dialog again and
                        // takes over the flow, so the view sees the record rather than a separate
                        // submit-success callback.
                        selectPayRecord();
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

    public void selectCompanyInfo() {
        // No dialog is shown here; every branch except the chain into selectJobList dismisses, so
        // on that path the dialog stays up until the job-list reply arrives.
        userModel.selectCompanyInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<RCompanyInfoData> result = gson.fromJson(response.body(),
                        new TypeToken<BaseData<RCompanyInfoData>>() {}.getType());
                switch (result.getCode()) {
                    case RequestCode.SUCCESS:
                        // Both checks must pass before the job list is queried. Example: a
                        // non-empty short name with a null companySize still goes to
                        // goCompanyBasicInfo.
                        if (StringUtils.isNoChars(result.getData().getCompany().getShortName())
                                || result.getData().getCompany().getCompanySize() == null) {
                            mView.dismiss();
                            mView.goCompanyBasicInfo();
                        } else {
                            selectJobList();
                        }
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

    private void selectJobList() {
        Map<String, String> params = new HashMap<>();
        // The status filter is fixed at "1", the same value ROfferPresenter.selectJobList sends.
        params.put("status", "1");
        jobModel.selectJobList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is dismissed before parsing, so it closes on every branch of a server
                // reply, including the two view navigations below.
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<RJob>> result = gson.fromJson(response.body(),
                        new TypeToken<BaseData<List<RJob>>>() {}.getType());
                switch (result.getCode()) {
                    case RequestCode.SUCCESS:
                        // A null or empty list sends the view to the basic-info screen, the same
                        // destination as an incomplete profile.
                        if ((result.getData() == null || result.getData().size() <= 0)) {
                            mView.goCompanyBasicInfo();
                        } else {
                            // The user type is written before onLoginSuccess, so the view's login
                            // handling already sees the company type in UserUtils.
                            UserUtils.getInstance().setUserType(UserType.COMPANY.value());
                            mView.onLoginSuccess();
                        }
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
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
}
