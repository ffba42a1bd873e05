/*
 * Shows a paged list of offers, ten per page, filtered by a job picked from the company's job list
 * and by an offer status. Each offer can be agreed or disagreed, re-edited, or expanded. Loading
 * starts with the job list; its callback seeds the filter with an "all jobs" entry and calls
 * onRefresh, which resets paging and requests page 1 through selectOffer. Load-more advances page
 * and requests the next page. Tapping an unread offer sends a read request and records the offer
 * by position in readingOffers. The success callback marks the offer read only if the same object
 * still sits at that position. A sticky refresh string restarts the list.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.freemen.xpopup.XPopup;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.ROffer;
import com.fensavo.app.freemen.databinding.ROfferActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IROfferView;
import com.fensavo.app.freemen.ui.recruiter.adapter.OfferAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.ROfferPresenter;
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

public class ROfferActivity extends BaseActivity<ROfferActivityBinding, ROfferPresenter> implements IROfferView {
    private final List<RJob> jobList = new ArrayList<>();
    /**
     * Offers with a read request in flight, keyed by adapter position. onRefresh clears it, so
     * replies that arrive for the old list are dropped.
     */
    private final Map<Integer, ROffer> readingOffers = new HashMap<>();
    private OfferAdapter offerAdapter;
    private View emptyView;
    /**
     * -1 means no status filter, and selectOffer then omits the "status" parameter.
     */
    private int status = -1;
    /**
     * 0 means no job filter, because selectOffer omits companyJobId when it is 0.
     */
    private int companyJobId;
    /**
     * 1-based page number.
     */
    private int page = 1;
    private final int pageSize = 10;

    @Override
    protected void initView() {
        binding.offerRv.setLayoutManager(new LinearLayoutManager(this));
        offerAdapter = new OfferAdapter();

        offerAdapter.setOnItemClickListener((adapter, view, position) -> {
            readOffer(position);
        });

        offerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.userinfo:
                    RJobSeekerActivity.goIntent(mActivity, 5, offerAdapter.getData().get(position).getUserJobId(), offerAdapter.getData().get(position).getCompanyJobId());
                    break;
                case R.id.agree:
                    // Operation 1 agrees and 5 disagrees, matching the status codes noted in
                    // operateJobSeekerOffer.
                    operateJobSeekerOffer(position, 1);
                    break;
                case R.id.disagree:
                    operateJobSeekerOffer(position, 5);
                    break;
                case R.id.reEditOffer:
                case R.id.sendAgain:
                    ROfferSendActivity.goIntent(ROfferActivity.this, offerAdapter.getData().get(position));
                    break;
                case R.id.showInterviewInfo:
                    // Toggles the item's expanded flag and redraws only that row.
                    offerAdapter.getData().get(position).setExpand(!offerAdapter.getData().get(position).isExpand());
                    offerAdapter.notifyItemChanged(position);
                    break;
            }
            // After any child view is handled, the tap also marks the offer read, the same as
            // tapping the row.
            readOffer(position);
        });

        offerAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advances page before fetching; onRefresh resets it to 1.
            page++;
            selectOffer();
        });
        binding.offerRv.setAdapter(offerAdapter);
        binding.offerRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .firstLineVisible(true)
                .color(Color.TRANSPARENT)
                .thickness(DisplayUtils.dp2px(12))
                .create());

        binding.jobNameView.setOnClickListener(onClick);
        binding.statusView.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.offer_people)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected ROfferPresenter getPresenter() {
        return new ROfferPresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        mPresenter.selectJobList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String event) {
        if ("event_name_refresh_offer".equals(event)) {
            onRefresh();
        }
    }

    @Override
    public void onGetJobListSuccess(List<RJob> data) {
        // Rebuilt from scratch with the "all jobs" entry always at index 0, so pop-up positions
        // map directly to jobList indices. Null data leaves only that entry.
        jobList.clear();
        jobList.add(new RJob(getString(R.string.all_job)));
        if (data != null) {
            jobList.addAll(data);
        }
        onRefresh();
    }

    @Override
    public void onGetOfferSuccess(List<ROffer> data) {
        // Pages are appended to the adapter. A page with fewer than pageSize items, such as 7 of
        // 10 or null, ends load-more, while a full page of 10 allows another.
        int size = 0;
        if (data != null) {
            size = data.size();
            offerAdapter.addData(data);
        }
        offerAdapter.notifyDataSetChanged();
        if (size < pageSize) {
            offerAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            offerAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The old empty footer is always removed and is re-added only when the whole list is
        // empty, so at most one exists.
        if (emptyView != null) {
            offerAdapter.removeFooterView(emptyView);
        }
        if (offerAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.offerRv, false);
            offerAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onOperateJobSeekerOfferSuccess(int position, int operate) {
        // Operation 1 sets item status 1, and operation 5 sets status 2; any other code only
        // redraws the row.
        if (operate == 1) {
            offerAdapter.getData().get(position).setStatus(1);
        } else if (operate == 5) {
            offerAdapter.getData().get(position).setStatus(2);
        }
        offerAdapter.notifyItemChanged(position);
    }


    @Override
    public void onReadOfferSuccess(int position) {
        // Posted even when the row no longer matches, so the main activity's counters still
        // refresh.
        EventBus.getDefault().post("event_name_refresh_statistics");
        ROffer offer = readingOffers.remove(position);
        // The identity check drops replies made stale by a refresh or reload, for example when
        // position 3 now holds a different offer.
        if (offer == null || position >= offerAdapter.getData().size() || offerAdapter.getItem(position) != offer) {
            return;
        }
        offer.setIsCompanyRead(1);
        offerAdapter.notifyItemChanged(position);
    }

    private void onRefresh() {
        // Resets paging and clears the list, and the pending reads tied to old positions, before
        // requesting page 1.
        page = 1;
        readingOffers.clear();
        offerAdapter.getData().clear();
        offerAdapter.notifyDataSetChanged();
        selectOffer();
    }

    private void selectOffer() {
        Map<String, String> params = new HashMap<>();
        // Filters are added only when set, while pageNo and pageSize are always sent.
        if (companyJobId != 0) {
            params.put("companyJobId", String.valueOf(companyJobId));
        }
        if (status != -1) {
            params.put("status", String.valueOf(status));
        }
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectOffer(params);
    }

    private void operateJobSeekerOffer(int position, int operate) {
        // 状态（1：同意 ；5 不同意）
        Map<String, String> params = new HashMap<>();
        params.put("status", String.valueOf(operate));
        params.put("userOfferId", String.valueOf(offerAdapter.getData().get(position).getId()));
        mPresenter.operateJobSeekerOffer(params, position, operate);
    }

    private void readOffer(int position) {
        // Already-read offers send no request, so repeated taps post no further statistics
        // refreshes.
        if (offerAdapter.getData().get(position).getIsCompanyRead() == 1) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", offerAdapter.getItem(position).getId());
        // Recorded before the request so that onReadOfferSuccess can match the reply to this exact
        // object.
        readingOffers.put(position, offerAdapter.getItem(position));
        mPresenter.readOffer(params, position);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.jobNameView:
                    // Names are listed in jobList order, so the chosen pop-up position indexes
                    // jobList directly.
                    String[] jobNameList = new String[jobList.size()];
                    for (int i = 0; i < jobList.size(); i++) {
                        jobNameList[i] = jobList.get(i).getJobName();
                    }
                    new XPopup.Builder(ROfferActivity.this)
                            .hasShadowBg(false)
                            .atView(v)
                            .offsetY(DisplayUtils.dp2px(10))
                            .asAttachList(jobNameList, null, (position, text) -> {
                                binding.jobName.setText(text);
                                // Choosing a job sets the filter and reloads from page 1.
                                companyJobId = jobList.get(position).getId();
                                onRefresh();
                            }, 0, 0)
                            .show();
                    break;
                case R.id.statusView:
                    new XPopup.Builder(ROfferActivity.this)
                            .hasShadowBg(false)
                            .atView(v)
                            .offsetY(DisplayUtils.dp2px(10))
                            .asAttachList(getResources().getStringArray(R.array.ROfferStatusArray),
                                    null,
                                    (position, text) -> {
                                binding.status.setText(text);
                                // Maps the pop-up position to the status parameter: 0 clears the
                                // filter to -1, 1 maps to 1, 2 to 2, 3 to 0 and 4 to 3. Any other
                                // position keeps the previous status.
                                switch (position) {
                                    case 0:
                                        status = -1;
                                        break;
                                    case 1:
                                        status = 1;
                                        break;
                                    case 2:
                                        status = 2;
                                        break;
                                    case 3:
                                        status = 0;
                                        break;
                                    case 4:
                                        status = 3;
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
