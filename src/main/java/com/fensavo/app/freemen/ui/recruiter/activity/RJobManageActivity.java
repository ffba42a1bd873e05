/*
 * Lists the company's jobs for one status tab (1 or 0) plus an optional search keyword, and lets
 * the user drag rows to reorder them and start publishing a new job. Each reload goes through
 * selectJobList to the presenter, and onGetJobListSuccess replaces the rows and rebuilds the
 * single footer. A drag sends descending order numbers to the server. A successful sort posts a
 * string EventBus event that other screens use to refresh, while the isNeedRefresh flag stops this
 * screen from reloading itself. Publishing type 1 first checks company info and then attendance
 * info. Type 2 opens the publish screen directly with the next order number.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RAttendanceInfo;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.databinding.RJobManageActivityBinding;
import com.fensavo.app.freemen.internet.params.SortParam;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.SingleButtonConfirmDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRJobManageView;
import com.fensavo.app.freemen.ui.recruiter.adapter.JobAdapter;
import com.fensavo.app.freemen.ui.recruiter.dialog.PeopleTypeChooseDialog;
import com.fensavo.app.freemen.ui.recruiter.presenter.RJobManagePresenter;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RJobManageActivity extends BaseActivity<RJobManageActivityBinding, RJobManagePresenter> implements IRJobManageView {
    private View emptyView;
    private JobAdapter jobAdapter;
    /**
     * Starts at 1 to match the tab styling applied by changeTitleUI in initView.
     */
    private int status = 1;
    /**
     * Set to false only while this screen posts its own refresh event.
     */
    private boolean isNeedRefresh = true;

    @Override
    protected void initView() {
        // Returning true consumes every editor action, but only the search action reloads with the
        // current tab and keyword.
        binding.searchKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                selectJobList();
            }
            return true;
        });

        binding.jobRv.setLayoutManager(new LinearLayoutManager(this));
        jobAdapter = new JobAdapter();

        jobAdapter.setOnItemClickListener((adapter, view, position) ->
                RJobDetailActivity.goIntent(this, jobAdapter.getData().get(position)));
        jobAdapter.getDraggableModule().setDragEnabled(true);
        jobAdapter.getDraggableModule().setOnItemDragListener(listener);

        binding.jobRv.setAdapter(jobAdapter);
        binding.recruiting.setOnClickListener(onClick);
        binding.offShelf.setOnClickListener(onClick);
        binding.publishJob.setOnClickListener(onClick);

        changeTitleUI();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        NavigationBar.Builder builder = new NavigationBar.Builder(this);
        builder.setTitle(R.string.job_manage);
        builder.builder();
    }

    /**
     * On drag start the row fades from white to light gray (245) over 300 ms, and on drag end it
     * fades back.
     */
    private final OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            ValueAnimator colorAnim = ValueAnimator.ofArgb(Color.WHITE, Color.rgb(245, 245, 245));
            colorAnim.addUpdateListener(animation ->
                    viewHolder.itemView.setBackgroundColor(((Integer) animation.getAnimatedValue())));
            colorAnim.setDuration(300);
            colorAnim.start();
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            ValueAnimator colorAnim = ValueAnimator.ofArgb(Color.rgb(245, 245, 245), Color.WHITE);
            colorAnim.addUpdateListener(animation ->
                    viewHolder.itemView.setBackgroundColor(((Integer) animation.getAnimatedValue())));
            colorAnim.setDuration(300);
            colorAnim.start();

            // The new order is sent at the end of every drag, even when the row ends where it
            // started.
            sortJobList();
        }
    };

    public final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.recruiting:
                    // Tapping the tab that is already active does nothing, which avoids a reload.
                    if (status == 1) {
                        return;
                    }

                    status = 1;
                    changeTitleUI();
                    selectJobList();
                    break;
                case R.id.offShelf:
                    if (status == 0) {
                        return;
                    }

                    status = 0;
                    changeTitleUI();
                    selectJobList();
                    break;
                case R.id.publishJob:
                    // Choice 1 goes through the company and attendance checks before publishing.
                    // Choice 2 publishes straight away.
                    PeopleTypeChooseDialog.buildDialog(RJobManageActivity.this, i -> {
                        if (i == 1) {
                            mPresenter.selectCompanyInfo();
                        } else if (i == 2) {
                            // The next order number is the top loaded row's orderNum plus 1, e.g.
                            // 3 gives 4. An empty list gives 1.
                            RJobPublishActivity.goIntent(RJobManageActivity.this, 2, jobAdapter.getData().size() > 0 ?
                                    jobAdapter.getData().get(0).getOrderNum() + 1 : 1);
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected RJobManagePresenter getPresenter() {
        return new RJobManagePresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration happens here, before the first load, so the refresh event can be received
        // from then on.
        EventBus.getDefault().register(this);

        selectJobList();
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Reloads on the shared refresh event unless this screen is the one posting it.
        if ("event_name_refresh_company_job".equals(event) && isNeedRefresh) {
            selectJobList();
        }
    }


    @Override
    public void onGetJobListSuccess(List<RJob> data) {
        jobAdapter.getData().clear();
        if (data != null) {
            jobAdapter.addData(data);
        }

        jobAdapter.notifyDataSetChanged();

        // The old footer is removed before a new one is inflated, so the list never shows two.
        if (null != emptyView) {
            jobAdapter.removeFooterView(emptyView);
        }

        // With no rows the footer says there are no jobs; otherwise it shows the drag-to-sort tip.
        if (jobAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.jobRv, false);
            TextView textView = emptyView.findViewById(R.id.empty_text);
            textView.setText(R.string.no_job);
        } else if (jobAdapter.getData().size() == 0) {
            binding.jobRvNotShow.setVisibility(View.GONE);
            emptyView = LayoutInflater.from(this).inflate(R.layout.j_job_want_footer_view, binding.jobRv, false);
            TextView tip = emptyView.findViewById(R.id.tip);
            tip.setText(R.string.job_drag_sort_tip);
        } else {
            emptyView = LayoutInflater.from(this).inflate(R.layout.j_job_want_footer_view, binding.jobRv, false);
            TextView tip = emptyView.findViewById(R.id.tip);
            tip.setText(R.string.job_drag_sort_tip);
        }

        // Both branches assign emptyView, so the footer is always replaced here.
        jobAdapter.setFooterView(emptyView);
    }

    @Override
    public void onJobSortSuccess() {
        //排序成功后本页无需重新请求职位列表，只通知其他页面刷新
        showToast(R.string.sort_success);
        // When this is posted from the main thread, EventBus delivers it to MAIN-mode subscribers
        // inside post(), so the false flag keeps this screen's onEvent from reloading. The flag is
        // reset once post returns.
        isNeedRefresh = false;
        EventBus.getDefault().post("event_name_refresh_company_job");
        isNeedRefresh = true;
    }

    @Override
    public void onGetCompanyInfoSuccess(RCompanyInfoData data) {
        // A workTemp of 1 allows the attendance check. Otherwise an admin is sent to the
        // introduction screen and anyone else sees a no-permission dialog.
        if (data != null && data.getCompany() != null && data.getCompany().getWorkTemp() == 1) {
            mPresenter.selectAttendance();
        } else {
            if (data != null && data.getCompanyUser() != null && data.getCompanyUser().getIsAdmin() == 1) {
                startActivity(RApplyFreemenIntroduceActivity.class);
            } else {
                SingleButtonConfirmDialog.build(this, getString(R.string.no_freemen_power_tip), getString(R.string.confirm), true, null);
            }
        }
    }

    @Override
    public void onGetAttendanceInfoSuccess(RAttendanceInfo data) {
        // No attendance info blocks publishing. Admin status here comes from UserUtils, not from
        // the company info, and only admins are sent to the attendance setup screen.
        if (data == null) {
            if (!UserUtils.getInstance().isAdmin()) {
                SingleButtonConfirmDialog.build(this,
                        getString(R.string.no_attendance_info_tip),
                        getString(R.string.confirm), true, null);
            } else {
                showToast(R.string.please_set_attendance_info);
                RAttendanceActivity.goIntent(RJobManageActivity.this, UserUtils.getInstance().isAdmin(), UserUtils.getInstance().getCompanyId());
            }
        } else {
            // Attendance info exists, so type 1 publishing opens with the top row's orderNum plus
            // 1, or 1 when the list is empty.
            RJobPublishActivity.goIntent(RJobManageActivity.this, 1, jobAdapter.getData().size() > 0 ?
                    jobAdapter.getData().get(0).getOrderNum() + 1 : 1);
        }
    }


    /**
     * Status goes in the map as a string, and the keyword is passed separately from the search
     * box's current text.
     */
    private void selectJobList() {
        Map<String, String> map = new HashMap<>();
        map.put("status", String.valueOf(status));
        mPresenter.selectJobList(map, binding.searchKeyword.getText().toString());
    }

    private void sortJobList() {
        List<SortParam> sortParams = new ArrayList<>();
        for (int i = 0; i < jobAdapter.getData().size(); i++) {
            SortParam param = new SortParam();
            param.setId(jobAdapter.getData().get(i).getId());
            // Order numbers count down from the list size. With three rows the top row gets 3,
            // then 2, then 1, so a higher number means nearer the top, which matches the top
            // orderNum + 1 used when publishing.
            param.setOrderNum(jobAdapter.getData().size() - i);
            sortParams.add(param);
        }

        mPresenter.sortJobList(sortParams);
    }

    /**
     * The active tab gets colorPrimary, fake-bold text and size 16; the other tab gets
     * color_666666, normal text and size 15.
     */
    private void changeTitleUI() {
        if (status == 1) {
            binding.recruiting.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.recruiting.getPaint().setFakeBoldText(true);
            binding.recruiting.setTextSize(16);

            binding.offShelf.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            binding.offShelf.getPaint().setFakeBoldText(false);
            binding.offShelf.setTextSize(15);

        } else if (status == 0) {
            binding.recruiting.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            binding.recruiting.getPaint().setFakeBoldText(false);
            binding.recruiting.setTextSize(15);

            binding.offShelf.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.offShelf.getPaint().setFakeBoldText(true);
            binding.offShelf.setTextSize(16);
        }

    }

}
