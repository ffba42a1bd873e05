/*
 * Runs the job seeker home screen: a row of job-want tabs, interview and offer badges, and a paged
 * list of matched jobs. Loading is a chain. selectJobWant fills the tabs and checks one, and its
 * callback asks for user statistics. That callback either shows an empty notice (work status 1, or
 * no tabs) or requests page 1 of matches for the checked tab. The checked want lives in a static
 * field and the tab holders in a static list, so both are shared by all instances of this
 * fragment.
 */
package com.fensavo.app.freemen.ui.jobseeker.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.JUserStatistics;
import com.fensavo.app.freemen.databinding.JHome2ActivityBinding;
import com.fensavo.app.freemen.event.EventRefreshHomeMatch;
import com.fensavo.app.freemen.listener.AppBarStateChangeListener;
import com.fensavo.app.freemen.ui.base.BaseFragment;
import com.fensavo.app.freemen.ui.jobseeker.activity.JInterviewInviteActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobDetailActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobWantActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JOfferActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JRecycleBinActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSearchActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSendRecordActivity;
import com.fensavo.app.freemen.ui.jobseeker.adapter.HomeJobMatch2Adapter;
import com.fensavo.app.freemen.ui.jobseeker.fragment.iview.IJEP1View;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JHome2Presenter;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.recyclerview.SwipeItemLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JHome2Fragment extends BaseFragment<JHome2ActivityBinding, JHome2Presenter> implements IJEP1View {

    private HomeJobMatch2Adapter jobAdapter;
    private View emptyView;
    /**
     * Swipe-to-reveal touch handling for list rows; it is attached only while isHand is 0.
     */
    private SwipeItemLayout.OnSwipeItemTouchListener onSwipeItemTouchListener;

    private int interviewAgreeCount, offerAgreeCount;
    /**
     * Tracks which header background is showing, so views change only when the scroll crosses the
     * halfway mark.
     */
    private boolean isClose;

    private int isHand = 0;//0-未握手 1-已握手

    private int matchJobCount;

    @Override
    protected JHome2Presenter getPresenter() {
        return new JHome2Presenter(this);
    }

    @Override
    protected void initView() {
        //refreshLayout
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh restarts the whole chain from the job-want list, so the tabs, statistics
        // and page 1 of matches all reload.
        binding.refreshLayout.setOnRefreshListener(() -> mPresenter.selectJobWant(false));
        onSwipeItemTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(getContext());
        //AppBarLayout
        binding.layoutAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }

            @Override
            public void onScrollChanged(float scrollPercent) {
                // Above 0.5 the short background shows with elevation 3; at or below 0.5 the long
                // one returns with no elevation. Because isClose starts false, the first call at
                // or below 0.5 switches to the long background.
                if (isClose && scrollPercent > 0.5) {
                    isClose = false;
                    binding.viewElevation.setElevation(3);
                    binding.ivBgLong.setVisibility(View.GONE);
                    binding.ivBgShort.setVisibility(View.VISIBLE);
                } else if (!isClose && scrollPercent <= 0.5) {
                    isClose = true;
                    binding.viewElevation.setElevation(0);
                    binding.ivBgLong.setVisibility(View.VISIBLE);
                    binding.ivBgShort.setVisibility(View.GONE);
                }
            }
        });
        //RecyclerView
        jobAdapter = new HomeJobMatch2Adapter();
        binding.rvEp1.addOnItemTouchListener(onSwipeItemTouchListener);
        binding.rvEp1.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvEp1.setAdapter(jobAdapter);
        // tv_cancel sends status 0 and tv_enter sends status 1 for that row's job. layout_content
        // opens the job detail with the job id and the current job want id.
        jobAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    acceptMatch(0, jobAdapter.getData().get(position));
                    break;
                case R.id.tv_enter:
                    acceptMatch(1, jobAdapter.getData().get(position));
                    break;
                case R.id.layout_content:
                    JJobDetailActivity.goIntent(
                            mActivity,
                            1,
                            String.valueOf(jobAdapter.getItem(position).getId()),
                            String.valueOf(UserUtils.getInstance().getJobWant().getId()));
                    break;
            }
        });
        // Load-more moves to the next page, and the results are appended to the list rather than
        // replacing it.
        jobAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectJobMatch();
        });
        //搜索框
        binding.layoutSearch.setOnClickListener(v -> startActivity(JSearchActivity.class));
        //添加求职期望
        binding.ivAdd.setOnClickListener(v -> startActivity(JJobWantActivity.class));
        //切换已握手/未握手
        binding.layoutHand.setOnClickListener(v -> changeHand());
        //面试
        binding.layoutInterview.setOnClickListener(v -> {
            startActivity(JInterviewInviteActivity.class);
            setCountUI();
        });
        //Offer
        binding.layoutOffer.setOnClickListener(v -> {
            startActivity(JOfferActivity.class);
            setCountUI();
        });
        //投递记录
        binding.layoutCow.setOnClickListener(v -> {
            startActivity(JSendRecordActivity.class);
            setCountUI();
        });
        //回收站
        binding.layoutRecycle.setOnClickListener(v -> {
            // The recycle bin needs a chosen job want. An id of 0 counts as none chosen, so a
            // toast is shown instead.
            if (UserUtils.getInstance().getJobWant().getId() == 0) {
                showToast(R.string.choose_job_want_tip);
                return;
            }
            startActivity(JRecycleBinActivity.class);
        });
        //初始化加载
        getPresenter().selectJobWant(true);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {
        super.loadData();
        // Both subscribers are sticky, so the last sticky String and EventRefreshHomeMatch posted
        // before this call are delivered as soon as it registers.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String s) {
        // Only these two names are acted on, and any other string is ignored. A job-want refresh
        // rebuilds everything, while a work-status update reloads only the statistics and the list
        // that follows.
        if (TextUtils.equals(s, "event_name_refresh_job_want")) {
            mPresenter.selectJobWant(false);
        } else if (TextUtils.equals(s, "event_name_update_work_status")) {
            mPresenter.selectUserStatistics();
        }
    }

    /**
     * Unlike onGetUserStatisticsSuccess, this only refreshes the badge counts. A null result keeps
     * the earlier counts.
     */
    public void onGetUserStatisticsUpdate(JUserStatistics data) {
        if (data != null) {
            interviewAgreeCount = data.getInterview();
            offerAgreeCount = data.getOffer();
        }
        setCountUI();
    }

    //设置数量UI
    private void setCountUI() {
        setCountItemUI(binding.tvInterview, interviewAgreeCount);
        setCountItemUI(binding.tvOffer, offerAgreeCount);
    }

    /**
     * 120 shows "99+" and 7 shows "7". Zero or less hides the badge with INVISIBLE, so its space
     * stays in the layout.
     */
    private void setCountItemUI(TextView textView, int count) {
        if (count > 0) {
            textView.setText(count > 99 ? "99+" : String.valueOf(count));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventRefreshHomeMatch(EventRefreshHomeMatch event) {
        JJob jJob = null;
        // If several listed jobs share the event's id, the last one wins; if none match, nothing
        // reloads. A match resets to page 1 and reloads, just as after accepting a match.
        for (int i = 0; i < jobAdapter.getData().size(); i++) {
            if (jobAdapter.getData().get(i).getId() == event.getId()) {
                jJob = jobAdapter.getData().get(i);
            }
        }
        if (jJob != null) {
            onAcceptMatchSuccess(jJob);
        }
    }

    @Override
    public void onGetJobWantSuccess(List<JJobWant> data) {
        // Old tab views and holders are dropped first, so the rebuilt static list lines up with
        // data one to one, which the index lookup below relies on.
        binding.layoutJob.removeAllViews();
        JobTitleViewHolder.viewHolderList.clear();
        if (!data.isEmpty()) {
            int index = 0;
            JJobWant jJobWant;
            for (int i = 0; i < data.size(); i++) {
                jJobWant = data.get(i);
                generateJobTitle(binding.layoutJob, jJobWant);
                // index picks the tab whose id equals the stored job want's id. With no stored
                // want or no match, tab 0 is checked, and checking it writes that want into
                // UserUtils and selectWant.
                if (UserUtils.getInstance().getJobWant() != null) {
                    if (TextUtils.equals(String.valueOf(UserUtils.getInstance().getJobWant().getId()), String.valueOf(jJobWant.getId()))) {
                        index = i;
                    }
                }
            }
            //选择的求职岗位
            JobTitleViewHolder.viewHolderList.get(index).setChecked(true);
        }
        mPresenter.selectUserStatistics();
    }

    @Override
    public void onGetUserStatisticsSuccess(JUserStatistics data) {
        this.page = 1;
        jobAdapter.getData().clear();
        jobAdapter.notifyDataSetChanged();
        //在职中
        if (data != null && data.getWorkStatus() == 1) { //在职中
            dismiss();
            onGetJobMatchSuccess(null, 1);
            //其他情况
        } else {
            if (binding.layoutJob.getChildCount() > 0) {
                selectJobMatch();
            } else {
                dismiss();
                onGetJobMatchSuccess(null,0);
            }
        }
    }

    @Override
    public void onGetJobMatchSuccess(List<JJob> data, int workStatus) {
        int size = 0;
        if (data != null) {
            size = data.size();
            jobAdapter.addData(data);
        }
        jobAdapter.notifyDataSetChanged();
        // A null data leaves size at 0. With pageSize 15, a full page of 15 keeps load-more open,
        // while 14 or fewer ends it, and loadMoreEnd(false) keeps the end view visible.
        if (size < pageSize) {
            jobAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            jobAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Removing the old footer first keeps at most one empty notice attached.
        if (emptyView != null) {
            jobAdapter.removeFooterView(emptyView);
        }
        //空页面
        if (jobAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.j_empty_view, binding.rvEp1, false);
            TextView textView = emptyView.findViewById(R.id.empty_text);
            if (workStatus == 1) { //在职中
                textView.setText(R.string.in_work_can_not_get_match_job_tip);
            } else {
                textView.setText(R.string.no_match_job);
            }
            jobAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onAcceptMatchSuccess(JJob data) {
        // The handled job is not removed locally. Instead the list is cleared and page 1 is
        // fetched again for the current tab.
        page = 1;
        jobAdapter.getData().clear();
        jobAdapter.notifyDataSetChanged();
        selectJobMatch();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only this fragment's tabs: a newer home screen may already have filled the shared list.
        for (int i = JobTitleViewHolder.viewHolderList.size() - 1; i >= 0; i--) {
            if (JobTitleViewHolder.viewHolderList.get(i).root.getParent() == binding.layoutJob) {
                JobTitleViewHolder.viewHolderList.remove(i);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    int page = 1;
    private static final int pageSize = 15;

    //切换握手状态
    private void changeHand() {
        page = 1;
        jobAdapter.getData().clear();
        jobAdapter.notifyDataSetChanged();
        // isHand flips between 0 and 1 and is sent with each match request. The labels swap, and
        // row swiping is attached only at 0.
        isHand = isHand == 0 ? 1 : 0;
        if (isHand == 0) {
            binding.tvHand.setText("查看已握手");
            binding.tvHandStatus.setText("当前显示最新未握手职位");
            binding.rvEp1.addOnItemTouchListener(onSwipeItemTouchListener);
        } else {
            binding.tvHand.setText("查看未握手");
            binding.tvHandStatus.setText("当前显示最新已握手职位");
            binding.rvEp1.removeOnItemTouchListener(onSwipeItemTouchListener);
        }
        binding.refreshLayout.setRefreshing(true);
        selectJobMatch();
    }

    /**
     * One job-want tab. A checked holder writes its want to both selectWant and UserUtils, and
     * both of those outlive any one fragment view.
     */
    private static class JobTitleViewHolder {

        static final int COLOR_FOCUS = Color.parseColor("#333333");
        static final int COLOR_NOT_FOCUS = Color.parseColor("#999999");
        static final Typeface TYPEFACE_FOCUS = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        static final Typeface TYPEFACE_NOT_FOCUS = Typeface.create("sans-serif", Typeface.NORMAL);

        static final List<JobTitleViewHolder> viewHolderList = new ArrayList<>();

        View root;
        TextView titleText;
        View bottomLine;
        JJobWant want;
        static JJobWant selectWant;

        public JobTitleViewHolder(JHome2Fragment fragment, View root, TextView titleText, View bottomLine, JJobWant data) {
            this.root = root;
            this.titleText = titleText;
            this.bottomLine = bottomLine;
            this.want = data;

            viewHolderList.add(this);

            // Checks this holder and unchecks every other one in the shared list, then restarts
            // from statistics so the list reloads for the new want.
            root.setOnClickListener(v -> {
                //刷新UI
                for (JobTitleViewHolder viewHolder : viewHolderList) {
                    viewHolder.setChecked(viewHolder == this);
                }

                fragment.getPresenter().selectUserStatistics();
            });
        }

        /**
         * Unchecking leaves selectWant and UserUtils as they are. Checked tabs get size 17, dark
         * text, a medium typeface and a visible underline; unchecked tabs get 14, grey text and an
         * INVISIBLE underline.
         */
        public void setChecked(boolean checked) {
            if (checked) {
                selectWant = want;
                UserUtils.getInstance().setJobWant(want);
                titleText.setTextSize(17);
                titleText.setTextColor(COLOR_FOCUS);
                titleText.setTypeface(TYPEFACE_FOCUS);
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                titleText.setTextSize(14);
                titleText.setTextColor(COLOR_NOT_FOCUS);
                titleText.setTypeface(TYPEFACE_NOT_FOCUS);
                bottomLine.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void generateJobTitle(ViewGroup container, JJobWant data) {
        // The view is inflated with a null parent, so its XML layout params are not applied and
        // the explicit MATCH_PARENT params (-1, -1) below take their place. Building the holder
        // also adds it to the static list and wires its click.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.j_item_home_job, null);

        TextView titleText = root.findViewById(R.id.tv_title);
        titleText.setText(data.getJobName());

        View bottomLine = root.findViewById(R.id.view_bottom_line);

        JobTitleViewHolder jobTitleViewHolder = new JobTitleViewHolder(this, root, titleText, bottomLine, data);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        // 添加求职岗位标题
        container.addView(jobTitleViewHolder.root, layoutParams);
    }

    //查找职位匹配
    private void selectJobMatch() {
        // With no tab ever checked there is no want to query, so the no-match notice is shown
        // directly.
        if (JobTitleViewHolder.selectWant == null) {
            dismiss();
            onGetJobMatchSuccess(null, 0);
            return;
        }
        // All values are sent as strings. For example, page 2 sends pageNo "2" and pageSize "15",
        // along with isHand and the checked want's id as userJobId.
        Map<String, String> map = new HashMap<>();
        map.put("isHand", String.valueOf(isHand));
        map.put("userJobId", String.valueOf(JobTitleViewHolder.selectWant.getId()));
        map.put("pageNo", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectJobMatch(map, 0);
    }

    //接受或拒绝匹配
    private void acceptMatch(int status, JJob data) {
        Map<String, Object> map = new HashMap<>();
        map.put("companyJobId", data.getId());
        map.put("status", status);//0-拒绝 1-接受
        map.put("userJobId", UserUtils.getInstance().getJobWant().getId());
        mPresenter.acceptMatch(map, data);
    }

}
