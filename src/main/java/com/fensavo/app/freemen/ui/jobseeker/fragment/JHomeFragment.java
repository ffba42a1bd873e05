/*
 * Job-seeker home screen that shows a horizontal list of job wants and a paged list of jobs
 * matched to the selected want. loadData registers for events and asks the presenter for job
 * wants. onGetJobWantSuccess selects a want and requests user statistics.
 * onGetUserStatisticsSuccess resets paging and either shows an empty state or requests page one of
 * matches, which onGetJobMatchSuccess appends. The fields page, isHand and the two adapters'
 * checked indices are shared state that shapes each match request, and refresh, toggle and event
 * paths re-enter this chain partway.
 */
package com.fensavo.app.freemen.ui.jobseeker.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.JUserStatistics;
import com.fensavo.app.freemen.databinding.JHomeFragmentBinding;
import com.fensavo.app.freemen.event.EventRefreshHomeMatch;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseFragment;
import com.fensavo.app.freemen.ui.common.dialog.SingleButtonConfirmDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobDetailActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobWantActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JRealNameActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JRecycleBinActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JResumeActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSearchActivity;
import com.fensavo.app.freemen.ui.jobseeker.adapter.HomeJobMatchAdapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.HomeJobWantAdapter;
import com.fensavo.app.freemen.ui.jobseeker.fragment.iview.IJHomeView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JHomePresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JHomeFragment extends BaseFragment<JHomeFragmentBinding, JHomePresenter> implements IJHomeView {
    /**
     * Sent as "pageSize" with each match request and also used as the end-of-list threshold: a
     * returned page shorter than 15 stops load-more.
     */
    private final int pageSize = 15;
    /**
     * One-based page number, reset to 1 whenever the match list is cleared and advanced only by
     * the load-more listener.
     */
    private int page = 1;
    /**
     * Handshake filter sent as "isHand". It starts at the int default 0 and only the changeType
     * button flips it between 0 and 1.
     */
    private int isHand;

    private LinearLayoutManager jobWantLayoutManager;
    private HomeJobWantAdapter jobWantAdapter;
    private HomeJobMatchAdapter jobMatchAdapter;
    /**
     * Kept so the previous empty footer can be removed before the next result is shown; otherwise
     * footers would stack.
     */
    private View emptyView;

    @Override
    protected JHomePresenter getPresenter() {
        return new JHomePresenter(this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // ImmersionBar uses the placeholder view so the layout starts below the system status bar.
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh restarts the whole chain from the job-want request, passing false where
        // the first load passes true.
        binding.refreshLayout.setOnRefreshListener(() -> mPresenter.selectJobWant(false));
        //职位期望
        jobWantLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        binding.jobWantRv.setLayoutManager(jobWantLayoutManager);
        jobWantAdapter = new HomeJobWantAdapter();
        jobWantAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the already-checked want is ignored. Another want becomes checked, scrolls
            // to the left edge and reloads statistics, which clears the list and fetches matches
            // for it.
            if (position == jobWantAdapter.getCheckedIndex()) return;
            jobWantAdapter.setCheckedIndex(position);
            jobWantLayoutManager.scrollToPositionWithOffset(position, 0);
            mPresenter.selectUserStatistics();
        });
        binding.jobWantRv.setAdapter(jobWantAdapter);
        binding.jobWantRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .mode(1)
                .color(ContextCompat.getColor(mActivity, R.color.transparent))
                .thickness(DisplayUtils.dp2px(20))
                .lastLineVisible(true)
                .create());
        //职位匹配
        binding.jobMatchRv.setLayoutManager(new LinearLayoutManager(mActivity));
        jobMatchAdapter = new HomeJobMatchAdapter();
        // Advances the page before requesting, so the next response is appended after the current
        // rows.
        jobMatchAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page += 1;
            selectJobMatch();
        });
        jobMatchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears any long-press highlight, then opens the detail in mode 1 with the job id and
            // the stored job-want id as strings.
            jobMatchAdapter.setCheckedIndex(-1);
            JJobDetailActivity.goIntent(mActivity, 1, String.valueOf(jobMatchAdapter.getItem(position).getId()), String.valueOf(UserUtils.getInstance().getJobWant().getId()));
        });
        jobMatchAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Returning true consumes the long press, so no ordinary click fires after it.
            jobMatchAdapter.setCheckedIndex(position);
            return true;
        });
        jobMatchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            jobMatchAdapter.setCheckedIndex(-1);
            switch (view.getId()) {
                case R.id.wait:
                case R.id.accept:
                    jobMatchAdapter.setCheckedIndex(-1);
                    // Both buttons require id status 1 and then a finished resume; otherwise
                    // dialog 1 or 2 is shown and nothing is sent. Accept sends status 1, wait
                    // sends 0.
                    if (UserUtils.getInstance().getIdStatus() != 1) {
                        buildRealNameDialog(1);
                        return;
                    }
                    if (!UserUtils.getInstance().isResumeFinish()) {
                        buildRealNameDialog(2);
                        return;
                    }
                    acceptMatch(view.getId() == R.id.accept ? 1 : 0, position);
                    break;
                case R.id.operateView:
                    jobMatchAdapter.setCheckedIndex(-1);
                    break;
            }
        });
        binding.jobMatchRv.setAdapter(jobMatchAdapter);

        // Also starts the refresh spinner, which dismiss stops once the first load finishes.
        setHandUI();
        binding.addJobWant.setOnClickListener(onClick);
        binding.recycleBin.setOnClickListener(onClick);
        binding.search.setOnClickListener(onClick);
        binding.changeType.setOnClickListener(onClick);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.addJobWant:
                    startActivity(JJobWantActivity.class);
                    break;
                case R.id.recycleBin:
                    // A stored job-want id of 0 means no want is chosen, so the recycle bin is not
                    // opened.
                    if (UserUtils.getInstance().getJobWant().getId() == 0) {
                        showToast(R.string.choose_job_want_tip);
                        return;
                    }
                    startActivity(JRecycleBinActivity.class);
                    break;
                case R.id.search:
                    startActivity(JSearchActivity.class);
                    break;
                case R.id.changeType:
                    // The toggle flips the filter, resets to page 1 and clears the list. With no
                    // wants there is no checked want to query, so the empty state is shown
                    // directly with work status 0.
                    if (isHand == 1) {
                        isHand = 0;
                    } else {
                        isHand = 1;
                    }
                    setHandUI();
                    page = 1;
                    jobMatchAdapter.getData().clear();
                    jobMatchAdapter.setCheckedIndex(-1);
                    if (jobWantAdapter.getData().size() > 0) {
                        selectJobMatch();
                    } else {
                        dismiss();
                        onGetJobMatchSuccess(null, 0);
                    }
                    break;
            }
        }
    };

    @Override
    protected void loadData() {
        // Registered before the first request. Because both subscribers are sticky, a matching
        // event posted earlier with postSticky is delivered as soon as registration happens.
        EventBus.getDefault().register(this);
        mPresenter.selectJobWant(true);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Extends the base dismissal so every path that ends loading also stops the
        // pull-to-refresh spinner.
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * 刷新期望职位或工作状态
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // A job-want refresh reruns the whole chain, while a work-status update starts at the
        // statistics step and keeps the current want selection.
        if (TextUtils.equals(msg, "event_name_refresh_job_want")) {
            mPresenter.selectJobWant(false);
        } else if (TextUtils.equals(msg, "event_name_update_work_status")) {
            mPresenter.selectUserStatistics();
        }
    }

    /**
     * 刷新职位匹配的握手状态
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventRefreshHomeMatch(EventRefreshHomeMatch event) {
        // The loop does not break, so if ids repeat the last matching row wins. A found row is
        // marked handshaken exactly as after a successful accept.
        int index = -1;
        for (int i = 0; i < jobMatchAdapter.getData().size(); i++) {
            if (jobMatchAdapter.getData().get(i).getId() == event.getId()) {
                index = i;
            }
        }
        if (index != -1) {
            onAcceptMatchSuccess(index);
        }
    }

    @Override
    public void onGetJobWantSuccess(List<JJobWant> jobList) {
        // The want list is replaced rather than merged, and a null result leaves it empty.
        jobWantAdapter.getData().clear();
        if (jobList != null) {
            jobWantAdapter.addData(jobList);
        }
        jobWantAdapter.notifyDataSetChanged();
        if (jobWantAdapter.getData().size() > 0) {
            // Defaults to the first want and checks the one whose id matches the stored want,
            // compared as strings. For example, stored id 42 and list ids [7, 42] check index 1.
            int index = 0;
            if (UserUtils.getInstance().getJobWant() != null) {
                for (int i = 0; i < jobWantAdapter.getData().size(); i++) {
                    if (TextUtils.equals(String.valueOf(UserUtils.getInstance().getJobWant().getId()), String.valueOf(jobWantAdapter.getData().get(i).getId()))) {
                        index = i;
                        break;
                    }
                }
            }
            jobWantAdapter.setCheckedIndex(index);
            jobWantLayoutManager.scrollToPositionWithOffset(jobWantAdapter.getCheckedIndex(), 0);
        }
        // Called even when the list is empty, so the statistics handler decides which empty state
        // to show.
        mPresenter.selectUserStatistics();
    }

    @Override
    public void onGetUserStatisticsSuccess(JUserStatistics data) {
        // Paging and the list are reset before branching, so each statistics result rebuilds
        // matches from page one.
        page = 1;
        jobMatchAdapter.getData().clear();
        jobMatchAdapter.setCheckedIndex(-1);
        // Work status 1 skips the match request and shows the in-work empty text. Null data or any
        // other status requests matches when a want exists.
        if (data != null && data.getWorkStatus() == 1) {
            dismiss();
            onGetJobMatchSuccess(null, 1);
        } else {
            if (jobWantAdapter.getData().size() > 0) {
                selectJobMatch();
            } else {
                dismiss();
                onGetJobMatchSuccess(null, 0);
            }
        }
    }

    @Override
    public void onGetJobMatchSuccess(List<JJob> jobList, int workStatus) {
        // count covers only this page. For example, 15 rows mark load-more complete so another
        // page can load, while 8 rows or a null list end it.
        int count = 0;
        if (jobList != null) {
            count = jobList.size();
            jobMatchAdapter.addData(jobList);
        }
        jobMatchAdapter.notifyDataSetChanged();
        if (count < pageSize) {
            jobMatchAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            jobMatchAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The old footer is removed first, so a list that was empty and now has rows loses the
        // empty view.
        if (emptyView != null) {
            jobMatchAdapter.removeFooterView(emptyView);
        }
        // The footer is built only when the whole list is empty. Work status 1 hides the handshake
        // toggle area, and any other value shows it.
        if (jobMatchAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.jobMatchRv, false);
            TextView emptyText = emptyView.findViewById(R.id.empty_text);
            if (workStatus == 1) {
                emptyText.setText(R.string.in_work_can_not_get_match_job_tip);
                binding.typeView.setVisibility(View.GONE);
            } else {
                emptyText.setText(R.string.no_match_job);
                binding.typeView.setVisibility(View.VISIBLE);
            }
            jobMatchAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onAcceptMatchSuccess(int position) {
        // The position comes from the presenter's pass-through or from the event lookup. Only that
        // row is rebound after its isHand is set to 1.
        dismiss();
        jobMatchAdapter.getItem(position).setIsHand(1);
        jobMatchAdapter.notifyItemChanged(position);
    }

    private void selectJobMatch() {
        Map<String, String> params = new HashMap<>();
        params.put("isHand", String.valueOf(isHand));
        // userJobId comes from the checked want. The toggle and statistics callers check that the
        // want list is non-empty before calling.
        params.put("userJobId", String.valueOf(jobWantAdapter.getItem(jobWantAdapter.getCheckedIndex()).getId()));
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectJobMatch(params, 0);
    }

    private void acceptMatch(int type, int position) {
        Map<String, Object> params = new HashMap<>();
        // userJobId here comes from the stored job want, not the checked adapter item. The
        // position is passed through so the success callback can update that row.
        params.put("companyJobId", jobMatchAdapter.getItem(position).getId());
        params.put("status", type);
        params.put("userJobId", UserUtils.getInstance().getJobWant().getId());
        mPresenter.acceptMatch(params, position);
    }

    private void setHandUI() {
        if (isHand == 1) {
            binding.typeTip.setText(R.string.have_handshake_job_tip);
            binding.changeType.setText(R.string.look_not_handshake);
        } else {
            binding.typeTip.setText(R.string.newest_not_handshake_job_tip);
            binding.changeType.setText(R.string.look_had_handshake);
        }
        // Every toggle shows the spinner until dismiss is called after the reload.
        binding.refreshLayout.setRefreshing(true);
    }

    private void buildRealNameDialog(int type) {
        // Type 1 asks for real-name verification and type 2 for a finished resume. The button
        // opens the matching activity.
        String content = null;
        if (type == 1) {
            content = getResources().getString(R.string.real_name_not_complete_tip);
        } else if (type == 2) {
            content = getResources().getString(R.string.resume_not_complete_tip);
        }
        SingleButtonConfirmDialog.build(mActivity, content, getResources().getString(R.string.go_complete), true, () -> {
            if (type == 1) {
                startActivity(JRealNameActivity.class);
            } else if (type == 2) {
                startActivity(JResumeActivity.class);
            }
        });
    }
}
