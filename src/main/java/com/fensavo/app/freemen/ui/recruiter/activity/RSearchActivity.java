/*
 * Recruiter search screen: a header holds tags for past searches, and below it a paged list shows
 * job seekers matched to the current job. A keyword search is first saved through the presenter,
 * then onAddHistorySearchSuccess opens the results screen and finishes this one. Tapping a history
 * tag goes to the results screen directly. page and pageSize are shared by the first load,
 * load-more and the refresh event, and all three request through selectSupportMatch. loadData
 * registers for sticky EventBus events, which update the list on the main thread.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.HistorySearch;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.databinding.RSearchActivityBinding;
import com.fensavo.app.freemen.databinding.RSearchHeaderViewBinding;
import com.fensavo.app.freemen.event.EventJobSeekerCollect;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRSearchView;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.RSearchPresenter;
import com.fensavo.app.freemen.ui.recruiter.adapter.JobSeekerAdapter;
import com.fensavo.app.freemen.utils.StatusBarUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.flowlayout.FlowLayout;
import com.fensavo.app.freemen.widget.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RSearchActivity extends BaseActivity<RSearchActivityBinding,RSearchPresenter>
        implements IRSearchView {

    private JobSeekerAdapter jobSeekerAdapter;
    private TagAdapter mSearchHistoryAdapter;
    private List<HistorySearch> mSearchHistoryList;
    private LayoutInflater mInflater;
    private RSearchHeaderViewBinding headerViewBinding;
    /**
     * Page numbers start at 1. Load-more adds one before each request, and the refresh event sets
     * it back to 1.
     */
    private int page = 1;
    private final int pageSize = 10;
    private View emptyView;

    @Override
    protected void initView() {
        // Reacts only to the keyboard's search action and ignores blank input. It returns true in
        // every case, so every editor action counts as handled.
        binding.searchKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (StringUtils.isNoChars(binding.searchKeyword.getText().toString())) {
                    return true;
                }
                mPresenter.addHistorySearch(binding.searchKeyword.getText().toString().trim());
            }
            return true;
        });

        mInflater = LayoutInflater.from(this);

        binding.jobSeekerRv.setLayoutManager(new LinearLayoutManager(this));
        // The header is inflated with the RecyclerView for layout params but not attached (false),
        // because the adapter adds it as its header view.
        headerViewBinding = RSearchHeaderViewBinding.inflate(getLayoutInflater()
                ,binding.jobSeekerRv
                ,false);
        headerViewBinding.clearAll.setOnClickListener(v -> mPresenter.clearHistorySearch());
        mSearchHistoryList = new ArrayList<>();
        // Each tag's delete button sends that entry's id to the presenter. Tapping the keyword
        // skips saving history and opens the results screen directly.
        mSearchHistoryAdapter = new TagAdapter<HistorySearch>(mSearchHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, HistorySearch t) {
                View innerView = mInflater.inflate(R.layout.r_history_search_item_view
                        , headerViewBinding.historySearchFlowLayout
                        , false);
                TextView keyword = innerView.findViewById(R.id.keyword);
                keyword.setText(t.getKeyword());
                innerView.findViewById(R.id.delete).setOnClickListener(v -> {
                    mPresenter.deleteHistorySearch(t.getId());
                });
                keyword.setOnClickListener(v -> {
                    goFinish(t.getKeyword());
                });
                return innerView;
            }
        };
        headerViewBinding.historySearchFlowLayout.setAdapter(mSearchHistoryAdapter);

        // The same 4 given to the adapter is also passed to both detail screens opened from the
        // rows below.
        jobSeekerAdapter = new JobSeekerAdapter(4);
        jobSeekerAdapter.setHeaderView(headerViewBinding.getRoot());
        jobSeekerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.content:
                    // Opens the detail screen with the seeker's userJobId, the current job's id
                    // and the seeker's id. An unread row (isRead not 1) is also marked read, and
                    // position is passed along so the callback can update that row.
                    RJobSeekerActivity.goIntent(mActivity
                            ,4
                            ,jobSeekerAdapter.getData().get(position).getUserJobId()
                            ,UserUtils.getInstance().getCurrentJob().getId()
                            ,jobSeekerAdapter.getData().get(position).getId());
                    if (jobSeekerAdapter.getData().get(position).getIsRead() != 1) {
                        mPresenter.readMatchJobSeeker(jobSeekerAdapter.getData().get(position).getId()
                                , position);
                    }
                    break;
                case R.id.avatarView:
                    RJobSeekerAvatarActivity.goIntent(mActivity
                            ,jobSeekerAdapter.getData().get(position)
                            ,4);
                    break;
            }
        });
        // Asks for the next page, and onGetJobSeekerSuccess adds those rows after the existing
        // ones.
        jobSeekerAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectSupportMatch();
        });
        binding.jobSeekerRv.setAdapter(jobSeekerAdapter);
        binding.back.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initTitle() {
        StatusBarUtils.setStatusBarDarkIcon(this,true);
    }

    @Override
    protected RSearchPresenter getPresenter() {
        return new RSearchPresenter(this);
    }

    @Override
    protected void loadData() {
        // With sticky subscribers, EventBus hands over the latest sticky event of each type during
        // this call, on the main thread.
        EventBus.getDefault().register(this);
        mPresenter.selectSearchHistory();
        selectSupportMatch();
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public  void onEvent(String event){
        // On this event the list is emptied and requested again from the first page.
        if (TextUtils.equals(event, "event_name_refresh_recycler_bin")) {
            jobSeekerAdapter.getData().clear();
            jobSeekerAdapter.notifyDataSetChanged();
            page = 1;
            selectSupportMatch();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public  void onCollectEvent(EventJobSeekerCollect event){
        // Checks every row without stopping early, so if several rows share the userJobId, only
        // the last one is updated.
        int index = -1;
        for (int i = 0; i < jobSeekerAdapter.getData().size(); i++) {
            if (jobSeekerAdapter.getData().get(i).getUserJobId() == event.getUserJobId()) {
                index = i;
            }
        }
        if (index != -1) {
            // Stores the boolean collect state as 1 or 0 and redraws only that row.
            jobSeekerAdapter.getData().get(index).setIsStore(event.isStore()?1:0);
            jobSeekerAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onGetHistorySearchSuccess(List<HistorySearch> historySearches) {
        mSearchHistoryList.clear();
        if (historySearches != null) {
            mSearchHistoryList.addAll(historySearches);
        }
        mSearchHistoryAdapter.notifyDataChanged();
        setHistorySearchUI();
    }

    @Override
    public void onAddHistorySearchSuccess(String keyword) {
        goFinish(keyword);
    }

    @Override
    public void onGetJobSeekerSuccess(List<RJobSeeker> jobSeekers) {
        // A null result counts as an empty page. Fewer than pageSize rows stops further loading,
        // so 7 rows ends paging while 10 leaves it open.
        int size = 0;
        if (jobSeekers != null) {
            size = jobSeekers.size();
            jobSeekerAdapter.addData(jobSeekers);
        }
        if (size < pageSize) {
            jobSeekerAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            jobSeekerAdapter.getLoadMoreModule().loadMoreComplete();
        }
        jobSeekerAdapter.notifyDataSetChanged();

        // Any earlier empty footer is removed first, so there is never more than one. A new footer
        // is added only when the list has no rows at all after this page.
        if (emptyView != null) {
            jobSeekerAdapter.removeFooterView(emptyView);
        }
        if (jobSeekerAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view
                    ,binding.jobSeekerRv,false);
            TextView empty = emptyView.findViewById(R.id.empty_text);
            empty.setText(R.string.no_support_job_seeker);
            jobSeekerAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onReadMatchJobSeekerSuccess(int position) {
        // position is the index sent with readMatchJobSeeker, and it is assumed to still point at
        // the same row when this callback runs.
        jobSeekerAdapter.getData().get(position).setIsRead(1);
        jobSeekerAdapter.notifyDataSetChanged();
    }

    private void setHistorySearchUI() {
        // The history title and the tag layout are shown or hidden together, depending on whether
        // any history exists.
        if (mSearchHistoryList.size() > 0) {
            headerViewBinding.titleView.setVisibility(View.VISIBLE);
            headerViewBinding.historySearchFlowLayout.setVisibility(View.VISIBLE);
        } else {
            headerViewBinding.titleView.setVisibility(View.GONE);
            headerViewBinding.historySearchFlowLayout.setVisibility(View.GONE);
        }
    }

    private void selectSupportMatch() {
        Map<String, String> map = new HashMap<>();
        // Requests matches for the current job. pageNo is the 1-based page counter, and pageSize
        // is fixed at 10.
        map.put("companyJobId", String.valueOf(UserUtils.getInstance().getCurrentJob().getId()));
        map.put("pageNo", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectSupportMatch(map);
    }

    /**
     * The results screen replaces this one, so going back from the results does not return here.
     */
    private void goFinish(String keyword) {
        RSearchResultActivity.goIntent(this,keyword);
        finish();
    }
}
