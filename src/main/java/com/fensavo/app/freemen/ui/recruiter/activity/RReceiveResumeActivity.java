/*
 * Lists job seekers received by the company, filtered by a job picker and by a right-side drawer
 * holding a date range, education, work experience and salary. Loading requests the education
 * dictionary and the job list. The job-list callback puts an "all jobs" entry first and calls
 * onRefresh. onRefresh resets to page 1, clears the list and calls searchJobSeeker, which builds
 * request parameters from the current widget values. Results come back in onGetJobSeekerSuccess,
 * which appends them, ends paging when a page is short, and shows an empty footer when nothing is
 * listed. Load-more repeats the search for the next page, and sticky collect events update the
 * favorite flag of matching rows.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.freemen.xpopup.XPopup;
import com.gyf.barlibrary.ImmersionBar;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.RReceiveResumeActivityBinding;
import com.fensavo.app.freemen.databinding.RSearchResultDrawerLayoutBinding;
import com.fensavo.app.freemen.event.EventJobSeekerCollect;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.adapter.ConditionDictAdapter;
import com.fensavo.app.freemen.ui.common.dialog.DateRangeChooseDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRReceiveResumeView;
import com.fensavo.app.freemen.ui.recruiter.adapter.JobSeekerAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RReceiveResumePresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.rangeseekbar.OnRangeChangedListener;
import com.fensavo.app.freemen.widget.rangeseekbar.RangeSeekBar;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 企业端收简历页面
 */

public class RReceiveResumeActivity extends BaseActivity<RReceiveResumeActivityBinding, RReceiveResumePresenter> implements IRReceiveResumeView {

    /**
     * After onGetJobListSuccess, index 0 holds the "all jobs" placeholder. Popup positions
     * therefore map directly onto this list.
     */
    private final List<RJob> jobList = new ArrayList<>();
    private JobSeekerAdapter jobSeekerAdapter;
    /**
     * The job currently selected as a filter. A job whose getId() is 0 adds no companyJobId
     * parameter.
     */
    private RJob job;
    private View emptyView;

    /**
     * One-based page number. onRefresh resets it to 1 and load-more increments it before each
     * request.
     */
    private int page = 1;
    private final int pageSize = 10;

    private RSearchResultDrawerLayoutBinding drawerLayoutBinding;
    private ConditionDictAdapter educationAdapter;

