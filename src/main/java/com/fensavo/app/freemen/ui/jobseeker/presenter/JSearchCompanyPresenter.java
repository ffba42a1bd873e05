/*
 * Searches companies by keyword and blocks a company for the job seeker, passing results to the
 * company search activity. Both methods send their parameters through a CompanyModel and parse the
 * JSON reply with Gson into BaseData. Token-empty and token-expired codes go to onTokenInvalid.
 * Only the blocking call shows and dismisses a loading dialog.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JCompany;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSearchCompanyActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.CompanyModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：企业
 */
public class JSearchCompanyPresenter extends BasePresenter {

	private final JSearchCompanyActivity mView;

	private final CompanyModel companyModel;

	public JSearchCompanyPresenter(JSearchCompanyActivity mView) {
		this.mView = mView;
		companyModel = new CompanyModel();
	}
	
	//查询求职公司
	public void searchCompany(String keyword) {
		// The keyword goes out as the single "keyword" parameter, and no loading dialog is shown
		// for this search.
		Map<String, String> params = new HashMap<>();
		params.put("keyword", keyword);
		companyModel.searchCompany(params, new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				BaseData<List<JCompany>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<JCompany>>>() {}.getType());
				// Every non-token code reaches onSearchCompanySuccess, so the list passed on may
				// be null.
				switch(data.getCode()) {
					case RequestCode.TOKEN_EMPTY: 
					case RequestCode.TOKEN_EXPIRED: 
						mView.onTokenInvalid();
						break;
					default: 
						mView.onSearchCompanySuccess(data.getData());
						break;
				}
			}
			
			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				// On network failure only a toast appears; the view gets no list callback.
				mView.showToast(R.string.network_error);
			}
		});
	}

	//屏蔽公司
	public void shieldCompany(Map<String, Object> params) {
		// The caller builds the params map, which is forwarded to the model unchanged.
		mView.showDialog();
		companyModel.shieldCompany(params, new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				mView.dismiss();
				BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
				switch(data.getCode()) {
					// Only SUCCESS confirms the block; other non-token codes show the server's
					// message.
					case RequestCode.SUCCESS: 
						mView.onShieldCompanySuccess();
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
}
