/*
 * Shows a recruiter a paged list of job seekers currently at work, filterable by job and by
 * status, and lets each row be marked read, warned, or opened in profile, comment, delay and exit
 * screens. loadData registers for EventBus events and asks the presenter for the job list.
 * onGetJobListSuccess builds the job filter and calls onRefresh, which resets paging and calls
 * selectWorkJobSeeker to send the query. The presenter answers through onGetWorkJobSeekerSuccess,
 * which appends rows and drives load-more. Read requests come back through
 * onReadWorkJobSeekerSuccess, which updates the row and posts a statistics refresh event.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.freemen.xpopup.XPopup;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RWorkJobSeeker;
import com.fensavo.app.freemen.databinding.RJobSeekerWarningDialogBinding;
import com.fensavo.app.freemen.databinding.RJobSeekerWorkActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRJobSeekerWorkView;
import com.fensavo.app.freemen.ui.recruiter.adapter.WorkJobSeekerAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RJobSeekerWorkPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RJobSeekerWorkActivity extends BaseActivity<RJobSeekerWorkActivityBinding, RJobSeekerWorkPresenter> implements IRJobSeekerWorkView {

    /**
     * A response with fewer rows than this ends load-more, so the value must match the pageSize
     * sent with every query.
     */
    private final int pageSize = 10;
    /**
     * Index 0 always holds the "all jobs" entry, so positions picked in the job popup map straight
     * to indices here.
     */
    private final List<RJob> jobList = new ArrayList<>();
    private View emptyView;
    private ApplicationDialog mInputDialog;

    private int page = 1;
    /**
     * -1 means no status filter and is left out of the query; 0 and 1 are sent as they are.
     */
    private int status = -1;
    /**
     * 0, the default, means no job filter is sent.
     */
    private int companyJobId;

    private WorkJobSeekerAdapter jobSeekerAdapter;

    @Override
    protected void initView() {
        binding.jobSeekerRv.setLayoutManager(new LinearLayoutManager(this));
        jobSeekerAdapter = new WorkJobSeekerAdapter();
        // The page is incremented before the request, and the response is appended to the rows
        // already shown.
        jobSeekerAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectWorkJobSeeker();
        });
        jobSeekerAdapter.setOnItemClickListener((adapter, view, position) -> readWorkJobSeeker(position));
        jobSeekerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Any child button clears the long-press selection before its action runs.
            jobSeekerAdapter.setCheckedIndex(-1);
            switch (view.getId()) {
                case R.id.warning:
                    buildInputDialog(position);
                    break;
                case R.id.userinfo:
                    RJobSeekerActivity.goIntent(mActivity, 5,
                            jobSeekerAdapter.getData().get(position).getUserJobId(),
                            jobSeekerAdapter.getData().get(position).getCompanyJobId());
                    break;
                case R.id.comment:
                    RJobSeekerCommentActivity.goIntent(this, jobSeekerAdapter.getData().get(position));
                    break;
                case R.id.delay:
                    RJobSeekerDelayActivity.goIntent(this, String.valueOf(jobSeekerAdapter.getData().get(position).getId()));
                    break;
                case R.id.exit:
                    RJobSeekerExitActivity.goIntent(this, String.valueOf(jobSeekerAdapter.getData().get(position).getId()));
                    break;
            }
            // After any child action the row is also marked read, unless it already is.
            readWorkJobSeeker(position);
        });
        jobSeekerAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Only rows with status 0 can be selected; others only show a toast. Both branches
            // return true, so the long press is reported as handled.
            if (jobSeekerAdapter.getData().get(position).getStatus() == 0) {
                jobSeekerAdapter.setCheckedIndex(position);
                readWorkJobSeeker(position);
                return true;
            } else {
                showToast(R.string.had_exist);
                return true;
            }
        });

        binding.jobSeekerRv.setAdapter(jobSeekerAdapter);
        binding.jobSeekerRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .thickness(DisplayUtils.dp2px(12))
                .color(Color.TRANSPARENT)
                .firstLineVisible(true)
                .create());

        binding.jobNameView.setOnClickListener(onClick);
        binding.statusView.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.in_job_cow_person)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected RJobSeekerWorkPresenter getPresenter() {
        return new RJobSeekerWorkPresenter(this);
    }

    @Override
    protected void loadData() {
        // The subscriber is sticky, so on registering it also receives the most recent sticky post
        // of a matching event.
        EventBus.getDefault().register(this);
        mPresenter.selectJobList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String name) {
        // Other event names posted as plain strings are ignored here.
        if (TextUtils.equals("event_name_refresh_work_job_seeker", name)) {
            onRefresh();
        }
    }

    @Override
    public void onGetJobListSuccess(List<RJob> list) {
        jobList.clear();
        // The "all jobs" entry is added before the server jobs, even when the list is null, so the
        // popup always has at least one entry.
        jobList.add(new RJob(getString(R.string.all_job)));
        if (list != null) {
            jobList.addAll(list);
        }
        onRefresh();
    }

    @Override
    public void onGetWorkJobSeekerSuccess(List<RWorkJobSeeker> list) {
        // A null list leaves size at 0, so it is treated as the last page.
        int size = 0;
        if (list != null) {
            size = list.size();
            jobSeekerAdapter.addData(list);
        }
        jobSeekerAdapter.notifyDataSetChanged();
        // For example, 10 rows keep load-more enabled for page + 1, while 7 rows end it.
        if (size < pageSize) {
            jobSeekerAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            jobSeekerAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // The old empty footer is removed first, so at most one is ever attached, and none once
        // rows exist.
        if (emptyView != null) {
            jobSeekerAdapter.removeFooterView(emptyView);
        }
        if (jobSeekerAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.jobSeekerRv, false);
            jobSeekerAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onReadWorkJobSeekerSuccess(int position) {
        EventBus.getDefault().post("event_name_refresh_statistics");

        // The cached item is updated in place instead of reloading the page, which keeps the
        // scroll position and loaded pages.
        jobSeekerAdapter.getItem(position).setIsCompanyRead(1);
        jobSeekerAdapter.notifyItemChanged(position);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {

        @Override
        public void onMyClick(View v) {
            int id = v.getId();
            if (id == R.id.jobNameView) {
                // The labels are built in jobList order, so the picked position indexes jobList
                // directly.
                String[] array = new String[jobList.size()];
                for (int i = 0; i < jobList.size(); i++) {
                    array[i] = jobList.get(i).getJobName();
                }
                new XPopup.Builder(RJobSeekerWorkActivity.this)
                        .hasShadowBg(false)
                        .atView(v)
                        .offsetY(DisplayUtils.dp2px(10))
                        .asAttachList(array, null, (position, text) -> {
                            binding.jobName.setText(text);
                            companyJobId = jobList.get(position).getId();
                            onRefresh();
                        }, 0, 0)
                        .show();
            } else if (id == R.id.statusView) {
                new XPopup.Builder(RJobSeekerWorkActivity.this)
                        .hasShadowBg(false)
                        .atView(v)
                        .offsetY(DisplayUtils.dp2px(10))
                        .asAttachList(getResources().getStringArray(R.array.RWorkJobSeekerStatus), null, (position, text) -> {
                            binding.status.setText(text);
                            // -1 means no status filter
                            switch (position) {
                                case 0:
                                    status = -1;
                                    break;
                                case 1:
                                    status = 0;
                                    break;
                                case 2:
                                    status = 1;
                                    break;
                            }
                            onRefresh();
                        }, 0, 0, 17)
                        .show();
            }
        }
    };

    private void onRefresh() {
        // Paging restarts at page 1 and the old rows are cleared before the request, so the
        // response replaces the list instead of being appended.
        page = 1;
        jobSeekerAdapter.getData().clear();
        jobSeekerAdapter.notifyDataSetChanged();
        selectWorkJobSeeker();
    }

    private void selectWorkJobSeeker() {
        Map<String, String> params = new HashMap<>();
        // For example, companyJobId 12, status -1 and page 3 produce {companyJobId=12, pageNo=3,
        // pageSize=10}.
        if (companyJobId != 0) {
            params.put("companyJobId", String.valueOf(companyJobId));
        }
        if (status != -1) {
            params.put("status", String.valueOf(status));
        }
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectWorkJobSeeker(params);
    }

    private void warnJobSeeker(int position, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("reasonDescription", reason);
        // A single row id is sent under userWorkIds, as a number rather than a string.
        map.put("userWorkIds", jobSeekerAdapter.getData().get(position).getId());
        mPresenter.warnJobSeeker(map);
    }

    private void readWorkJobSeeker(int position) {
        // No request is sent for rows already read. The position is passed through so the success
        // callback can update the same row.
        if (jobSeekerAdapter.getData().get(position).getIsCompanyRead() != 1) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", jobSeekerAdapter.getItem(position).getId());
            mPresenter.readWorkJobSeeker(map, position);
        }
    }

    public void buildInputDialog(int position) {
        // A new dialog is built on each call and replaces mInputDialog. Its listeners read the
        // field at click time, and it is assigned before the dialog is shown.
        RJobSeekerWarningDialogBinding dialogBinding = RJobSeekerWarningDialogBinding.inflate(getLayoutInflater());
        dialogBinding.cancel.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                mInputDialog.dismiss();
            }
        });
        dialogBinding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // When StringUtils.isNoChars reports no usable text, the dialog stays open and a
                // toast asks for a reason.
                if (StringUtils.isNoChars(dialogBinding.content.getText().toString())) {
                    showToast(R.string.please_enter_warning_reason);
                } else {
                    // The dialog is dismissed before the warning is sent, and the entered text is
                    // passed through unchanged.
                    mInputDialog.dismiss();
                    warnJobSeeker(position, dialogBinding.content.getText().toString());
                }
            }
        });
        mInputDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }
}
