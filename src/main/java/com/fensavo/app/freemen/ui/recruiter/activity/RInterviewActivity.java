/*
 * Lists interviews page by page, filtered by job and by status, and lets the user act on each row.
 * loadData registers on the EventBus and loads jobs. onGetJobListSuccess builds the job filter and
 * calls onRefresh, which resets paging and calls selectInterview. Results are appended in
 * onGetInterviewSuccess, and load-more advances page. Row actions go through operateInterview and
 * readInterview to the presenter, whose callbacks update that single row.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.freemen.xpopup.XPopup;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RInterviewJobSeeker;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.databinding.RInterviewActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.DateTimeChooseDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRInterviewView;
import com.fensavo.app.freemen.ui.recruiter.adapter.InterviewAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RInterviewPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("all")
public class RInterviewActivity extends BaseActivity<RInterviewActivityBinding, RInterviewPresenter> implements IRInterviewView {

    private final List<RJob> jobList = new ArrayList<>();
    /**
     * A companyJobId of 0 and a status of -1 mean no filter; selectInterview leaves the parameter
     * out in that case.
     */
    private int companyJobId, status = -1;
    private InterviewAdapter interviewAdapter;
    /**
     * Rows with a read request in flight, keyed by adapter position, so each reply can be matched
     * to the same bean it was sent for.
     */
    private final Map<Integer, RInterviewJobSeeker> readingInterviews = new HashMap<>();
    private View emptyView;

    private int page = 1;
    /**
     * Also serves as the threshold for detecting the last page in onGetInterviewSuccess.
     */
    private final int pageSize = 10;

    @Override
    protected void initView() {

        binding.interviewRv.setLayoutManager(new LinearLayoutManager(this));
        interviewAdapter = new InterviewAdapter();
        // A tap on the row body only marks the row read.
        interviewAdapter.setOnItemClickListener((adapter, view, position) -> readInterview(position));
        interviewAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {

                case R.id.userinfo:
                    RJobSeekerActivity.goIntent(mActivity, 5, interviewAdapter.getData().get(position).getUserJobId(), interviewAdapter.getData().get(position).getCompanyJobId());
                    break;
                case R.id.showInterviewInfo:

                    interviewAdapter.getData().get(position).setExpand(!interviewAdapter.getData().get(position).isExpand());
                    interviewAdapter.notifyItemChanged(position);
                    break;
                case R.id.interviewPass:

                    // A jobType of 1 goes to the offer screen instead of passing directly; every
                    // other type passes at once with status 4.
                    if (interviewAdapter.getData().get(position).getJobType() == 1) {
                        ROfferSendActivity.goIntent(this, interviewAdapter.getData().get(position).getUserJobId(), interviewAdapter.getData().get(position).getCompanyJobId());
                    } else
                        operateInterview(position, 4, null);
                    break;
                case R.id.unpass:
                    operateInterview(position, 3, null);
                    break;
                case R.id.sendAgain:
                    // Appends ":00" to the chosen date-time string, which is sent as interviewDate
                    // together with status 0.
                    DateTimeChooseDialog.build(this, data -> operateInterview(position, 0, data + ":00"));
                    break;
            }

            // Every child click also marks the row read, including opening the profile;
            // readInterview returns early for rows already read.
            readInterview(position);
        });
        interviewAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {

            // The page is advanced before the request, so selectInterview asks for the next page
            // with the current filters.
            page++;
            selectInterview();
        });
        binding.interviewRv.setAdapter(interviewAdapter);

        // Puts 12 dp gaps between rows and above the first row, using colour 0, which is fully
        // transparent as an ARGB int.
        binding.interviewRv.addItemDecoration(new SpacesItemDecoration.Builder(this).mode(0).thickness(DisplayUtils.dp2px(12)).color(0).firstLineVisible(true).create());

        binding.jobNameView.setOnClickListener(onClick);
        binding.statusView.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar.Builder(this).setTitle(R.string.interview_cow_person).showBottomShadow(0).builder();
    }

    @Override
    protected RInterviewPresenter getPresenter() {
        return new RInterviewPresenter(this);
    }

    @Override
    protected void loadData() {

        // Because the subscriber is sticky, registering also delivers the last String event that
        // was posted with postSticky, if there was one.
        EventBus.getDefault().register(this);
        mPresenter.selectJobList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String name) {

        // Any other String event on the bus is ignored by this screen.
        if ("event_name_refresh_interview_list".equals(name)) {
            onRefresh();
        }
    }

    @Override
    public void onGetJobListSuccess(List<RJob> data) {

        jobList.clear();
        // Index 0 of jobList is the all-jobs entry, so the popup's positions match jobList indexes
        // directly.
        jobList.add(new RJob(getString(R.string.all_job)));

        if (data != null) {
            jobList.addAll(data);
        }

        // The first interview query is issued only after the job list has arrived.
        onRefresh();
    }

    @Override
    public void onGetInterviewSuccess(List<RInterviewJobSeeker> data) {

        int size = 0;
        if (data != null) {
            size = data.size();
            interviewAdapter.addData(data);
        }
        interviewAdapter.notifyDataSetChanged();

        // With pageSize 10, a page of 7 rows (or null, counted as 0) ends load-more. A page of
        // exactly 10 keeps it enabled, so a last page of exactly 10 rows leads to one further,
        // empty request.
        if (size < pageSize) {
            interviewAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            interviewAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // The empty footer is removed on every result and re-added only while the whole list is
        // still empty, so it never stays after rows appear.
        if (emptyView != null) {
            interviewAdapter.removeFooterView(emptyView);
        }

        if (interviewAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.interviewRv, false);
            interviewAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onOperateInterviewSuccess(int position, int state) {
        showToast(R.string.operate_success);

        // position is the one captured when the request was made; the row is updated locally
        // instead of being reloaded.
        interviewAdapter.getData().get(position).setStatus(state);
        interviewAdapter.notifyItemChanged(position);
    }

    @Override
    public void onReadInterviewSuccess(int position) {
        // Posted before the stale check, so the statistics refresh even when the row update below
        // is skipped.
        EventBus.getDefault().post("event_name_refresh_statistics");

        // Removing the entry both fetches and forgets the pending read. If a refresh cleared it,
        // or a different bean now sits at this position, the reply is dropped so the wrong row is
        // not marked read.
        RInterviewJobSeeker interview = readingInterviews.remove(position);
        if (interview == null || position >= interviewAdapter.getData().size() || interviewAdapter.getItem(position) != interview) {
            return;
        }
        interview.setIsCompanyRead(1);
        interviewAdapter.notifyItemChanged(position);
    }

    private void onRefresh() {

        page = 1;
        // Clearing the pending reads makes onReadInterviewSuccess discard any replies to requests
        // made before the refresh.
        readingInterviews.clear();
        interviewAdapter.getData().clear();
        interviewAdapter.notifyDataSetChanged();

        selectInterview();
    }

    private void selectInterview() {

        Map<String, String> params = new HashMap<>();

        if (companyJobId != 0) params.put("companyJobId", String.valueOf(companyJobId));
        if (status != -1) params.put("status", String.valueOf(status));
        // pageNo starts at 1, and onRefresh resets it.
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));

        mPresenter.selectInterview(params);
    }

    private void operateInterview(int position, int status_, String interviewDate) {

        Map<String, Object> params = new HashMap<>();
        params.put("interviewId", interviewAdapter.getData().get(position).getId());
        params.put("status", status_);
        // interviewDate accompanies only status 0, which is the value the sendAgain action uses.
        if (status_ == 0)
            params.put("interviewDate", interviewDate);

        mPresenter.operateInterview(params, position, status_);
    }

    private void readInterview(int position) {

        // Rows that are already read send no request.
        if (interviewAdapter.getData().get(position).getIsCompanyRead() == 1) return;

        Map<String, Object> params = new HashMap<>();
        params.put("id", interviewAdapter.getItem(position).getId());
        // Records the exact bean, so the reply can be checked against the row still at this
        // position.
        readingInterviews.put(position, interviewAdapter.getItem(position));

        mPresenter.readInterview(params, position);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {

            switch (view.getId()) {

                case R.id.jobNameView:

                    String[] jobs = new String[jobList.size()];
                    for (int i = 0; i < jobList.size(); i++) {
                        jobs[i] = jobList.get(i).getJobName();
                    }

                    new XPopup.Builder(RInterviewActivity.this)
                            .hasShadowBg(false)
                            .atView(view)
                            .offsetY(DisplayUtils.dp2px(10))
                            .asAttachList(jobs,
                                    null, (position, text) -> {

                                        binding.jobName.setText(text);
                                        // position indexes jobList directly because the jobs array
                                        // was built from it in the same order.
                                        companyJobId = jobList.get(position).getId();
                                        onRefresh();
                                    }, 0, 0)
                            .show();
                    break;
                case R.id.statusView:

                    new XPopup.Builder(RInterviewActivity.this)
                            .hasShadowBg(false)
                            .atView(view)
                            .offsetY(DisplayUtils.dp2px(10))
                            .asAttachList(getResources().getStringArray(R.array.InterviewStatusArray),
                                    null, (position, text) -> {

                                        binding.status.setText(text);
                                        // Popup position p maps to status p - 1, and position 0
                                        // clears the filter with -1. For example, position 3 gives
                                        // status 2. Positions above 6 leave status unchanged.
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
                    break;
            }
        }
    };
}
