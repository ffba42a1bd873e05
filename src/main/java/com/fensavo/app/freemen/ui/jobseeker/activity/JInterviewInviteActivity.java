/*
 * Shows a paged list of interview invitations that can be filtered by job intention and by status.
 * Loading starts by fetching the job intentions, and that callback then requests the first page of
 * invitations through the presenter. Each page result is appended to the adapter, while a filter
 * change resets the page and clears the list before asking again. The page number, the two filter
 * values and the adapter data are shared across the presenter callbacks, the load-more listener
 * and the two popup filters.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.freemen.xpopup.XPopup;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JInterviewInvite;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.databinding.JInterviewInviteActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.OperateConfirmDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJInterviewInviteView;
import com.fensavo.app.freemen.ui.jobseeker.adapter.InterviewInviteAdapter;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JInterviewInvitePresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

// 面试邀请
public class JInterviewInviteActivity extends BaseActivity<JInterviewInviteActivityBinding, JInterviewInvitePresenter> implements IJInterviewInviteView {

    private InterviewInviteAdapter inviteAdapter;
    private final List<JJobWant> jobWantList = new ArrayList<>();

    /**
     * Id of the chosen job intention; 0 means no filter, so the "all" entry built in
     * onGetJobWantSuccess clears this filter.
     */
    private int userJobId;
    /**
     * Status filter; -1 means no filter and leaves the key out of the request.
     */
    private int status = -1;
    /**
     * One-based page number sent as pageNo, raised by load-more and reset to 1 by onRefresh.
     */
    private int page = 1;
    /**
     * Also used as the threshold for the last page: a response with fewer items than this ends
     * load-more.
     */
    private final int pageSize = 10;

    /**
     * Kept so the old empty footer can be removed before the next response decides whether one is
     * needed again.
     */
    private View emptyView;

    @Override
    protected void initView() {
        binding.interviewInviteRv.setLayoutManager(new LinearLayoutManager(this));
        inviteAdapter = new InterviewInviteAdapter();
        // Load-more raises the page first, so the request built next asks for the following page
        // with the same filters.
        inviteAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectInterviewInvite();
        });
        inviteAdapter.setOnItemClickListener((adapter, view, position) -> readInterview(position));
        // Every child click, including expand, also marks the item as read once the branch below
        // has run.
        inviteAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.expandView) {
                inviteAdapter.getItem(position).setExpand(!inviteAdapter.getItem(position).isExpand());
                inviteAdapter.notifyDataSetChanged();
            } else if (id == R.id.inappropriate) {
                // Refusing needs confirmation and sends operation code 2, while accepting sends
                // code 1 without asking.
                OperateConfirmDialog.build(this, getString(R.string.refuse_interview_operate_tip), confirm -> {
                    if (confirm) {
                        mPresenter.operateInterview(inviteAdapter.getItem(position).getId(), 2, position);
                    }
                });
            } else if (id == R.id.accept) {
                mPresenter.operateInterview(inviteAdapter.getItem(position).getId(), 1, position);
            }
            readInterview(position);
        });
        binding.interviewInviteRv.setAdapter(inviteAdapter);
        binding.interviewInviteRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(Color.TRANSPARENT)
                .thickness(DisplayUtils.dp2px(12))
                .firstLineVisible(true)
                .create());

        binding.jobWantView.setOnClickListener(onClick);
        binding.statusView.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.interview_invitation)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected JInterviewInvitePresenter getPresenter() {
        return new JInterviewInvitePresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectJobWant();
    }

    @Override
    public void onGetJobWantSuccess(List<JJobWant> list) {
        jobWantList.clear();
        JJobWant jobWant = new JJobWant();
        jobWant.setJobName(getResources().getString(R.string.all_job));
        jobWant.setId(0);
        jobWantList.add(jobWant);
        if (list != null) {
            jobWantList.addAll(list);
        }
        selectInterviewInvite();
    }

    @Override
    public void onGetInterviewInviteSuccess(List<JInterviewInvite> list) {
        int listSize = 0;
        if (list != null) {
            listSize = list.size();
            inviteAdapter.addData(list);
        }

        inviteAdapter.notifyDataSetChanged();
        if (listSize < pageSize) {
            inviteAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            inviteAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // The footer is removed on every response and added back only when the whole adapter data,
        // not just this page, is empty.
        if (emptyView != null)
            inviteAdapter.removeFooterView(emptyView);
        if (inviteAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.interviewInviteRv, false);
            TextView emptyTextView = emptyView.findViewById(R.id.empty_text);
            emptyTextView.setText(R.string.no_interview_invite_data);
            inviteAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onOperateInterviewSuccess(int status, int position) {
        showToast(R.string.operate_success);
        inviteAdapter.getItem(position).setStatus(status);
        inviteAdapter.notifyItemChanged(position);
    }

    @Override
    public void onReadInterviewSuccess(int position) {
        // Posts a plain string event on the default bus so other screens can refresh their counts
        // after an invitation is read.
        EventBus.getDefault().post("event_name_refresh_statistics");
        inviteAdapter.getItem(position).setIsUserRead(1);
        inviteAdapter.notifyItemChanged(position);
    }

    /**
     * Used by both popup filters: resets to page 1 and empties the list so
     * onGetInterviewInviteSuccess starts from a clean list.
     */
    private void onRefresh() {
        page = 1;
        inviteAdapter.getData().clear();
        inviteAdapter.notifyDataSetChanged();
        selectInterviewInvite();
    }

    /**
     * Builds the query from the current page and filters, sending each value as a string. Example:
     * page 2, status -1 and userJobId 5 produce pageNo=2, pageSize=10 and userJobId=5, with no
     * status key.
     */
    private void selectInterviewInvite() {
        Map<String, String> options = new HashMap<>();
        options.put("pageNo", String.valueOf(page));
        options.put("pageSize", String.valueOf(pageSize));
        if (status != -1) {
            options.put("status", String.valueOf(status));
        }
        if (userJobId != 0) {
            options.put("userJobId", String.valueOf(userJobId));
        }
        mPresenter.selectInterviewInvite(options);
    }

    private void readInterview(int position) {
        // Items already marked read (isUserRead 1) send no request, so repeated clicks on a read
        // item cost nothing.
        if (inviteAdapter.getData().get(position).getIsUserRead() == 1) {
            return;
        }
        Map<String, Object> options = new HashMap<>();
        options.put("id", inviteAdapter.getItem(position).getId());
        mPresenter.readInterview(options, position);
    }

    private OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            int id = v.getId();
            if (id == R.id.jobWantView) {
                // The names array uses the same index order as jobWantList, so the popup position
                // can be used directly to look up the chosen id.
                String[] names = new String[jobWantList.size()];
                for (int i = 0; i < jobWantList.size(); i++) {
                    names[i] = jobWantList.get(i).getJobName();
                }
                new XPopup.Builder(JInterviewInviteActivity.this)
                        .hasShadowBg(false)
                        .atView(v)
                        .offsetY(DisplayUtils.dp2px(10))
                        .asAttachList(names, null, (position, text) -> {
                            binding.jobWant.setText(text);
                            // Picking the first entry sets the id to 0, which drops the userJobId
                            // key from the next request.
                            userJobId = jobWantList.get(position).getId();
                            onRefresh();
                        }, 0, 0)
                        .show();
            } else if (id == R.id.statusView) {
                // The status labels come from a string array resource, and the position chosen in
                // the popup is turned into the status code below.
                new XPopup.Builder(JInterviewInviteActivity.this)
                        .hasShadowBg(false)
                        .atView(v)
                        .offsetY(DisplayUtils.dp2px(10))
                        .asAttachList(
                                getResources().getStringArray(R.array.InterviewStatusArray),
                                null, (position, text) -> {
                                    binding.status.setText(text);
                                    // the first entry means "all", the others map to status position - 1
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
                                        case 3:
                                            status = 2;
                                            break;
                                        case 4:
                                            status = 3;
                                            break;
                                        case 5:
                                            status = 4;
                                            break;
                                        case 6:
                                            status = 5;
                                            break;
                                    }
                                    onRefresh();
                                }, 0, 0, Gravity.CENTER)
                        .show();
            }
        }
    };
}
