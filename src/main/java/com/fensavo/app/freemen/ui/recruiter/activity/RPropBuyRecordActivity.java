/*
 * Shows the recruiter's prop purchase history as a paged list. loadData fetches page 1, reaching
 * the end of the list increments page and fetches the next page, and each result is appended to
 * the adapter. page and pageSize are the shared state that selectBuyRecord sends. A page shorter
 * than pageSize stops further loading, and an empty overall list shows an empty-view footer.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RPropBuyRecord;
import com.fensavo.app.freemen.databinding.RPropBuyRecordActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRPropBuyRecordView;
import com.fensavo.app.freemen.ui.recruiter.adapter.PropBydRecordAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RPropBuyRecordPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RPropBuyRecordActivity extends BaseActivity<RPropBuyRecordActivityBinding, RPropBuyRecordPresenter> implements IRPropBuyRecordView {

	/**
	 * Footer shown when there are no records; the reference is kept so the old footer can be
	 * removed before a new one is added.
	 */
	private View emptyView;

	/**
	 * Page number sent as pageNo, starting at 1; it only increases.
	 */
	private int page = 1;
	private final int pageSize = 15;
	private PropBydRecordAdapter recordAdapter;

	@Override
	protected void initView() {
		binding.propBuyRecordRv.setLayoutManager(new LinearLayoutManager(this));
		recordAdapter = new PropBydRecordAdapter();
		recordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
			// Incremented before the request, so after page 1 the next request asks for pageNo 2.
			page++;
			selectBuyRecord();
		});
		binding.propBuyRecordRv.setAdapter(recordAdapter);
		binding.propBuyRecordRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
			.mode(0)
			.color(ContextCompat.getColor(this, R.color.color_dddddd))
			.thickness(DisplayUtils.dp2px(0.6f))
			.create());
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		new NavigationBar.Builder(this).setTitle(R.string.buy_record)
			.showBottomShadow(0)
			.builder();
	}

	@Override
	protected RPropBuyRecordPresenter getPresenter() {
		return new RPropBuyRecordPresenter(this);
	}

	@Override
	protected void loadData() {
		selectBuyRecord();
	}

	@Override
	public void onGetBuyRecordSuccess(List<RPropBuyRecord> list) {
		int num = 0;
		if (list != null) {
			num = list.size();
			recordAdapter.addData(list);
		}
		recordAdapter.notifyDataSetChanged();

		// A short page is treated as the last one. For example, 15 rows keeps loading more, while
		// 7 rows ends it; a null list counts as 0 rows and also ends loading.
		if (num < pageSize) {
			recordAdapter.getLoadMoreModule().loadMoreEnd(false);
		} else {
			recordAdapter.getLoadMoreModule().loadMoreComplete();
		}
		// Removing the previous footer first keeps a second empty view from stacking under the
		// first.
		if (emptyView != null) {
			recordAdapter.removeFooterView(emptyView);
		}
		// Tests the total data rather than this page, so an empty later page leaves the earlier
		// rows in place and adds no empty view.
		if (recordAdapter.getData().size() == 0) {
			emptyView = LayoutInflater.from(mActivity)
				.inflate(R.layout.empty_view, binding.propBuyRecordRv, false);
			recordAdapter.addFooterView(emptyView);
		}

	}

	/**
	 * Both paging values are sent as strings under the pageNo and pageSize keys.
	 */
	private void selectBuyRecord() {
		Map<String, String> params = new HashMap<>();
		params.put("pageNo", String.valueOf(page));
		params.put("pageSize", String.valueOf(pageSize));
		mPresenter.selectBuyRecord(params);
	}
}
