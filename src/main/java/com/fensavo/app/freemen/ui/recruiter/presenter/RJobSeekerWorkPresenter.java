/*
 * Loads, for the on-job workers screen, the open jobs used as a filter and the pages of workers,
 * and sends warnings and read marks for single workers. Each method builds or forwards a parameter
 * map, hands it to JobModel or JobSeekerModel, parses the JSON body into BaseData with Gson and
 * reports back to the activity. TOKEN_EMPTY and TOKEN_EXPIRED go to onTokenInvalid in every
 * method. Only the workers query and the warning open and close the loading dialog, and a network
 * error on either list query still calls the view's success method, with null.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RWorkJobSeeker;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerWorkActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;
import com.fensavo.app.freemen.ui.recruiter.model.JobSeekerModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the on-job workers list: the job filter, the paged workers, warnings and the
 * read mark of a row.
 */
public class RJobSeekerWorkPresenter extends BasePresenter {

    /**
     * The activity that every callback reports to; it is held for the presenter's whole life.
     */
    private final RJobSeekerWorkActivity mView;

    private final JobModel jobModel;

    private final JobSeekerModel jobSeekerModel;

    /**
     * Builds its own JobModel and JobSeekerModel, which the four requests below use.
     */
    public RJobSeekerWorkPresenter(RJobSeekerWorkActivity view) {
        mView = view;
        jobModel = new JobModel();
        jobSeekerModel = new JobSeekerModel();
    }

    /**
     * Only jobs with status "1" are requested. Any code but the token ones hands the data, possibly
     * null, to the view, which then loads the first page.
     */
    public void selectJobList() {
        Map<String, String> param = new HashMap<>();
        param.put("status", "1");
        jobModel.selectJobList(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken subclass keeps the generic type BaseData<List<RJob>> at
                // runtime, so Gson builds RJob objects for the list instead of generic maps.
                BaseData<List<RJob>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<RJob>>>() {
                        }.getType());
                if (data.getCode() == RequestCode.TOKEN_EMPTY || data.getCode() == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    // Any code other than the two token codes takes this branch, error codes
                    // included, so data may be null here and the view has to cope with it.
                    mView.onGetJobListSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                mView.onGetJobListSuccess(null);
            }
        });
    }

    /**
     * 查询在职牛人
     */
    public void selectWorkJobSeeker(Map<String, String> params) {
        // The dialog opens before the request and is closed first in both callbacks, so it goes
        // away whatever the result code is.
        mView.showDialog();
        // The filter, paging and any other query keys come from the caller's map and are passed on
        // unchanged.
        jobSeekerModel.selectWorkJobSeeker(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<RWorkJobSeeker>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<RWorkJobSeeker>>>() {
                        }.getType());
                if (data.getCode() == RequestCode.TOKEN_EMPTY || data.getCode() == RequestCode.TOKEN_EXPIRED) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetWorkJobSeekerSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // As in selectJobList, a network error still reaches the list callback, with null
                // data.
                mView.onGetWorkJobSeekerSuccess(null);
            }
        });
    }

    /**
     * 警告牛人
     */
    public void warnJobSeeker(Map<String, Object> params) {
        mView.showDialog();
        jobSeekerModel.warnJobSeeker(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // Only SUCCESS gives the fixed success toast; any other code but the token ones
                // shows the server's own message.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.operate_success);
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
     * 标记已读
     * No dialog: the view marks the row at position read on 10200 only.
     */
    public void readWorkJobSeeker(Map<String, Object> params, final int position) {
        // The position is captured by the callback so the view updates the row the request was
        // made for.
        jobSeekerModel.readWorkJobSeeker(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onReadWorkJobSeekerSuccess(position);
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
        });
    }
}
