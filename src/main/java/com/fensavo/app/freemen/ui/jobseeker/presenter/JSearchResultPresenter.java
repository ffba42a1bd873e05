/*
 * Fetches education-type dictionary entries and job search results for the search result activity.
 * selectEducationType asks the system model for the "education_type" dictionary and hands the
 * parsed list, or null on failure, to the view without checking the response code. selectSearchJob
 * searches jobs with the caller's parameters. It sends token codes to onTokenInvalid and hands
 * everything else to onGetJobSuccess.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSearchResultActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;
import com.fensavo.app.freemen.ui.jobseeker.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：查询结果
 */
public class JSearchResultPresenter extends BasePresenter {

	private final JSearchResultActivity mView;

	private final SystemModel dictModel;
	private final JobModel jobModel;

	public JSearchResultPresenter(JSearchResultActivity mView) {
		this.mView = mView;
		dictModel = new SystemModel();
		jobModel = new JobModel();
	}
	
	//查询学历信息
	public void selectEducationType() {
		mView.showDialog();
		Map<String, String> params = new HashMap<>();
		// The dictionary is chosen by its code parameter, here "education_type".
		params.put("code", "education_type");
		dictModel.selectSystemDict(params, new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				// The response code is not checked, so whatever data the body holds, including
				// null, reaches the view.
				BaseData<List<SystemDict>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {}.getType());
				mView.onGetEducationSuccess(data.getData());
			}
			
			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				// On failure the view gets null in place of the list.
				mView.onGetEducationSuccess(null);
			}
		});
	}
	
	//搜索职位
	public void selectSearchJob(Map<String, String> params, boolean isShow) {
		// The dialog is optional per call, while dismiss runs in both callbacks regardless.
		if (isShow) {
			mView.showDialog();
		}
		jobModel.searchJob(params, new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				mView.dismiss();
				BaseData<List<JJob>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<JJob>>>() {}.getType());
				// Every non-token code is treated as success, so the job list passed on may be
				// null.
				switch(data.getCode()) {
					case RequestCode.TOKEN_EMPTY: 
					case RequestCode.TOKEN_EXPIRED: 
						mView.onTokenInvalid();
						break;
					default: 
						mView.onGetJobSuccess(data.getData());
						break;
				}
			}
			
			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				mView.dismiss();
				mView.showToast(R.string.network_error);
				// After the network-error toast, the view also receives null so it can finish
				// loading.
				mView.onGetJobSuccess(null);
			}
		});
	}
}