    @Override
    protected void initView() {
        binding.jobSeekerRv.setLayoutManager(new LinearLayoutManager(this));
        jobSeekerAdapter = new JobSeekerAdapter(2);
        jobSeekerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.avatarView:
                    RJobSeekerAvatarActivity.goIntent(mActivity, jobSeekerAdapter.getData().get(position), 2);
                    break;

                case R.id.content:
                    RJobSeekerActivity.goIntent(mActivity, 2, jobSeekerAdapter.getData().get(position).getUserJobId(), jobSeekerAdapter.getData().get(position).getCompanyJobId());
                    break;

                default:
                    break;
            }
        });
        // Increments the page and searches without a dialog. onGetJobSeekerSuccess appends the
        // results to the rows already shown.
        jobSeekerAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            searchJobSeeker(false);
        });
        binding.jobSeekerRv.setAdapter(jobSeekerAdapter);

        drawerLayoutBinding = binding.resultFilter;
        // Makes the filter drawer as wide as the screen.
        drawerLayoutBinding.getRoot().getLayoutParams().width = DisplayUtils.getDisplayMetrics(this).widthPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) drawerLayoutBinding.drawerLayoutStatusBar.getLayoutParams();
        // Sets the drawer's top spacer to the status bar height so the filter content starts below
        // the status bar.
        params.height = ImmersionBar.getStatusBarHeight(this);

        drawerLayoutBinding.workLength.setIndicatorTextDecimalFormat("0");
        drawerLayoutBinding.workLength.setIndicatorTextStringFormat("%1s年");
        drawerLayoutBinding.workLength.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Values of 20 or more are labelled "20+", and other values are truncated by the
                // int cast. For example, 7.6 is shown as "7".
                drawerLayoutBinding.workLength.getLeftSeekBar().setIndicatorText(leftValue >= 20 ? "20+" : String.valueOf((int) leftValue));
                drawerLayoutBinding.workLength.getRightSeekBar().setIndicatorText(rightValue >= 20 ? "20+" : String.valueOf((int) rightValue));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        drawerLayoutBinding.salaryRange.setIndicatorTextDecimalFormat("0");
        drawerLayoutBinding.salaryRange.setIndicatorTextStringFormat("%1sK");
        drawerLayoutBinding.salaryRange.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Same labelling as work length, but capped at "60+" and shown in thousands with
                // the K suffix.
                drawerLayoutBinding.salaryRange.getLeftSeekBar().setIndicatorText(leftValue >= 60 ? "60+" : String.valueOf((int) leftValue));
                drawerLayoutBinding.salaryRange.getRightSeekBar().setIndicatorText(rightValue >= 60 ? "60+" : String.valueOf((int) rightValue));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        drawerLayoutBinding.educationRv.setLayoutManager(new GridLayoutManager(this, 3));
        educationAdapter = new ConditionDictAdapter(2);
        educationAdapter.setOnItemClickListener((adapter, view, position) -> educationAdapter.setCheckedIndex(position));
        drawerLayoutBinding.educationRv.setAdapter(educationAdapter);
        drawerLayoutBinding.educationRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(10), false));

        binding.jobNameView.setOnClickListener(onClick);
        binding.filter.setOnClickListener(onClick);
        drawerLayoutBinding.reset.setOnClickListener(onClick);
        drawerLayoutBinding.confirm.setOnClickListener(onClick);
        drawerLayoutBinding.startTimeView.setOnClickListener(onClick);
        drawerLayoutBinding.endTimeView.setOnClickListener(onClick);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.jobNameView:
                    // Builds the names in the same order as jobList, so the popup position picks
                    // the matching RJob.
                    String[] strings = new String[jobList.size()];
                    for (int i = 0; i < jobList.size(); i++) {
                        strings[i] = jobList.get(i).getJobName();
                    }
                    new XPopup.Builder(RReceiveResumeActivity.this)
                            .hasShadowBg(false)
                            .atView(v)
                            .offsetY(DisplayUtils.dp2px(10))
                            .asAttachList(strings, null, (position, text) -> {
                                binding.jobName.setText(text);
                                // Choosing a job restarts from page 1 with the new filter.
                                job = jobList.get(position);
                                onRefresh();
                            }, 0, 0)
                            .show();
                    break;

                case R.id.filter:
                    binding.drawerLayout.openDrawer(Gravity.RIGHT);
                    break;

                case R.id.startTimeView:
                case R.id.endTimeView:
                    // Both views open the same dialog, prefilled with the current texts. Its
                    // callback always writes both the start and the end.
                    DateRangeChooseDialog.build(RReceiveResumeActivity.this, drawerLayoutBinding.startTime.getText().toString(), drawerLayoutBinding.endTime.getText().toString(), (startTime, endTime) -> {
                        drawerLayoutBinding.startTime.setText(startTime);
                        drawerLayoutBinding.endTime.setText(endTime);
                    });
                    break;

                case R.id.reset:
                    drawerLayoutBinding.startTime.setText(null);
                    drawerLayoutBinding.endTime.setText(null);

                    educationAdapter.reset();

                    // Work length 0–0 and salary 3–3 are the "no filter" states. searchJobSeeker
                    // skips experience when both ends are 0, and skips salary when both ends are
                    // equal.
                    drawerLayoutBinding.workLength.setProgress(0, 0);
                    drawerLayoutBinding.salaryRange.setProgress(3, 3);

                    binding.drawerLayout.closeDrawer(Gravity.RIGHT);

                    // The refresh is posted 200 ms later on the current thread's looper, after the
                    // drawer has started closing.
                    new Handler().postDelayed(() -> onRefresh(), 200);
                    break;

                case R.id.confirm:
                    binding.drawerLayout.closeDrawer(Gravity.RIGHT);

                    new Handler().postDelayed(() -> onRefresh(), 200);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void initTitle() {
        ImmersionBar.with(this)
                .statusBarView(binding.statusBarView)
                .statusBarDarkFont(true)
                .init();
        new NavigationBar.Builder(this, binding.toolbarContent).setTitle(R.string.send_cow_person).showBottomShadow(0).builder();
    }

    @Override
    protected RReceiveResumePresenter getPresenter() {
        return new RReceiveResumePresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);

        // Gives searches a default selection before the real job list arrives.
        job = new RJob(getString(R.string.all_job));

        mPresenter.selectEducationType();
        mPresenter.selectJobList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCollectEvent(EventJobSeekerCollect event) {
        // Scans every row, so if several rows share a userJobId, only the last match gets updated.
        int index = -1;
        for (int i = 0; i < jobSeekerAdapter.getData().size(); i++) {
            if (jobSeekerAdapter.getData().get(i).getUserJobId() == event.getUserJobId()) {
                index = i;
            }
        }

        if (index != -1) {
            jobSeekerAdapter.getData().get(index).setIsStore(event.isStore() ? 1 : 0);
            jobSeekerAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onGetEducationSuccess(List<SystemDict> dicts) {
        // Rebuilds the options from scratch. If no entry is named "unlimited", one with id "526"
        // is appended. A null dictionary leaves the list empty and hides the section.
        educationAdapter.getData().clear();

        if (dicts != null) {
            boolean hasAll = false;
            for (int i = 0; i < dicts.size(); i++) {
                if (getString(R.string.unlimited).equals(dicts.get(i).getName())) {
                    hasAll = true;
                }
            }
            educationAdapter.addData(dicts);

            if (!hasAll) {
                SystemDict dict = new SystemDict();
                dict.setId("526");
                dict.setName(getString(R.string.unlimited));
                educationAdapter.addData(dict);
            }
        }
        educationAdapter.notifyDataSetChanged();

        if (educationAdapter.getData().size() > 0) {
            drawerLayoutBinding.educationTitle.setVisibility(View.VISIBLE);
            drawerLayoutBinding.educationRv.setVisibility(View.VISIBLE);
        } else {
            drawerLayoutBinding.educationTitle.setVisibility(View.GONE);
            drawerLayoutBinding.educationRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetJobListSuccess(List<RJob> jobs) {
        jobList.clear();
        jobList.add(new RJob(getString(R.string.all_job)));
        if (jobs != null) {
            jobList.addAll(jobs);
        }
        onRefresh();
    }

    @Override
    public void onGetJobSeekerSuccess(List<RJobSeeker> jobSeekers) {
        // Posted after every page of results, including empty pages.
        EventBus.getDefault().post("event_name_refresh_statistics");
        int count = 0;
        if (jobSeekers != null) {
            count = jobSeekers.size();
            // jobList is empty only before the job list loads. Otherwise only seekers whose
            // companyJobName exactly equals some job name in jobList are added, and the rest of
            // the page is dropped.
            if (jobList.size() == 0) {
                jobSeekerAdapter.addData(jobSeekers);
            } else {
                for (int i = 0; i < jobSeekers.size(); i++) {
                    for (int j = 0; j < jobList.size(); j++) {
                        if (jobList.get(j).getJobName().equals(jobSeekers.get(i).getCompanyJobName())) {
                            jobSeekerAdapter.addData(jobSeekers.get(i));
                            break;
                        }
                    }
                }
            }
        }
        jobSeekerAdapter.notifyDataSetChanged();

        // count is the size of the page the server returned, not the number of rows kept. A full
        // page of 10 where only 6 match still allows more loading.
        if (count < pageSize) {
            jobSeekerAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            jobSeekerAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // The old empty footer is removed before deciding again, so at most one footer is ever
        // attached.
        if (emptyView != null) jobSeekerAdapter.removeFooterView(emptyView);
        if (jobSeekerAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.jobSeekerRv, false);
            TextView emptyText = emptyView.findViewById(R.id.empty_text);
            emptyText.setText(R.string.no_match_job_seeker);
            jobSeekerAdapter.addFooterView(emptyView);
        }
    }

    /***
     * 刷新求职者数据
     */
    private void onRefresh() {
        page = 1;
        // Clears the rows before the request so that results from an older filter never mix with
        // the new ones.
        jobSeekerAdapter.getData().clear();
        jobSeekerAdapter.notifyDataSetChanged();

        searchJobSeeker(true);
    }

    /**
     * 搜索求职者
     */
    private void searchJobSeeker(boolean showDialog) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        if (job != null && job.getId() != 0) {
            params.put("companyJobId", String.valueOf(job.getId()));
        }
        if (educationAdapter.getChecked().size() > 0) {
            params.put("educationTypes", getCheckedIds(educationAdapter.getChecked()));
        }
        // Dates are sent only when both are non-blank. The start is trimmed but the end is not.
        if (!StringUtils.isNoChars(drawerLayoutBinding.startTime.getText().toString())
                && !StringUtils.isNoChars(drawerLayoutBinding.endTime.getText().toString())) {
            params.put("start", drawerLayoutBinding.startTime.getText().toString().trim());
            params.put("end", drawerLayoutBinding.endTime.getText().toString());
        }
        // Experience is sent when either end is non-zero, with each progress value formatted by
        // oneSitNumberFormat.
        if (drawerLayoutBinding.workLength.getLeftSeekBar().getProgress() != 0
                || drawerLayoutBinding.workLength.getRightSeekBar().getProgress() != 0) {
            params.put("expLow", StringUtils.oneSitNumberFormat(drawerLayoutBinding.workLength.getLeftSeekBar().getProgress()));
            params.put("expHigh", StringUtils.oneSitNumberFormat(drawerLayoutBinding.workLength.getRightSeekBar().getProgress()));
        }
        // Salary is sent only when the ends differ, with the K values multiplied by 1000. For
        // example, 5 to 12 is sent as "5000" and "12000".
        if (drawerLayoutBinding.salaryRange.getLeftSeekBar().getProgress() != drawerLayoutBinding.salaryRange.getRightSeekBar().getProgress()) {
            params.put("salaryLow", String.valueOf((int) (drawerLayoutBinding.salaryRange.getLeftSeekBar().getProgress() * 1000)));
            params.put("salaryHigh", String.valueOf((int) (drawerLayoutBinding.salaryRange.getRightSeekBar().getProgress() * 1000)));
        }
        mPresenter.searchJobSeeker(params, showDialog);
    }

    /**
     * 获取选中的ids
     */
    private String getCheckedIds(List<SystemDict> list) {
        // Joins the ids with commas and then cuts off the trailing comma, so ids 3 and 5 give
        // "3,5". The list must be non-empty, which the only caller checks first.
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            id.append(list.get(i).getId()).append(",");
        }
        return id.substring(0, id.length() - 1);
    }
}
