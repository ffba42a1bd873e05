/*
 * Shows the recruiter's home screen: a horizontal strip of jobs on top and a paged list of matched
 * job seekers for the selected job below. Refreshing fetches the job list through the presenter.
 * Its callback picks a selected job and then reloads seekers page by page, with each page appended
 * by onGetJobSeekerSuccess. A choose mode lets the recruiter tick seekers whose interview status
 * is -1 and send them to a single or batch interview screen. Sticky EventBus subscriptions count
 * push notices for the current job, update collected flags and trigger reloads; registration
 * happens in loadData, so events only arrive after that call.
 */
package com.fensavo.app.freemen.ui.recruiter.fragment;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.PushExtra;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.databinding.RHomeFragmentBinding;
import com.fensavo.app.freemen.event.EventJobSeekerCollect;
import com.fensavo.app.freemen.internet.params.RJobSeekerInterviewInfo;
import com.fensavo.app.freemen.ui.base.BaseFragment;
import com.fensavo.app.freemen.ui.recruiter.activity.RInterviewMultipleActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RInterviewSingleActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobManageActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobSeekerAvatarActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RRecycleBinActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RSearchActivity;
import com.fensavo.app.freemen.ui.recruiter.adapter.HomeJobAdapter;
import com.fensavo.app.freemen.ui.recruiter.adapter.JobSeekerAdapter;
import com.fensavo.app.freemen.ui.recruiter.fragment.iview.IRHomeView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RHomePresenter;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the IRHomeView for RHomePresenter; the presenter calls back into the onGet… and onRead…
 * methods, which refill the two adapters.
 */
public class RHomeFragment extends BaseFragment<RHomeFragmentBinding, RHomePresenter> implements IRHomeView {
    private HomeJobAdapter jobAdapter;
    private JobSeekerAdapter jobSeekerAdapter;
    private LinearLayoutManager jobLayoutManager;

    /**
     * True while seekers show checkboxes for interview invitation; every change must go through
     * setChooseMode so adapter, toolbar views and listeners stay in step.
     */
    private boolean isChooseMode = false;
    private View emptyView;
    /**
     * Counts of push notices received for the current job since the banner was last tapped; only
     * setCountUI renders them and tapping matchNotice resets all three to zero.
     */
    private int matchJobCount;
    private int interviewAgreeCount;
    private int offerAgreeCount;

    /**
     * One-based page of seekers to request next; reset to 1 by refreshJobSeeker and incremented by
     * the load-more listener.
     */
    private int page = 1;
    /**
     * Also serves as the end-of-data test: a page shorter than this stops load-more.
     */
    private final int pageSize = 10;

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Horizontal layout manager kept as a field so the selected job can be scrolled to the
        // left edge.
        jobLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.jobPositionRecyclerView.setLayoutManager(jobLayoutManager);

        jobAdapter = new HomeJobAdapter();
        // Selecting another job leaves choose mode, which clears all ticks, then reloads seekers
        // from page 1; tapping the already selected job does nothing.
        jobAdapter.setOnItemClickListener((adapter, view, position) -> {
            //页面切换岗位时，页面重置为可点击状态
            if (position == jobAdapter.getCheckedIndex()) return;
            isChooseMode = false;
            jobAdapter.setCheckedIndex(position);
            // Offset 0 pins the chosen job at the start of the visible strip.
            jobLayoutManager.scrollToPositionWithOffset(position, 0);
            setChooseMode();
            refreshJobSeeker();
        });
        binding.jobPositionRecyclerView.setAdapter(jobAdapter);

