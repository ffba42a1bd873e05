/*
 * Runs a recruiter home screen with a row of job tabs, a paged list of matched job seekers for the
 * current job, four count badges, and a choose mode for sending interview invitations. loadData
 * registers for events and asks the presenter for jobs. onGetJobListSuccess then rebuilds the tabs
 * and checks the current job, which stores it in UserUtils. It then requests page 1 of matched
 * seekers, which arrive in onGetJobSeekerSuccess. Tapping a tab, pulling to refresh or receiving a
 * refresh event repeats part of this chain. The tab holders sit in a static list, so a tap can
 * uncheck every other tab, and onDestroy prunes only this fragment's entries.
 */
package com.fensavo.app.freemen.ui.recruiter.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RCompanyStatistics;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.databinding.RHome2ActivityBinding;
import com.fensavo.app.freemen.event.EventJobSeekerCollect;
import com.fensavo.app.freemen.internet.params.RJobSeekerInterviewInfo;
import com.fensavo.app.freemen.listener.AppBarStateChangeListener;
import com.fensavo.app.freemen.ui.base.BaseFragment;
import com.fensavo.app.freemen.ui.recruiter.activity.RInterviewActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RInterviewMultipleActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RInterviewSingleActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobManageActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerAvatarActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerWorkActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.ROfferActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RReceiveResumeActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RRecycleBinActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RSearchActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRMainView;
import com.fensavo.app.freemen.ui.recruiter.adapter.JobSeeker2Adapter;
import com.fensavo.app.freemen.ui.recruiter.fragment.iview.IREP1View;
import com.fensavo.app.freemen.ui.recruiter.presenter.RHome2Presenter;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RHome2Fragment extends BaseFragment<RHome2ActivityBinding, RHome2Presenter> implements IREP1View {

    private JobSeeker2Adapter jobSeekerAdapter;
    /**
     * Starts false. It turns true when the app bar offset drops to 0.5 or below and false when it
     * rises above 0.5. setChooseMode reads it to restore the matching background on leaving choose
     * mode.
     */
    private boolean isClose;
    /**
     * While true, the adapter shows checkboxes, the host's bottom bar is hidden and the scroll
     * listener stops swapping backgrounds.
     */
    private boolean isChooseMode = false;
    private View emptyView;

    /**
     * One-based page number sent as pageNo. refreshJobSeeker resets it to 1, and each load-more
     * request raises it by one before asking for the page.
     */
    private int page = 1;
    /**
     * A page with fewer rows than this ends paging: 7 rows stop load more, while 10 rows allow
     * another request.
     */
    private final int pageSize = 10;
    /**
     * Badge counts start at 0, so every badge stays hidden until statistics arrive.
     */
    private int matchJobCount;
    private int interviewAgreeCount;
    private int offerAgreeCount;
    private int onJobCount;


    @Override
    protected void initTitle() {

    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    protected void initView() {


        binding.layoutAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }

            @Override
            public void onScrollChanged(float slideOffset) {
                // Choose mode hides both backgrounds and shows ivBgSelect, so scrolling must not
                // bring one of them back.
                if (isChooseMode) {
                    return;
                }
                // The flag makes each branch run only when the offset crosses 0.5. With isClose
                // true, 0.6 switches to the short background with elevation 3, and a later 0.4
                // switches back to the long one with elevation 0. Because isClose starts false,
                // the first offset at or below 0.5 takes the second branch.
                if (isClose && slideOffset > 0.5) {
                    isClose = false;
                    binding.viewElevation.setElevation(3);
                    binding.ivBgLong.setVisibility(View.GONE);
                    binding.ivBgShort.setVisibility(View.VISIBLE);

                } else if (!isClose && slideOffset <= 0.5) {
                    isClose = true;
                    binding.viewElevation.setElevation(0);
                    binding.ivBgLong.setVisibility(View.VISIBLE);
                    binding.ivBgShort.setVisibility(View.GONE);
                }
            }

        });

        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull reloads the job list rather than only the seekers, and dismiss stops the spinner
        // when loading ends.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.jobSeekerRv.setLayoutManager(new LinearLayoutManager(getActivity()));


        // The same 4 is passed as the last argument of RJobSeekerAvatarActivity.goIntent and the
        // second of RJobSeekerActivity.goIntent below.
        jobSeekerAdapter = new JobSeeker2Adapter(4);
        jobSeekerAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                case R.id.content: {
                    // Opens the seeker under the current job. A mark-read request is sent only
                    // when isRead is not 1, and it carries the position so
                    // onReadMatchJobSeekerSuccess can update that row.
                    RJobSeekerActivity.goIntent(mActivity, 4, jobSeekerAdapter.getData().get(position).getUserJobId(),
                            UserUtils.getInstance().getCurrentJob().getId(),
                            jobSeekerAdapter.getData().get(position).getId());
                    if (jobSeekerAdapter.getData().get(position).getIsRead() != 1) {
                        mPresenter.readMatchJobSeeker(jobSeekerAdapter.getData().get(position).getId(), position);
                    }
                }
                break;

                case R.id.checkbox: {
                    Log.d("Test ------ 0708, HomeFragment adapter, onItemClick, current select InterviewStatus",
                            "" + jobSeekerAdapter.getData().get(position).getInterviewStatus());
                    int interviewStatus = jobSeekerAdapter.getData().get(position).getInterviewStatus();
                    // Only seekers whose interviewStatus is -1 can be checked. getCanChooseCount
                    // and select-all apply the same rule.
                    if (interviewStatus != -1) {
                        showToast(R.string.can_not_choose_had_interview_job_seeker);
                        return;
                    }
                    jobSeekerAdapter.getData().get(position).setChecked(!jobSeekerAdapter.getData().get(position).isChecked());
                    jobSeekerAdapter.notifyItemChanged(position);
                    setCheckboxUI();
                }
                break;
                case R.id.avatarView:
                    RJobSeekerAvatarActivity.goIntent(mActivity, jobSeekerAdapter.getData().get(position), 4);
                    break;
            }
        });

        // Raises the page before the request, and onGetJobSeekerSuccess appends the new rows after
        // the existing ones.
        jobSeekerAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectJobSeekerMatch();
        });

        binding.jobSeekerRv.setAdapter(jobSeekerAdapter);

        binding.search.setOnClickListener(this::onClick);
        binding.interview.setOnClickListener(this::onClick);
        binding.recyclerBin.setOnClickListener(this::onClick);
        binding.sendInterview.setOnClickListener(this::onClick);
        binding.jobManage.setOnClickListener(this::onClick);
        binding.ivSelectClose.setOnClickListener(this::onClick);
        binding.layoutOffer.setOnClickListener(this::onClick);
        binding.layoutWorking.setOnClickListener(this::onClick);
        binding.layoutCow.setOnClickListener(this::onClick);
        binding.layoutInterview.setOnClickListener(this::onClick);
    }

    /**
     * Handles the header buttons, the choose-mode controls and the four count shortcuts, each of
     * which opens its own screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.interview:
                // Choose mode cannot open over an empty list, and the same button also closes it
                // again.
                if (jobSeekerAdapter.getData().size() == 0) {
                    showToast(R.string.no_match_job_seeker);
                    return;
                }
                isChooseMode = !isChooseMode;
                setChooseMode();
                break;
            case R.id.recycler_bin:
                startActivity(RRecycleBinActivity.class);
                break;
            case R.id.iv_select_close:
                isChooseMode = false;
                setChooseMode();
                break;
            case R.id.search:
                startActivity(RSearchActivity.class);
                break;
            case R.id.jobManage:
                startActivity(RJobManageActivity.class);
                break;
            case R.id.checkbox:
            case R.id.checkboxText: {
                // Select-all works as a toggle. With 3 choosable rows all checked, every choosable
                // row is unchecked. With only 2 of them checked, all 3 become checked. Rows whose
                // status is not -1 are left as they are.
                boolean allCheckboxChecked = getChecked().size() == getCanChooseCount();

                for (int i = 0; i < jobSeekerAdapter.getData().size(); i++) {
                    int interviewStatus = jobSeekerAdapter.getData().get(i).getInterviewStatus();
                    if (interviewStatus == -1) {
                        jobSeekerAdapter.getData().get(i).setChecked(!allCheckboxChecked);
                    }
                }
                jobSeekerAdapter.notifyDataSetChanged();
                setCheckboxUI();
            }
            break;
            case R.id.sendInterview: {
                // The list is built from new info objects before setChooseMode clears the checked
                // flags. One seeker opens the single-interview screen with its user and job ids,
                // and two or more open the multiple screen.
                List<RJobSeekerInterviewInfo> checkedStringList = getChecked();
                if (checkedStringList.size() == 0) {
                    showToast(R.string.please_choose_jobseeker);
                    return;
                }
                if (checkedStringList.size() == 1) {
                    RInterviewSingleActivity.goIntent(mActivity, checkedStringList.get(0).getUserId(), checkedStringList.get(0).getUserJobId());
                } else {
                    RInterviewMultipleActivity.goIntent(mActivity, checkedStringList);
                }
                isChooseMode = false;
                setChooseMode();
            }
            break;
            case R.id.layoutOffer:
                startActivity(ROfferActivity.class);
                break;
            case R.id.layoutWorking:
                startActivity(RJobSeekerWorkActivity.class);
                break;
            case R.id.layoutCow:
                startActivity(RReceiveResumeActivity.class);
                break;
            case R.id.layoutInterview:
                startActivity(RInterviewActivity.class);
                break;
        }
    }


    @Override
    protected RHome2Presenter getPresenter() {
        return new RHome2Presenter(this);
    }

    @Override
    protected void loadData() {
        // Registering delivers any sticky String or collect event already posted. A sticky refresh
        // event can therefore call onRefresh as well as the call below.
        EventBus.getDefault().register(this);

        onRefresh();
        // Shows the counts held now, which are zero and hidden on a first load, until
        // onGetCompanyStatisticsSuccess updates them.
        setCountUI();
    }


    /**
     * Restarts the whole chain: job list, then tabs, then the current job's seekers.
     */
    public void onRefresh() {
        mPresenter.selectJobList();
    }

    /**
     * Also stops the pull-to-refresh spinner, so the loading paths that call dismiss clear both
     * indicators.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Only these two names trigger a refresh. Any other string, including the choose-mode event
     * this fragment posts itself, is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        switch (event) {
            case "event_name_refresh_recycler_bin":
            case "event_name_refresh_company_job":
                onRefresh();
                break;
        }

    }

    /**
     * A null result keeps the previous counts but still redraws the badges.
     */
    public void onGetCompanyStatisticsSuccess(RCompanyStatistics companyStatistics) {
        if (companyStatistics != null) {
            matchJobCount = companyStatistics.getPostCv();
            interviewAgreeCount = companyStatistics.getInterview();
            offerAgreeCount = companyStatistics.getOffer();
            onJobCount = companyStatistics.getOnJob();
        }

        setCountUI();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCollectEvent(EventJobSeekerCollect event) {
        // The loop does not stop at a match, so when several rows share a userJobId only the last
        // one is updated. With no match, nothing changes.
        int position = -1;
        for (int i = 0; i < jobSeekerAdapter.getData().size(); i++) {
            int jobId = jobSeekerAdapter.getData().get(i).getUserJobId();
            if (jobId == event.getUserJobId()) {
                position = i;
            }
        }
        if (position != -1) {
            jobSeekerAdapter.getData().get(position).setIsStore(event.isStore() ? 1 : 0);
            jobSeekerAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onGetJobListSuccess(List<RJob> data) {
        //refresh job want

        binding.layoutJob.removeAllViews();
        // Emptying the shared list first makes holder i belong to job i, which the index lookup
        // below relies on.
        JobWantViewHolder.viewHolderList.clear();
        // A network error hands null here (RHome2Presenter): it goes the way of an empty list.
        if (data != null && !data.isEmpty()) {
            // Falls back to the first tab when there is no current job or none of the ids match.
            // If several ids match, the last one wins. Ids are compared as strings.
            int latestCheckJobIndex = 0;
            for (int i = 0; i < data.size(); i++) {
                RJob job = data.get(i);

                generateJobWant(binding.layoutJob, job);
                if (UserUtils.getInstance().getCurrentJob() != null) {
                    boolean isChecked = TextUtils.equals(String.valueOf(UserUtils.getInstance().getCurrentJob().getId()), String.valueOf(job.getId()));
                    if (isChecked) {
                        latestCheckJobIndex = i;
                    }
                }

            }

            // Checking the tab stores its job as current in UserUtils, so selectJobSeekerMatch
            // queries that job. The constructor has already left every other tab unchecked.
            JobWantViewHolder.viewHolderList.get(latestCheckJobIndex).setChecked(true);


            //refresh job seeker
            refreshJobSeeker();
        } else {
            //clear
            dismiss();
            // Passing null after clearing counts as a page of 0 rows, which ends load more and
            // shows the empty footer.
            jobSeekerAdapter.getData().clear();
            onGetJobSeekerSuccess(null);
        }
    }

    private void generateJobWant(ViewGroup viewGroup, RJob job) {
        // The holder's constructor adds it to the shared list and wires its click, and this method
        // only places its view in the row.
        JobWantViewHolder viewHolder = new JobWantViewHolder(this, job);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewGroup.addView(viewHolder.root, layoutParams);
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onGetJobSeekerSuccess(List<RJobSeeker> jobSeekerList) {
        // Appends rows to those already loaded, and a null list counts as 0 rows.
        int size = 0;
        if (jobSeekerList != null) {
            size = jobSeekerList.size();
            jobSeekerAdapter.addData(jobSeekerList);
        }

        jobSeekerAdapter.notifyDataSetChanged();

        // With a page size of 10, a full page of 10 keeps load more open. If the next page then
        // returns 0, paging ends.
        if (size < pageSize) {
            jobSeekerAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            jobSeekerAdapter.getLoadMoreModule().loadMoreComplete();
        }


        // The old footer is always removed and a new one is added only when the list is empty, so
        // at most one empty view is shown.
        if (emptyView != null) {
            jobSeekerAdapter.removeFooterView(emptyView);
        }
        if (jobSeekerAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.r_empty_view, binding.jobSeekerRv, false);
            TextView textView = emptyView.findViewById(R.id.empty_text);
            textView.setText(R.string.no_match_job_seeker2);
            jobSeekerAdapter.addFooterView(emptyView);

        }

        if (isChooseMode) {
            setCheckboxUI();
        }

    }

    @Override
    public void onReadMatchJobSeekerSuccess(int position) {
        // The position is the one captured when the request was sent.
        jobSeekerAdapter.getData().get(position).setIsRead(1);
        jobSeekerAdapter.notifyDataSetChanged();
    }

    /**
     * Resets paging and draws an empty list before the request so old rows do not linger.
     * showDialog is paired with the dismiss that ends loading.
     */
    private void refreshJobSeeker() {
        showDialog();
        page = 1;
        jobSeekerAdapter.getData().clear();
        jobSeekerAdapter.notifyDataSetChanged();
        selectJobSeekerMatch();
    }

    /**
     * Needs a current job in UserUtils, because its id is sent as companyJobId. All parameters are
     * passed as strings.
     */
    private void selectJobSeekerMatch() {
        String jobId = String.valueOf(UserUtils.getInstance().getCurrentJob().getId());
        Map<String, String> params = new HashMap<>();
        params.put("companyJobId", String.valueOf(UserUtils.getInstance().getCurrentJob().getId()));
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectJobSeekerMatch(params);
    }


    /**
     * One tab in the job row, tying a job to its inflated view and its checked styling.
     */
    private static class JobWantViewHolder {
        RJob job;

        View root;
        TextView titleText;
        View bottomLine;
        ImageView selectFreeImage;
        ImageView normalFreeImage;


        static final int COLOR_FOCUS = Color.parseColor("#333333");
        static final int COLOR_NOT_FOCUS = Color.parseColor("#999999");

        static final Typeface TYPEFACE_FOCUS = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        static final Typeface TYPEFACE_NOT_FOCUS = Typeface.create("sans-serif", Typeface.NORMAL);

        /**
         * Static, so it is shared by all instances. onGetJobListSuccess empties it and onDestroy
         * prunes it.
         */
        static final List<JobWantViewHolder> viewHolderList = new ArrayList<>();
        /**
         * The job most recently checked through setChecked.
         */
        static RJob selectWant;

        @SuppressLint("UseRequireInsteadOfGet")
        public JobWantViewHolder(RHome2Fragment fragment, RJob job) {
            // Inflated with no parent, and generateJobWant supplies the layout params when adding
            // it.
            root = LayoutInflater.from(fragment.getContext()).inflate(R.layout.r_item_home_job, null);
            titleText = root.findViewById(R.id.tv_title);
            titleText.setText(job.getJobName());
            bottomLine = root.findViewById(R.id.view_bottom_line);
            selectFreeImage = root.findViewById(R.id.iv_select);
            normalFreeImage = root.findViewById(R.id.iv_normal);

            this.job = job;

            // Starting unchecked only styles the view and does not touch UserUtils.
            setChecked(false);

            viewHolderList.add(this);
            // Checks only this tab, leaves choose mode and reloads the seekers for the new job
            // without fetching the job list again.
            root.setOnClickListener(v -> {
                for (JobWantViewHolder viewHolder : viewHolderList) {
                    viewHolder.setChecked(viewHolder == this);
                }

                fragment.isChooseMode = false;
                fragment.setChooseMode();
                fragment.refreshJobSeeker();

            });
        }

        public void setChecked(boolean checked) {
            if (checked) {
                // Checking has a side effect: it makes this job current in UserUtils. In the click
                // loop, only the one true call sets it.
                selectWant = job;

                UserUtils.getInstance().setCurrentJob(job);
                titleText.setTextSize(17);
                titleText.setTextColor(COLOR_FOCUS);
                titleText.setTypeface(TYPEFACE_FOCUS);
                bottomLine.setVisibility(View.VISIBLE);

                // A jobType of 1 shows iv_select when checked and iv_normal when unchecked, while
                // any other type shows neither image.
                if (job.getJobType() == 1) {
                    selectFreeImage.setVisibility(View.VISIBLE);
                    normalFreeImage.setVisibility(View.GONE);

                } else {
                    selectFreeImage.setVisibility(View.GONE);
                    normalFreeImage.setVisibility(View.GONE);
                }


            } else {

                titleText.setTextSize(14);
                titleText.setTextColor(COLOR_NOT_FOCUS);
                titleText.setTypeface(TYPEFACE_NOT_FOCUS);
                bottomLine.setVisibility(View.INVISIBLE);

                if (job.getJobType() == 1) {
                    selectFreeImage.setVisibility(View.GONE);
                    normalFreeImage.setVisibility(View.VISIBLE);
                } else {
                    selectFreeImage.setVisibility(View.GONE);
                    normalFreeImage.setVisibility(View.GONE);
                }

            }
        }
    }

    private void setChooseMode() {


        // Requires the host activity to implement IRMainView, since it is cast without a check.
        IRMainView irMainView = (IRMainView) getActivity();
        jobSeekerAdapter.setChooseMode(isChooseMode);
        irMainView.setBottomNaviVisible(!isChooseMode);
        if (isChooseMode) {
            binding.layoutTitle.setVisibility(View.GONE);
            binding.layoutManage.setVisibility(View.GONE);
            binding.allCheckView.setVisibility(View.VISIBLE);
            binding.layoutSelectInterview.setVisibility(View.VISIBLE);

            binding.ivBgLong.setVisibility(View.GONE);

            binding.ivBgShort.setVisibility(View.GONE);

            binding.layoutTitleBottom.setVisibility(View.INVISIBLE);
            binding.ivBgSelect.setVisibility(View.VISIBLE);


            setCheckboxUI();

        } else {
            binding.layoutTitle.setVisibility(View.VISIBLE);
            binding.layoutManage.setVisibility(View.VISIBLE);
            binding.allCheckView.setVisibility(View.GONE);
            binding.layoutSelectInterview.setVisibility(View.GONE);

            binding.layoutTitleBottom.setVisibility(View.VISIBLE);
            binding.ivBgSelect.setVisibility(View.GONE);

            // Restores the background that matches the last scroll state, because the scroll
            // listener skipped swaps during choose mode.
            if (isClose) {
                binding.ivBgLong.setVisibility(View.VISIBLE);

                binding.ivBgShort.setVisibility(View.GONE);
            } else {
                binding.ivBgLong.setVisibility(View.GONE);

                binding.ivBgShort.setVisibility(View.VISIBLE);
            }


            // Leaving choose mode clears every checked flag, so reopening it starts with no
            // selection.
            for (int i = 0; i < jobSeekerAdapter.getData().size(); i++) {
                jobSeekerAdapter.getData().get(i).setChecked(false);
            }

            jobSeekerAdapter.notifyDataSetChanged();


        }

        // Posted on every call, on entering and on leaving choose mode alike.
        EventBus.getDefault().post("event_name_choose_mode");
    }

    private void setCheckboxUI() {

    }


    /**
     * Builds new info objects from the checked rows in list order. An empty result means nothing
     * is selected.
     */
    private List<RJobSeekerInterviewInfo> getChecked() {
        List<RJobSeekerInterviewInfo> list = new ArrayList<>();
        for (int i = 0; i < jobSeekerAdapter.getData().size(); i++) {
            if (jobSeekerAdapter.getData().get(i).isChecked()) {
                list.add(new RJobSeekerInterviewInfo(jobSeekerAdapter.getData().get(i).getUserId(), jobSeekerAdapter.getData().get(i).getUserJobId()));
            }
        }
        return list;
    }

    /**
     * Counts the rows that can be checked, meaning those whose interviewStatus is -1. Select-all
     * compares this number with the checked count.
     */
    private int getCanChooseCount() {
        int result = 0;
        for (int i = 0; i < jobSeekerAdapter.getData().size(); i++) {
            int interviewStatus = jobSeekerAdapter.getData().get(i).getInterviewStatus();
            if (interviewStatus == -1) {
                result++;
            }
        }
        return result;
    }

    private void setCountUI() {
        setCountItemUI(binding.tvCow, matchJobCount);
        setCountItemUI(binding.tvInterview, interviewAgreeCount);
        setCountItemUI(binding.tvOffer, offerAgreeCount);
        setCountItemUI(binding.tvOnJob, onJobCount);
    }

    /**
     * For example, 0 or a negative count hides the badge while keeping its space, 42 shows "42",
     * and 150 shows "99+".
     */
    private void setCountItemUI(TextView textView, int count) {
        if (count > 0) {
            textView.setText(count > 99 ? "99+" : String.valueOf(count));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isChooseMode() {
        return isChooseMode;
    }

    @Override
    public void onDestroy() {
        // Only this fragment's tabs: a newer home screen may already have filled the shared list.
        for (int i = JobWantViewHolder.viewHolderList.size() - 1; i >= 0; i--) {
            // The loop walks backwards so each removal does not shift entries it has yet to visit.
            if (JobWantViewHolder.viewHolderList.get(i).root.getParent() == binding.layoutJob) {
                JobWantViewHolder.viewHolderList.remove(i);
            }
        }
        super.onDestroy();
    }

}
