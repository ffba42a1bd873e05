/*
 * Shows jobs waiting to be matched again for the user's current job preference, with
 * pull-to-refresh and paging through JWaitAgainMatchPresenter. Results are appended in
 * onGetWaitAgainJobSuccess, which also decides whether more pages exist and shows an empty footer.
 * Accepting a match first checks real-name status and resume completion, and opens a prompt if
 * either is missing. A successful accept, or a sticky EventRefreshHomeMatch, reloads the list from
 * page 1.
 */
package com.fensavo.app.freemen.ui.jobseeker.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.databinding.JWaitAgainMatchFragmentBinding;
import com.fensavo.app.freemen.event.EventRefreshHomeMatch;
import com.fensavo.app.freemen.ui.base.BaseFragment;
import com.fensavo.app.freemen.ui.common.dialog.SingleButtonConfirmDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobDetailActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JRealNameActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JResumeActivity;
import com.fensavo.app.freemen.ui.jobseeker.adapter.WaitAgainJobAdapter;
import com.fensavo.app.freemen.ui.jobseeker.fragment.iview.IJWaitAgainMatchView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JWaitAgainMatchPresenter;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JWaitAgainMatchFragment extends BaseFragment<JWaitAgainMatchFragmentBinding, JWaitAgainMatchPresenter> implements IJWaitAgainMatchView {

    private int page = 1;
    private final int pageSize = 10;
    private View emptyView;

    private WaitAgainJobAdapter waitAgainAdapter;

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.waitAgainRv.setLayoutManager(new LinearLayoutManager(mActivity));
        waitAgainAdapter = new WaitAgainJobAdapter();
        waitAgainAdapter.setOnItemClickListener(this::onItemClick);
        waitAgainAdapter.setOnItemChildClickListener(this::onItemChildClick);
        waitAgainAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        binding.waitAgainRv.setAdapter(waitAgainAdapter);
    }

    @Override
    protected JWaitAgainMatchPresenter getPresenter() {
        return new JWaitAgainMatchPresenter(this);
    }

    @Override
    protected void loadData() {
        // Sticky registration delivers any earlier EventRefreshHomeMatch at once. EventBus rejects
        // a second registration of the same subscriber.
        EventBus.getDefault().register(this);

        selectWaitAgainJob(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRefreshRecycleBin(EventRefreshHomeMatch event) {
        onRefresh();
    }

    /**
     * Clears the rows first because results are only appended, then fetches page 1 without the
     * progress dialog.
     */
    private void onRefresh() {
        page = 1;
        waitAgainAdapter.getData().clear();
        waitAgainAdapter.notifyDataSetChanged();
        selectWaitAgainJob(false);
    }

    private void onLoadMore() {
        page++;
        selectWaitAgainJob(false);
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the job detail in mode 2, passing the clicked job's id and the id of the user's
        // job preference.
        JJobDetailActivity.goIntent(mActivity, 2,
                String.valueOf(waitAgainAdapter.getItem(position).getId()),
                String.valueOf(UserUtils.getInstance().getJobWant().getId()));
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.accept) {
            acceptMatch(waitAgainAdapter.getItem(position).getId());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetWaitAgainJobSuccess(List<JJob> jobList) {
        int resultSize = 0;
        if (jobList != null) {
            resultSize = jobList.size();
            waitAgainAdapter.addData(jobList);
        }
        waitAgainAdapter.notifyDataSetChanged();
        // Fewer than 10 rows ends load-more; a full page keeps it enabled.
        if (resultSize < pageSize) {
            waitAgainAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            waitAgainAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // At most one empty footer is attached, and only when the whole list is empty.
        if (emptyView != null) {
            waitAgainAdapter.removeFooterView(emptyView);
        }
        if (waitAgainAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.waitAgainRv, false);
            TextView emptyTipTv = emptyView.findViewById(R.id.empty_text);
            emptyTipTv.setText(R.string.no_data);
            waitAgainAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onAcceptMatchSuccess(int jobId) {
        // After an accept, the list is reloaded from page 1 rather than having a single row
        // removed.
        onRefresh();
    }

    private void selectWaitAgainJob(boolean showProgress) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // The query is scoped to the current job preference's id, the same id that onItemClick
        // passes to the detail screen.
        params.put("userJobId", String.valueOf(UserUtils.getInstance().getJobWant().getId()));
        mPresenter.selectWaitAgainJob(params, showProgress);
    }

    private void acceptMatch(int jobId) {
        // Real-name status must equal 1 before the resume is checked. The first unmet requirement
        // selects the prompt type, 1 or 2.
        if (UserUtils.getInstance().getIdStatus() != 1) {
            buildRealNameDialog(1);
            return;
        }
        if (!UserUtils.getInstance().isResumeFinish()) {
            buildRealNameDialog(2);
            return;
        }
        mPresenter.acceptMatch(jobId);
    }

    /**
     * Type 1 prompts for real-name verification and opens JRealNameActivity. Type 2 prompts for
     * the resume and opens JResumeActivity. Any other type leaves the tip null and the button does
     * nothing.
     */
    private void buildRealNameDialog(int type) {
        String tip = null;
        if (type == 1) {
            tip = getResources().getString(R.string.real_name_not_complete_tip);
        } else if (type == 2) {
            tip = getResources().getString(R.string.resume_not_complete_tip);
        }
        SingleButtonConfirmDialog.build(mActivity,
                tip,
                getResources().getString(R.string.go_complete),
                true,
                () -> {
                    if (type == 1) {
                        startActivity(JRealNameActivity.class);
                    } else if (type == 2) {
                        startActivity(JResumeActivity.class);
                    }
                });
    }
}
