/*
 * Shows the recruiter's collected job seekers one page at a time, optionally filtered by one of
 * the recruiter's jobs. Loading runs as a fixed chain. loadData asks the presenter for the
 * ditch-through seekers, that callback asks for the job list, and that callback triggers the first
 * refresh. Each refresh or load-more builds request parameters from the shared page and job
 * fields, and onGetCollectJobSeekerSuccess appends the returned page to the adapter. A job picked
 * in the popup, or a collect event, restarts the list from page one.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.freemen.xpopup.XPopup;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.databinding.RCollectJobSeekerActivityBinding;
import com.fensavo.app.freemen.event.EventJobSeekerCollect;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRCollectJobSeekerView;
import com.fensavo.app.freemen.ui.recruiter.adapter.JobSeekerAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RCollectJobSeekerPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏的求职者
 */
public class RCollectJobSeekerActivity extends BaseActivity<RCollectJobSeekerActivityBinding, RCollectJobSeekerPresenter>
        implements IRCollectJobSeekerView {

    /**
     * Index 0 always holds the "all jobs" entry. The popup builds its names in this order, so a
     * popup position is also an index into this list.
     */
    private final List<RJob> jobList = new ArrayList<>();

    /**
     * Removed on every result and re-added only when the adapter is empty, so at most one empty
     * footer is attached.
     */
    private View emptyView;
    private JobSeekerAdapter jobSeekerAdapter;

    /**
     * Page numbers start at 1. onRefresh resets the page and load-more increments it before each
     * request.
     */
    private int page = 1;
    private final int pageSize = 10;

    /**
     * Current filter. When it is null or its id is 0, no companyJobId is sent and every collected
     * seeker is requested.
     */
    private RJob job;

    /**
     * User job ids from the ditch-through request, handed to the adapter. The list is cleared and
     * refilled on each callback, so it holds only the latest response.
     */
    List<Integer> ditchThroughList = new ArrayList<>();

    @Override
    protected void initView() {
        binding.jobSeekerRv.setLayoutManager(new LinearLayoutManager(this));
        jobSeekerAdapter = new JobSeekerAdapter(4);
        // Both branches read the tapped seeker from the adapter's data at the given position.
        jobSeekerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.avatarView:
                    //求职者头像
                    RJobSeekerAvatarActivity.goIntent(mActivity, jobSeekerAdapter.getData().get(position), 4);
                    break;
                case R.id.content:
                    //求职者信息
                    RJobSeekerActivity.goIntent(mActivity,
                            4,
                            jobSeekerAdapter.getData().get(position).getUserJobId(),
                            jobSeekerAdapter.getData().get(position).getCompanyJobId());
                    break;
            }
        });
        // The page is incremented before the request so that the same job filter fetches the next
        // page.
        jobSeekerAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectCollectJobSeeker();
        });
        binding.jobSeekerRv.setAdapter(jobSeekerAdapter);

        binding.jobView.setOnClickListener(v -> {
            // The names are rebuilt on every tap, so the popup reflects the latest job list.
            String[] jobNames = new String[jobList.size()];
            for (int i = 0; i < jobList.size(); i++) {
                jobNames[i] = jobList.get(i).getJobName();
            }
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .atView(v)
                    .offsetY(DisplayUtils.dp2px(10))
                    .asAttachList(jobNames,
                            null,
                            (position, text) -> {
                                binding.jobName.setText(text);
                                //保存选择职位信息，作为重新请求数据的条件
                                job = jobList.get(position);
                                //重新请求数据
                                onRefresh();
                            }, 0, 0)
                    .show();
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.my_collect)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RCollectJobSeekerPresenter getPresenter() {
        return new RCollectJobSeekerPresenter(this);
    }

    @Override
    protected void loadData() {
        // The subscriber is sticky, so a collect event posted before registration is delivered
        // here and triggers a refresh.
        EventBus.getDefault().register(this);

        //默认职位为全部
        job = new RJob(getString(R.string.all_job));

        // Starts the chain that ends in the first onRefresh from onGetJobListSuccess.
        mPresenter.selectDitchThroughJobSeeker();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCollectEvent(EventJobSeekerCollect eventJobSeekerCollect) {
        onRefresh();
    }

    @Override
    public void onGetDitchThroughJobSeekerSuccess(List<RJobSeeker> ditchThroughJobSeekerList) {
        ditchThroughList.clear();
        if (ditchThroughJobSeekerList != null) {
            for (int i = 0; i < ditchThroughJobSeekerList.size(); i++) {
                ditchThroughList.add(ditchThroughJobSeekerList.get(i).getUserJobId());
            }
        }
        jobSeekerAdapter.setDitchThroughList(ditchThroughList);

        // The job list is requested only after the ditch-through ids reach the adapter.
        mPresenter.selectJobList();
    }

    @Override
    public void onGetJobListSuccess(List<RJob> jobList) {
        this.jobList.clear();
        // The "all jobs" entry is added even when the response is null, so the popup always has at
        // least one choice.
        this.jobList.add(new RJob(getString(R.string.all_job)));
        if (jobList != null) {
            this.jobList.addAll(jobList);
        }

        //初始化请求数据
        onRefresh();
    }

    @Override
    public void onGetCollectJobSeekerSuccess(List<RJobSeeker> jobSeekerList) {
        // A null page counts as zero results and ends paging.
        int length = 0;
        if (jobSeekerList != null) {
            length = jobSeekerList.size();
            jobSeekerAdapter.addData(jobSeekerList);
        }
        jobSeekerAdapter.notifyDataSetChanged();
        // With pageSize 10, a page of 7 calls loadMoreEnd and stops further loading, while a page
        // of 10 calls loadMoreComplete and allows another request.
        if (length < pageSize) {
            jobSeekerAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            jobSeekerAdapter.getLoadMoreModule().loadMoreComplete();
        }

        if (null != emptyView) {
            jobSeekerAdapter.removeFooterView(emptyView);
        }
        // The check uses all loaded data, so an empty later page does not show the empty view over
        // earlier results.
        if (jobSeekerAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.jobSeekerRv, false);
            jobSeekerAdapter.addFooterView(emptyView);
        }
    }

    private void onRefresh() {
        page = 1;
        // The adapter is cleared before the request because results are appended with addData.
        jobSeekerAdapter.getData().clear();
        jobSeekerAdapter.notifyDataSetChanged();

        selectCollectJobSeeker();
    }

    private void selectCollectJobSeeker() {
        Map<String, String> params = new HashMap<>();

        if (job != null && job.getId() != 0) {
            params.put("companyJobId", String.valueOf(job.getId()));
        }
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectCollectJobSeeker(params);
    }
}
