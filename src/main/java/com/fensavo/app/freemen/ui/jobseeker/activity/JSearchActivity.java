/*
 * Runs the job seeker's search screen: saved search keywords appear as deletable tags in a header
 * above a paged list of jobs matched near the device's location. Loading asks the presenter for
 * the history and starts location. A location fix stores lat/lng and triggers the first job query,
 * and each load-more raises the page and queries again with the stored coordinates. A typed
 * keyword is first saved through the presenter, whose success callback opens the result screen; a
 * tapped tag opens it directly. The presenter answers through the IJSearchView callbacks, which
 * refill the tag list or append job pages.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.Manifest;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.gyf.barlibrary.ImmersionBar;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.HistorySearch;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.databinding.JSearchActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.AutoSizeActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJSearchView;
import com.fensavo.app.freemen.ui.jobseeker.adapter.HomeJobMatch2Adapter;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JSearchPresenter;
import com.fensavo.app.freemen.utils.LocationUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.flowlayout.FlowLayout;
import com.fensavo.app.freemen.widget.flowlayout.TagAdapter;
import com.fensavo.app.freemen.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class JSearchActivity extends AutoSizeActivity<JSearchActivityBinding, JSearchPresenter> implements IJSearchView {

    private TagAdapter mHistorySearchAdapter;
    private List<HistorySearch> mHistorySearchList;
    private TagFlowLayout searchHistoryTfl;

    private HomeJobMatch2Adapter jobMatchAdapter;
    /**
     * Starts at 1 and is only ever incremented, by load-more, so each scroll-triggered request
     * asks for the next page; nothing here resets it.
     */
    private int page = 1;
    /**
     * Sent as the request's page size and also compared with the returned count: a page of, say,
     * 37 items is taken as the last one and ends load-more.
     */
    private final int pageSize = 50;
    /**
     * Kept so the next result can remove the previous empty footer before deciding whether to add
     * a new one.
     */
    private View emptyView;

    @Override
    protected void initTitle() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        final LayoutInflater mInflater = LayoutInflater.from(this);

        // Blank input, as judged by StringUtils.isNoChars, does nothing; otherwise the trimmed
        // keyword is saved and navigation waits for onAddHistorySearchSuccess. Returning true
        // consumes every editor action, search or not.
        binding.searchKeyword.setOnEditorActionListener((v, actionId, event) -> {
            // 点击回车键时执行的操作
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(StringUtils.isNoChars(binding.searchKeyword.getText().toString())) {
                    return true;
                } else {
                    mPresenter.addHistorySearch(binding.searchKeyword.getText().toString().trim());
                }
            }
            return true;
        });

        binding.jobMatchRv.setLayoutManager(new LinearLayoutManager(mActivity));

        // Inflated against the RecyclerView for its layout params but not attached, since the
        // adapter adds it as a header.
        View headerView = mInflater.inflate(R.layout.j_search_header_view, binding.jobMatchRv, false);
        searchHistoryTfl = headerView.findViewById(R.id.searchHistoryTfl);
        mHistorySearchList = new ArrayList<>();
        // The adapter keeps this same list object, so onGetHistorySearchSuccess must refill it in
        // place rather than assign a new list, or the tags would stop updating.
        mHistorySearchAdapter = new TagAdapter<HistorySearch>(mHistorySearchList) {
            @Override
            public View getView(FlowLayout flowLayout, int position, HistorySearch historySearch) {
                View view = mInflater.inflate(R.layout.j_search_history_item_view,
                        searchHistoryTfl, false);
                ((TextView) view.findViewById(R.id.keyword)).setText(historySearch.getKeyword());
                view.findViewById(R.id.delete).setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        // Only asks the presenter to delete by id; the tag stays on screen until a
                        // history callback refills mHistorySearchList.
                        mPresenter.deleteHistorySearch(historySearch.getId());
                    }
                });
                return view;
            }
        };
        searchHistoryTfl.setAdapter(mHistorySearchAdapter);
        // A tapped tag reuses its stored keyword and skips addHistorySearch, so it is not saved
        // again.
        searchHistoryTfl.setOnTagClickListener((view, position, parent) -> goFinish(mHistorySearchList.get(position).getKeyword()));

        jobMatchAdapter = new HomeJobMatch2Adapter();
        jobMatchAdapter.addSafeHeaderView(headerView);
        // The page is raised before the request, which is sent without the loading indicator.
        jobMatchAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectJobMatch(false);
        });
        binding.jobMatchRv.setAdapter(jobMatchAdapter);
        // Opens the job's detail, passing the job id and the current job-want id as strings.
        jobMatchAdapter.setOnItemChildClickListener((adapter, view, position) -> JJobDetailActivity.goIntent(JSearchActivity.this, 0, String.valueOf(jobMatchAdapter.getItem(position).getId()), String.valueOf(UserUtils.getInstance().getJobWant().getId())));

        binding.back.setOnClickListener(onClick);
        headerView.findViewById(R.id.clearAll).setOnClickListener(onClick);
        headerView.findViewById(R.id.jobMap).setOnClickListener(onClick);
        // onLocationChanged writes into this view, so it relies on initView having run before any
        // fix arrives.
        addressTextView = headerView.findViewById(R.id.tv_address);
    }

    /**
     * One debounced listener shared by the back, clear-all and map buttons, dispatching on the
     * clicked view's id.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;

                case R.id.clearAll:
                    mPresenter.clearHistorySearch();
                    break;

                case R.id.jobMap:
                    startActivity(JJobMapActivity.class);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected JSearchPresenter getPresenter() {
        return new JSearchPresenter(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Only history and location start here; the first job query waits for the location
        // callback.
        mPresenter.selectSearchHistory();
        startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding lets EasyPermissions rerun startLocation, through its @AfterPermissionGranted
        // annotation, once the requested permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onGetHistorySearchSuccess(List<HistorySearch> historySearchList) {
        // A null list leaves the history empty, which hides the tag layout.
        mHistorySearchList.clear();
        if (historySearchList != null)
            mHistorySearchList.addAll(historySearchList);

        mHistorySearchAdapter.notifyDataChanged();
        setHistorySearchUI();
    }

    @Override
    public void onAddHistorySearchSuccess(final String keyword) {
        goFinish(keyword);
    }

    @Override
    public void onGetJobMatchSuccess(List<JJob> jJobList) {
        // A null list counts as zero items, as after a failed location, so load-more ends and the
        // empty footer appears if nothing was loaded before.
        int size = 0;
        if (jJobList != null) {
            size = jJobList.size();
            jobMatchAdapter.addData(jJobList);
        }

        if(size < pageSize) {
            jobMatchAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            jobMatchAdapter.getLoadMoreModule().loadMoreComplete();
        }

        jobMatchAdapter.notifyDataSetChanged();

        // The old footer is always removed and a new one added only when the adapter holds no jobs
        // at all, so at most one empty footer is shown.
        if(emptyView != null) {
            jobMatchAdapter.removeFooterView(emptyView);
        }

        if(jobMatchAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.jobMatchRv, false);
            ((TextView) emptyView.findViewById(R.id.empty_text)).setText(R.string.no_match_job);
            jobMatchAdapter.addFooterView(emptyView);
        }
    }

    private static final int REQUEST_CODE_PERMISSION = 11;
    /**
     * hasPermissions is true only when both fine and coarse location are granted.
     */
    private final String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void startLocation() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Each fix is delivered to onLocationChanged.
            LocationUtils.initLocation(this, true, this::onLocationChanged);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.get_location_permissions_tip), REQUEST_CODE_PERMISSION, perms);
        }
    }

    /**
     * Both stay 0.0 until a fix arrives; later load-more requests reuse the last stored values.
     */
    private double lat, lng;
    private TextView addressTextView;

    public void onLocationChanged(AMapLocation location) {
        // A fix without an address still runs the query and shows the location_failed text in the
        // header; a null fix shows a toast and goes down the empty-result path.
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
            String addressStr = location.getAddress();
            addressTextView.setText(TextUtils.isEmpty(addressStr) ? getString(R.string.location_failed) : addressStr);
            selectJobMatch(true);
        } else {
            showToast(R.string.location_failed);
            onGetJobMatchSuccess(null);
        }
    }

    private void selectJobMatch(boolean showLoading) {
        Map<String, String> map = new HashMap<>();
        // Every parameter is sent as a string, including the coordinates.
        map.put("userJobId", String.valueOf(UserUtils.getInstance().getJobWant().getId()));
        map.put("pageNo", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("lat", String.valueOf(lat));
        map.put("lng", String.valueOf(lng));
        mPresenter.selectJobMatch(map, showLoading);
    }

    private void setHistorySearchUI() {
        if (mHistorySearchList.size() > 0) {
            searchHistoryTfl.setVisibility(View.VISIBLE);
        } else {
            searchHistoryTfl.setVisibility(View.GONE);
        }
    }

    /**
     * Finishing after starting the results means leaving them does not come back to this screen.
     */
    private void goFinish(String keyword) {
        JSearchResultActivity.goIntent(this, keyword);
        finish();
    }
}
