/*
 * Keeps the local search history in a LitePal table, split by the current user type, and runs job
 * searches for the search activity. The history methods read and write the database on the calling
 * thread and report back through onGetHistorySearchSuccess or onAddHistorySearchSuccess.
 * selectJobMatch sends the caller's parameters through JobModel and parses the Gson reply. Token
 * codes lead to onTokenInvalid, and everything else is passed on as the job list.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.HistorySearch;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSearchActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 描述：查询
 */
public class JSearchPresenter extends BasePresenter {

	private final JSearchActivity mView;

	private final JobModel jobModel;
	
	public JSearchPresenter(JSearchActivity mView) {
		this.mView = mView;
		jobModel = new JobModel();
	}

	//查询搜索历史
	public void selectSearchHistory() {
		// Newest first by time, at most 10 rows, and only rows saved under the current user type.
		List<HistorySearch> data = LitePal.order("time desc").where("userType=?", String.valueOf(UserUtils.getInstance().getUserType())).limit(10).find(HistorySearch.class);
		mView.onGetHistorySearchSuccess(data);
	}
	
	//清空搜索历史
	public void clearHistorySearch() {
		// Only the current user type's rows are deleted; passing null tells the view its list is
		// now empty.
		LitePal.deleteAll(HistorySearch.class, "userType=?", String.valueOf(UserUtils.getInstance().getUserType()));
		mView.onGetHistorySearchSuccess(null);
	}
	
	//删除历史搜索
	public void deleteHistorySearch(int id) {
		// Deletes by row id, then reloads the history so the view shows the shortened list.
		LitePal.delete(HistorySearch.class, id);
		selectSearchHistory();
	}

	//添加搜索历史
	public void addHistorySearch(String keyword) {
		// Duplicates are checked by user type plus keyword. A keyword already stored is not saved
		// again and keeps its old time, but the view is notified either way.
		List<HistorySearch> data = LitePal.where("userType=? and keyword=?", String.valueOf(UserUtils.getInstance().getUserType()), keyword).find(HistorySearch.class);
		if (data.size() == 0) {
			HistorySearch history = new HistorySearch();
			history.setKeyword(keyword);
			// The time is stored in milliseconds and is what selectSearchHistory sorts on.
			history.setTime(System.currentTimeMillis());
			history.setUserType(UserUtils.getInstance().getUserType());
			history.save();
		}
		mView.onAddHistorySearchSuccess(keyword);
	}

	//搜索匹配职位
	public void selectJobMatch(Map<String, String> params, boolean isShow) {
		// isShow lets the caller skip the dialog, but dismiss still runs in both callbacks.
		if (isShow) {
			mView.showDialog();
		}
		jobModel.searchJob(params, new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				mView.dismiss();
				BaseData<List<JJob>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<JJob>>>() {}.getType());
				switch(data.getCode()) {
					case RequestCode.TOKEN_EMPTY:
					case RequestCode.TOKEN_EXPIRED:
						mView.onTokenInvalid();
						break;
					default:
						mView.onGetJobMatchSuccess(data.getData());
						break;
				}
			}
			
			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				mView.dismiss();
				mView.showToast(R.string.network_error);
				// On network failure the view also gets null, so it can end its loading state.
				mView.onGetJobMatchSuccess(null);
			}
		});

	}
}
