/*
 * Shows a paged list of job seekers fetched with status 2, optionally narrowed to one of the
 * recruiter's jobs picked from a popup. loadData registers for events, sets the "all jobs" filter
 * and asks the presenter for both the job list and the first page; results return through
 * onGetJobListSuccess and onGetRecyclerBinSuccess. The fields job and page are the shared query
 * state read by selectRecyclerBin. onRefresh resets to page 1 and empties the adapter before
 * querying, while load-more bumps page and appends. Posted events either force a refresh or patch
 * one row's store flag.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.freemen.xpopup.XPopup;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.databinding.RRecyclerBinActivityBinding;
import com.fensavo.app.freemen.event.EventJobSeekerCollect;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRRecycleBinView;
import com.fensavo.app.freemen.ui.recruiter.adapter.JobSeekerAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RRecycleBinPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.StatusBarUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RRecycleBinActivity extends BaseActivity<RRecyclerBinActivityBinding, RRecycleBinPresenter> implements IRRecycleBinView {

    /**
     * Current filter; selectRecyclerBin sends companyJobId only when this is non-null with a
     * non-zero id.
     */
    private RJob job;
    /**
     * 1-based page sent as pageNo; load-more increments it and onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Also the end-of-data threshold in onGetRecyclerBinSuccess.
     */
    private final int pageSize = 10;
    /**
     * Popup source; after onGetJobListSuccess index 0 is always the "all jobs" entry, so a popup
     * position is a direct index here.
     */
    private final List<RJob> jobList = new ArrayList<>();

    private JobSeekerAdapter jobSeekerAdapter;

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.jobSeekerRv.setLayoutManager(new LinearLayoutManager(this));
        jobSeekerAdapter = new JobSeekerAdapter(3);
        jobSeekerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.avatarView:
                    RJobSeekerAvatarActivity.goIntent(mActivity, jobSeekerAdapter.getData().get(position), 3);
                    break;
                case R.id.content:
                    // Detail screen gets the row's userJobId, the current job from UserUtils and
                    // the row id.
                    RJobSeekerActivity.goIntent(mActivity, 3, jobSeekerAdapter.getData().get(position).getUserJobId(),
                            UserUtils.getInstance().getCurrentJob().getId(), jobSeekerAdapter.getData().get(position).getId());
                    break;
            }
        });
        // The next page is appended by onGetRecyclerBinSuccess, not replaced.
        jobSeekerAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectRecyclerBin();
        });
        binding.jobSeekerRv.setAdapter(jobSeekerAdapter);
        binding.jobNameView.setOnClickListener(view -> {
            // Labels keep jobList order so the chosen popup position indexes jobList below.
            String[] s = new String[jobList.size()];
            for (int i = 0; i < jobList.size(); i++) {
                s[i] = jobList.get(i).getJobName();
            }
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .atView(view)
                    .offsetY(DisplayUtils.dp2px(10))
                    .asAttachList(s, null, (position, text) -> {
                        binding.jobName.setText(text);
                        job = jobList.get(position);
                        // Restarts at page 1 so rows from the previous filter are dropped.
                        onRefresh();
                    }, 0, 0).show();
        });
    }

    @Override
    protected void initTitle() {
        StatusBarUtils.setStatusBarDarkIcon(this, true);
        new NavigationBar.Builder(this)
                .setTitle(R.string.recycler_bins)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RRecycleBinPresenter getPresenter() {
        return new RRecycleBinPresenter(this);
    }

    @Override
    protected void loadData() {
        // Subscriptions are sticky, so a matching event posted earlier is delivered as soon as
        // this registers.
        EventBus.getDefault().register(this);
        job = new RJob(getString(R.string.all_job));
        mPresenter.selectJobList();
        // Runs alongside the job-list request without waiting for it; the first page uses the
        // filter set just above.
        selectRecyclerBin();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the pull-to-refresh spinner whenever the presenter ends loading.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String eventName) {
        if (TextUtils.equals(eventName, "event_name_refresh_recycler_bin")) {
            onRefresh();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCollectEvent(EventJobSeekerCollect event) {
        // Finds the row whose userJobId matches the event, then sets its store flag to 1 or 0 and
        // redraws only that row.
        int position = -1;
        for (int i = 0; i < jobSeekerAdapter.getData().size(); i++) {
            if (jobSeekerAdapter.getData().get(i).getUserJobId() == event.getUserJobId()) {
                position = i;
            }
        }
        if (position != -1) {
            jobSeekerAdapter.getData().get(position).setIsStore(event.isStore() ? 1 : 0);
            jobSeekerAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onGetJobListSuccess(List<RJob> jobList) {
        this.jobList.clear();
        // Rebuilt with the placeholder first; a null list leaves only the placeholder.
        this.jobList.add(new RJob(getString(R.string.all_job)));
        if (jobList != null) {
            this.jobList.addAll(jobList);
        }
    }

    @Override
    public void onGetRecyclerBinSuccess(List<RJobSeeker> rJobSeekerList) {
        int count = 0;
        if (rJobSeekerList != null) {
            count = rJobSeekerList.size();
            jobSeekerAdapter.addData(rJobSeekerList);
        }
        jobSeekerAdapter.notifyDataSetChanged();
        // With pageSize 10, a page of 7 rows (or a null list, counted as 0) ends load-more;
        // exactly 10 rows lets the next page load.
        if (count < pageSize) {
            jobSeekerAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            jobSeekerAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The footer is removed every time and re-added only when the adapter holds no rows at
        // all, so at most one empty view shows.
        if (emptyView != null) {
            jobSeekerAdapter.removeFooterView(emptyView);
        }
        if (jobSeekerAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.jobSeekerRv, false);
            jobSeekerAdapter.addFooterView(emptyView);
        }
    }

    private void onRefresh() {
        page = 1;
        // Rows must be cleared here because onGetRecyclerBinSuccess appends.
        jobSeekerAdapter.getData().clear();
        jobSeekerAdapter.notifyDataSetChanged();
        selectRecyclerBin();
    }

    private void selectRecyclerBin() {
        // For example page 2 with a job id of 15 sends companyJobId=15, pageNo=2, pageSize=10,
        // status=2.
        Map<String, String> bodyMap = new HashMap<>();
        if (job != null && job.getId() != 0) {
            bodyMap.put("companyJobId", String.valueOf(job.getId()));
        }
        bodyMap.put("pageNo", String.valueOf(page));
        bodyMap.put("pageSize", String.valueOf(pageSize));
        bodyMap.put("status", "2");
        mPresenter.selectRecyclerBin(bodyMap);
    }

    /**
     * Empty-state footer kept so the next result can remove it.
     */
    private View emptyView;
}