        binding.jobSeekerRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        jobSeekerAdapter = new JobSeekerAdapter(4);
        jobSeekerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.checkbox:
                    Log.d("Test ------ 0708, HomeFragment adapter, onItemClick, current select InterviewStatus", "" + jobSeekerAdapter.getData().get(position).getInterviewStatus());
                    // Only seekers whose interview status is -1 may be ticked; others get a toast
                    // and keep their state.
                    boolean canSetChecked = jobSeekerAdapter.getData().get(position).getInterviewStatus() == -1;
                    if (!canSetChecked) {
                        showToast(R.string.can_not_choose_had_interview_job_seeker);
                        return;
                    }
                    jobSeekerAdapter.getData().get(position).setChecked(!jobSeekerAdapter.getData().get(position).isChecked());
                    jobSeekerAdapter.notifyItemChanged(position);
                    // Recomputes whether everything choosable is ticked, so the select-all control
                    // mirrors this single change.
                    setCheckboxUI();
                    break;
                case R.id.content:
                    // Opens the seeker detail with the current job's id taken from UserUtils, not
                    // from the adapter row.
                    RJobSeekerActivity.goIntent(mActivity, 4, jobSeekerAdapter.getData().get(position).getUserJobId(),
                            UserUtils.getInstance().getCurrentJob().getId(), jobSeekerAdapter.getData().get(position).getId());
                    //已读这条消息
                    if (jobSeekerAdapter.getData().get(position).getIsRead() != 1) {
                        // Position is passed along so onReadMatchJobSeekerSuccess can mark that
                        // same row as read.
                        mPresenter.readMatchJobSeeker(jobSeekerAdapter.getData().get(position).getId(), position);
                    }
                    break;
                case R.id.avatarView:
                    //加载-adapter 头像
                    RJobSeekerAvatarActivity.goIntent(mActivity, jobSeekerAdapter.getData().get(position), 4);
                    break;
                default:
                    break;
            }
        });
        // Load-more advances the page and requests it; the result is appended, not replacing, by
        // onGetJobSeekerSuccess.
        jobSeekerAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectJobSeekerMatch();
        });
        binding.jobSeekerRv.setAdapter(jobSeekerAdapter);

        binding.search.setOnClickListener(this::onClick);
        binding.interview.setOnClickListener(this::onClick);
        binding.recyclerBin.setOnClickListener(this::onClick);
        binding.sendInterview.setOnClickListener(this::onClick);
        binding.checkbox.setOnClickListener(this::onClick);
        binding.checkboxText.setOnClickListener(this::onClick);
        binding.jobManage.setOnClickListener(this::onClick);
        binding.matchNotice.setOnClickListener(this::onClick);
    }

    /**
     * Handles the header and bottom-bar buttons wired in initView.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.interview:
                // Choose mode cannot be entered with an empty list.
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
            case R.id.search:
                startActivity(RSearchActivity.class);
                break;
            case R.id.sendInterview: // 可能跳转单次邀请页面，可能跳转到批量邀请页面
                // Collects the ticked seekers; one goes to the single invite screen, two or more
                // to the batch screen.
                List<RJobSeekerInterviewInfo> checkedSeekList = getChecked();
                if (checkedSeekList.size() == 0) {
                    showToast(R.string.please_choose_jobseeker);
                    return;
                }
                if (checkedSeekList.size() == 1) {
                    RInterviewSingleActivity.goIntent(mActivity, checkedSeekList.get(0).getUserId(), checkedSeekList.get(0).getUserJobId());
                } else {
                    RInterviewMultipleActivity.goIntent(mActivity, checkedSeekList);
                }

                // Leaving choose mode after launching clears all ticks.
                isChooseMode = false;
                setChooseMode();
                break;
            case R.id.checkbox:
            case R.id.checkboxText:
                // If every choosable seeker is already ticked, the tap unticks them all, otherwise
                // it ticks them all; e.g. 3 choosable with 2 ticked gives false, so all 3 become
                // ticked. With none choosable, 0 equals 0 and nothing changes.
                boolean isSelectAll = getChecked().size() == getCanChooseCount();
                for (int i = 0; i < jobSeekerAdapter.getData().size(); i++) {
                    if (jobSeekerAdapter.getData().get(i).getInterviewStatus() != -1)
                        continue;
                    jobSeekerAdapter.getData().get(i).setChecked(!isSelectAll);
                }
                jobSeekerAdapter.notifyDataSetChanged();
                setCheckboxUI();
                break;
            case R.id.jobManage:
                startActivity(RJobManageActivity.class);
                break;
            case R.id.matchNotice:
                // Tapping the notice clears the counts, hides the banner and reloads seekers so
                // the new matches appear.
                matchJobCount = 0;
                interviewAgreeCount = 0;
                offerAgreeCount = 0;
                setCountUI();
                refreshJobSeeker();
                break;
        }
    }

    @Override
    protected void initTitle() {
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    protected RHomePresenter getPresenter() {
        return new RHomePresenter(this);
    }

    @Override
    protected void loadData() {
        // Registering here delivers any sticky String, PushExtra or collect event already posted,
        // before the first refresh starts.
        EventBus.getDefault().register(this);
        onRefresh();
        // Hides or fills the banner from counts that sticky events may have just raised.
        setCountUI();
    }

    /**
     * Starts the chain: job list first, then seekers for the selected job.
     */
    public void onRefresh() {
        mPresenter.selectJobList();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also stops the pull-to-refresh spinner whenever the loading dialog is dismissed.
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Reloads everything when jobs or the recycle bin change elsewhere; other strings, such as
     * this screen's own choose-mode post, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String msg) {
        switch (msg) {
            case "event_name_refresh_company_job":
            case "event_name_refresh_recycler_bin":
                onRefresh();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPushExtra(PushExtra extra) {
        // Counts a push only when it refers to the job currently selected; push types "1", "2" and
        // "3" each raise one counter, others raise none, but the banner is redrawn either way.
        if (extra.getResult() != null && UserUtils.getInstance().getCurrentJob() != null
                && extra.getResult().getCompanyJobId() == UserUtils.getInstance().getCurrentJob().getId()) {
            switch (extra.getPushType()) {
                case "1":
                    matchJobCount++;
                    break;
                case "2":
                    interviewAgreeCount++;
                    break;
                case "3":
                    offerAgreeCount++;
                    break;
            }
        }
        setCountUI();
    }

    //收藏
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCollectEvent(EventJobSeekerCollect event) {
        // Finds the row for the collected seeker by user job id; if several rows match, the last
        // one wins. Rows not loaded yet are left alone.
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

    /**
     * Rebuilds the job strip from the presenter's list, then selects a job and loads its seekers.
     */
    @Override
    public void onGetJobListSuccess(List<RJob> list) {
        jobAdapter.getData().clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Admins see every job; other users only jobs whose company user id equals their
                // own user id.
                if (UserUtils.getInstance().isAdmin()) {
                    jobAdapter.addData(list.get(i));
                } else {
                    if (list.get(i).getCompanyUserId() == UserUtils.getInstance().getUserId()) {
                        jobAdapter.addData(list.get(i));
                    }
                }
            }
        }
        jobAdapter.notifyDataSetChanged();
        if (jobAdapter.getData().size() > 0) {
            // Defaults to the first job, or to the one matching UserUtils' current job when it is
            // present in the filtered list.
            int index = 0;
            if (UserUtils.getInstance().getCurrentJob() != null) {
                for (int i = 0; i < jobAdapter.getData().size(); i++) {
                    if (UserUtils.getInstance().getCurrentJob().getId() == jobAdapter.getData().get(i).getId()) {
                        index = i;
                        break;
                    }
                }
            }
            jobAdapter.setCheckedIndex(index);
            jobLayoutManager.scrollToPositionWithOffset(jobAdapter.getCheckedIndex(), 0);
            refreshJobSeeker();
        } else {
            // With no jobs the spinner is stopped and the seeker list is emptied; passing null
            // shows the empty footer and ends load-more.
            dismiss();
            jobSeekerAdapter.getData().clear();
            onGetJobSeekerSuccess(null);
        }
    }

    @Override
    public void onGetJobSeekerSuccess(List<RJobSeeker> list) {
        // Pages are appended to whatever is already in the adapter; refreshJobSeeker clears it
        // first for page 1.
        int size = 0;
        if (list != null) {
            size = list.size();
            jobSeekerAdapter.addData(list);
        }
        jobSeekerAdapter.notifyDataSetChanged();
        // A short page ends paging: with pageSize 10, receiving 7 rows calls loadMoreEnd, while
        // exactly 10 calls loadMoreComplete and allows another request.
        if (size < pageSize)
            jobSeekerAdapter.getLoadMoreModule().loadMoreEnd(false);
        else jobSeekerAdapter.getLoadMoreModule().loadMoreComplete();
        //添加emptyView
        if (emptyView != null) jobSeekerAdapter.removeFooterView(emptyView);
        // The footer is removed first and re-added only when the list is still empty, so at most
        // one empty footer exists.
        if (jobSeekerAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.jobSeekerRv, false);
            ((TextView) emptyView.findViewById(R.id.empty_text)).setText(R.string.no_match_job_seeker);
            jobSeekerAdapter.addFooterView(emptyView);
        }

        // Newly appended rows change the choosable count, so the select-all state is recomputed.
        if (isChooseMode) setCheckboxUI();
    }

    @Override
    public void onReadMatchJobSeekerSuccess(int position) {
        // Marks the row whose position was sent with readMatchJobSeeker.
        jobSeekerAdapter.getData().get(position).setIsRead(1);
        jobSeekerAdapter.notifyDataSetChanged();
    }

    //================================================= private ===========================================================================

    private void refreshJobSeeker() {
        // Reads the job from UserUtils, so the current job must be set before this runs; job type
        // 2 hides freemenView while keeping its space.
        showDialog();
        if (UserUtils.getInstance().getCurrentJob().getJobType() == 2) {
            binding.freemenView.setVisibility(View.INVISIBLE);
        } else {
            binding.freemenView.setVisibility(View.VISIBLE);
        }
        // Restarts paging: page 1 and an empty adapter, so the next result replaces the old list.
        page = 1;
        jobSeekerAdapter.getData().clear();
        jobSeekerAdapter.notifyDataSetChanged();
        selectJobSeekerMatch();
    }

    //获取求职者
    private void selectJobSeekerMatch() {
        // Request body for one page: current job id, page number and page size, all sent as
        // strings.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("companyJobId", String.valueOf(UserUtils.getInstance().getCurrentJob().getId()));
        requestParams.put("pageNo", String.valueOf(page));
        requestParams.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectJobSeekerMatch(requestParams);
    }

    //设置选择邀请模式
    private void setChooseMode() {
        // Turning choose mode on only shows the select-all bar; turning it off also clears every
        // tick and resets the checkbox icon.
        jobSeekerAdapter.setChooseMode(isChooseMode);
        if (isChooseMode) {
            binding.interviewIcon.setVisibility(View.GONE);
            binding.interviewText.setVisibility(View.VISIBLE);
            binding.allCheckView.setVisibility(View.VISIBLE);
            setCheckboxUI();
        } else {
            binding.interviewIcon.setVisibility(View.VISIBLE);
            binding.interviewText.setVisibility(View.GONE);
            binding.allCheckView.setVisibility(View.GONE);
            binding.checkbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
            for (int i = 0; i < jobSeekerAdapter.getData().size(); i++) {
                jobSeekerAdapter.getData().get(i).setChecked(false);
            }
            jobSeekerAdapter.notifyDataSetChanged();
        }
        // Broadcasts the mode change as a plain string; this fragment's own onEvent ignores it.
        EventBus.getDefault().post("event_name_choose_mode");
    }

    /**
     * Shows "cancel all" when ticked equals choosable, else "select all"; an empty list counts as
     * all selected since 0 equals 0.
     */
    private void setCheckboxUI() {
        if (getChecked().size() == getCanChooseCount()) {
            binding.checkboxText.setText(R.string.cancel_all_checked);
            binding.checkbox.setImageResource(R.mipmap.ic_r_interview_type_checkbox_checked);
        } else {
            binding.checkboxText.setText(R.string.all_checked);
            binding.checkbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
        }
    }

    /**
     * Builds fresh user id and user job id pairs from ticked rows, in list order, for the
     * interview screens.
     */
    private List<RJobSeekerInterviewInfo> getChecked() {
        List<RJobSeekerInterviewInfo> result = new ArrayList<>();
        for (int i = 0; i < jobSeekerAdapter.getData().size(); i++) {
            if (jobSeekerAdapter.getData().get(i).isChecked())
                result.add(new RJobSeekerInterviewInfo(jobSeekerAdapter.getData().get(i).getUserId(), jobSeekerAdapter.getData().get(i).getUserJobId()));
        }
        return result;
    }

    /**
     * Counts rows with interview status -1, the only ones that can be ticked.
     */
    private int getCanChooseCount() {
        int count = 0;
        for (int i = 0; i < jobSeekerAdapter.getData().size(); i++) {
            // 未邀请面试 -1 可选
            if (jobSeekerAdapter.getData().get(i).getInterviewStatus() == -1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Rebuilds the banner text from the three counters; with all zero it is hidden.
     */
    private void setCountUI() {
        binding.matchNotice.setText(null);
        if (matchJobCount <= 0 && interviewAgreeCount <= 0 && offerAgreeCount <= 0) {
            binding.matchNotice.setVisibility(View.GONE);
        } else {
            binding.matchNotice.setVisibility(View.VISIBLE);
            // Each count is wrapped in spaces and coloured black, e.g. counts 2, 1, 0 give "更新了 2
            // 条握手推荐  您有 1 条面试同意".
            if (matchJobCount > 0) {
                binding.matchNotice.append(new SpannableStringBuilder("更新了"));
                SpannableStringBuilder ssb = new SpannableStringBuilder(" " + matchJobCount + " ");
                ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.matchNotice.append(ssb);
                binding.matchNotice.append(new SpannableStringBuilder("条握手推荐"));
            }

            if (interviewAgreeCount > 0 || offerAgreeCount > 0) {
                binding.matchNotice.append(new SpannableStringBuilder("  "));
                binding.matchNotice.append(new SpannableStringBuilder("您有"));
            }
            if (interviewAgreeCount > 0) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(" " + interviewAgreeCount + " ");
                ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.matchNotice.append(ssb);
                binding.matchNotice.append(new SpannableStringBuilder("条面试同意"));
            }

            // The separator appears only when both interview and offer counts are shown.
            if (interviewAgreeCount > 0 && offerAgreeCount > 0)
                binding.matchNotice.append(new SpannableStringBuilder("、"));

            if (offerAgreeCount > 0) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(" " + offerAgreeCount + " ");
                ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.matchNotice.append(ssb);
                binding.matchNotice.append(new SpannableStringBuilder("条offer已接受"));
            }
        }
    }

    /**
     * Exposes the current choose-mode flag to callers outside the fragment.
     */
    public boolean isChooseMode() {
        return isChooseMode;
    }
}
