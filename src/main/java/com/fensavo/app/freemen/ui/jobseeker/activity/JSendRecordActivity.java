/*
 * Shows the job seeker's delivery records as a paged job list, with a right-side drawer of filters
 * (education, work-experience range, salary range, date range) and a popup for choosing a wanted
 * position. Loading is chained: loadData asks the presenter for wanted positions, that callback
 * asks for education types, and that callback runs the first query, so the filter controls are
 * filled before the first request. Every request is built in selectSendOfferRecord from the
 * current drawer widgets plus the page and userJobId fields. onRefresh resets paging and clears
 * the list, while the load-more listener only advances page. Results arrive in onGetJobSuccess,
 * which appends them, decides whether more pages exist and shows an empty-state footer.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.freemen.xpopup.XPopup;
import com.gyf.barlibrary.ImmersionBar;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.JSearchResultDrawerLayoutBinding;
import com.fensavo.app.freemen.databinding.JSendRecordActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.adapter.ConditionDictAdapter;
import com.fensavo.app.freemen.ui.common.dialog.DateRangeChooseDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJSendRecordView;
import com.fensavo.app.freemen.ui.jobseeker.adapter.HomeJobMatchAdapter;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JSendRecordPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.rangeseekbar.OnRangeChangedListener;
import com.fensavo.app.freemen.widget.rangeseekbar.RangeSeekBar;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投递记录界面
 */
public class JSendRecordActivity extends BaseActivity<JSendRecordActivityBinding, JSendRecordPresenter> implements IJSendRecordView {
    private HomeJobMatchAdapter jobMatchAdapter;
    private ConditionDictAdapter educationAdapter;
    /**
     * Entries for the wanted-position popup; index 0 is a made-up "all" entry with id 0, so popup
     * positions map straight onto this list.
     */
    private final List<JJobWant> jobWantList = new ArrayList<>();
    private JSearchResultDrawerLayoutBinding drawerLayoutBinding;
    /**
     * Starts at 1; onRefresh resets it to 1 and the load-more listener increments it before each
     * request.
     */
    private int page = 1;//页数
    /**
     * Also the end-of-list threshold in onGetJobSuccess: a page returning fewer than this many
     * items stops load-more.
     */
    private final int pageSize = 15;//每一页的条数
    /**
     * 0 matches the "all" entry, and selectSendOfferRecord then leaves userJobId out of the
     * request.
     */
    private int userJobId;//期望职位ID
    /**
     * Kept so the previous empty footer can be removed before a new one is added, so footers do
     * not pile up across refreshes.
     */
    private View emptyView;//职位列表的为空展位图

    @Override
    protected void initView() {
        //侧滑视图
        drawerLayoutBinding = binding.searchResultDl;

        //侧滑视图的nav菜单设置宽度为当前屏幕宽度
        binding.searchResultDl.getRoot().getLayoutParams().width = DisplayUtils.getDisplayMetrics(this).widthPixels;
        ((LinearLayout.LayoutParams) drawerLayoutBinding.drawerLayoutStatusBar.getLayoutParams()).height = ImmersionBar.getStatusBarHeight(this);

        //学历筛选RV的adapter
        drawerLayoutBinding.educationRv.setLayoutManager(new GridLayoutManager(this, 3));
        educationAdapter = new ConditionDictAdapter(2);
        // Selection state lives in the adapter and is read back through getChecked when a request
        // is built.
        educationAdapter.setOnItemClickListener((adapter, view, position) -> educationAdapter.setCheckedIndex(position));
        drawerLayoutBinding.educationRv.setAdapter(educationAdapter);
        drawerLayoutBinding.educationRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(10), false));

        //工作经验拖动条
        drawerLayoutBinding.workLength.setIndicatorTextDecimalFormat("0.0");
        // %1s takes the formatted value, so 3.5 shows as 3.5年; the listener below replaces the
        // text when a thumb reaches the top.
        drawerLayoutBinding.workLength.setIndicatorTextStringFormat("%1s年");
        drawerLayoutBinding.workLength.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Values of 15 or more are shown as "15+", e.g. left 2.5 and right 15 display as
                // 2.5 and "15+"; the request still uses the raw progress.
                drawerLayoutBinding.workLength.getLeftSeekBar()
                        .setIndicatorText(leftValue >= 15 ? "15+" : StringUtils.oneSitNumberFormat(leftValue));//大于等于15,显示15+
                drawerLayoutBinding.workLength.getRightSeekBar()
                        .setIndicatorText(rightValue >= 15 ? "15+" : StringUtils.oneSitNumberFormat(rightValue));//大于等于15,显示15+
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });

        //期望月薪拖动条
        drawerLayoutBinding.salaryRange.setIndicatorTextDecimalFormat("0");
        drawerLayoutBinding.salaryRange.setIndicatorTextStringFormat("%1sK");
        drawerLayoutBinding.salaryRange.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Salary thumbs are in thousands; shown values are truncated to int, so 7.8 shows
                // as 7, and 60 or more shows as "60+".
                drawerLayoutBinding.salaryRange.getLeftSeekBar()
                        .setIndicatorText(leftValue >= 60 ? "60+" : ((int) leftValue) + "");
                drawerLayoutBinding.salaryRange.getRightSeekBar()
                        .setIndicatorText(rightValue >= 60 ? "60+" : ((int) rightValue) + "");
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });

        //职位列表
        binding.jobMatchRv.setLayoutManager(new LinearLayoutManager(mActivity));
        jobMatchAdapter = new HomeJobMatchAdapter();
        // Load-more requests the next page without the loading dialog; onGetJobSuccess appends the
        // results to the existing list.
        jobMatchAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectSendOfferRecord(false);
        });
        // Opens the job detail with the tapped item's job id and userJobId, both passed as
        // strings.
        jobMatchAdapter.setOnItemClickListener((adapter, view, position) -> JJobDetailActivity.goIntent(this, 0, jobMatchAdapter.getItem(position).getId() + "", jobMatchAdapter.getItem(position).getUserJobId() + ""));
        binding.jobMatchRv.setAdapter(jobMatchAdapter);

        //期望职位背景的点击监听
        binding.jobWantView.setOnClickListener(onClick);
        //打开侧滑
        binding.filter.setOnClickListener(onClick);
        //侧滑视图，确定按钮
        drawerLayoutBinding.confirm.setOnClickListener(onClick);
        //侧滑视图，选择起始时间
        drawerLayoutBinding.startTimeView.setOnClickListener(onClick);
        //侧滑视图，选择结束时间
        drawerLayoutBinding.endTimeView.setOnClickListener(onClick);
        //侧滑视图，重置按钮
        drawerLayoutBinding.reset.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        // Dark status-bar icons are drawn over the layout's own status-bar spacer view.
        ImmersionBar.with(this).statusBarView(binding.statusBarView).statusBarDarkFont(true).init();
        new NavigationBar.Builder(this, binding.toolbarContent)
                .setTitle(R.string.delivery_record)//标题文字
                .showBottomShadow(0)//底部阴影高度
                .builder();
    }

    @Override
    protected JSendRecordPresenter getPresenter() {
        return new JSendRecordPresenter(this);
    }

    @Override
    protected void loadData() {
        // Starts the load chain: wanted positions, then education types, then the first page of
        // records.
        mPresenter.selectJobWant();//查找求职航道
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.filter://打开侧滑
                    binding.drawerLayout.openDrawer(Gravity.RIGHT);
                    break;
                case R.id.jobWantView://点击展开选择期望职位的列表
                    // Labels are built in list order so the popup position indexes jobWantList;
                    // before onGetJobWantSuccess runs, the array is empty.
                    String[] jobWantArray = new String[jobWantList.size()];
                    for (int i = 0; i < jobWantList.size(); i++) {
                        jobWantArray[i] = jobWantList.get(i).getJobName();
                    }
                    new XPopup.Builder(JSendRecordActivity.this)
                            .hasShadowBg(false)
                            .atView(v)
                            .offsetY(DisplayUtils.dp2px(10))
                            .asAttachList(jobWantArray, null,
                                    (position, text) -> {
                                        binding.jobWant.setText(text);
                                        // Choosing the "all" entry sets userJobId back to 0, which
                                        // removes the filter; any choice restarts from page 1.
                                        userJobId = jobWantList.get(position).getId();
                                        onRefresh();
                                    }, 0, 0)
                            .show();
                    break;
                case R.id.confirm:
                    binding.drawerLayout.closeDrawer(Gravity.RIGHT);
                    // The refresh is posted 200 ms later instead of running at once, so it starts
                    // after the drawer has begun closing and reads the drawer widgets as they are
                    // then.
                    new Handler().postDelayed(() -> onRefresh(), 200);
                    break;
                case R.id.startTimeView:
                case R.id.endTimeView:
                    // Both date rows open one range dialog filled with the current texts; picking
                    // only updates the fields, and the filter takes effect on confirm.
                    DateRangeChooseDialog.build(JSendRecordActivity.this, drawerLayoutBinding.startTime.getText().toString(), drawerLayoutBinding.endTime.getText().toString(), (date1, date2) -> {
                        drawerLayoutBinding.startTime.setText(date1);
                        drawerLayoutBinding.endTime.setText(date2);
                    });
                    break;
                case R.id.reset:
                    // Reset clears the dates and education choices, sets salary to 3,3 and
                    // experience to 0,0; selectSendOfferRecord skips those ranges when salary
                    // thumbs are equal and experience is 0,0, so the refresh runs without drawer
                    // filters.
                    drawerLayoutBinding.startTime.setText(null);
                    drawerLayoutBinding.endTime.setText(null);
                    educationAdapter.reset();
                    binding.drawerLayout.closeDrawer(Gravity.RIGHT);
                    drawerLayoutBinding.salaryRange.setProgress(3, 3);
                    drawerLayoutBinding.workLength.setProgress(0, 0);
                    new Handler().postDelayed(() -> onRefresh(), 200);
                    break;
            }
        }
    };

    @Override
    public void onGetJobWantSuccess(List<JJobWant> data) {
        jobWantList.clear();
        // The list is rebuilt on each call with the "all" entry first, so repeated loads do not
        // duplicate entries.
        JJobWant all = new JJobWant();
        all.setJobName(getResources().getString(R.string.j_all_job_want));
        all.setId(0);
        jobWantList.add(all);
        // With a null response only the "all" entry remains, and the chain still goes on to the
        // education types.
        if (data != null) {
            jobWantList.addAll(data);
        }
        //查找学历字典列表
        mPresenter.selectEducationType();
    }

    @Override
    public void onGetEducationSuccess(List<SystemDict> data) {
        // The dictionary replaces the old data rather than adding to it; the whole education
        // section is hidden when it is empty.
        educationAdapter.getData().clear();
        if (data != null) {
            educationAdapter.addData(data);
        }
        educationAdapter.notifyDataSetChanged();
        if (educationAdapter.getData().size() > 0) {
            drawerLayoutBinding.educationTitle.setVisibility(View.VISIBLE);
            drawerLayoutBinding.educationRv.setVisibility(View.VISIBLE);
        } else {
            drawerLayoutBinding.educationTitle.setVisibility(View.GONE);
            drawerLayoutBinding.educationRv.setVisibility(View.GONE);
        }
        // End of the load chain: the first query runs only after both filter sources are in place.
        onRefresh();
    }

    @Override
    public void onGetJobSuccess(List<JJob> data) {
        // size stays 0 for a null response, which ends load-more below.
        int size = 0;
        if (data != null) {
            size = data.size();
            jobMatchAdapter.addData(data);
        }
        jobMatchAdapter.notifyDataSetChanged();
        // Example: a page of 15 keeps load-more on, and a following page of 0 to 14 items ends it.
        if (size < pageSize) {
            jobMatchAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            jobMatchAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The old empty footer is always removed; a new one is added only if the list holds no
        // items from any page.
        if (emptyView != null) {
            jobMatchAdapter.removeFooterView(emptyView);
        }
        if (jobMatchAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.jobMatchRv, false);
            TextView textView = emptyView.findViewById(R.id.empty_text);
            textView.setText(R.string.no_send_record_tip);
            jobMatchAdapter.addFooterView(emptyView);
        }
    }

    /**
     * 刷新职位列表,同时请求第一页数据
     */
    private void onRefresh() {
        // Clearing before the request keeps rows from the old filter out of the new first page.
        page = 1;
        jobMatchAdapter.getData().clear();
        jobMatchAdapter.notifyDataSetChanged();
        selectSendOfferRecord(true);
    }

    /**
     * 查找发送意向记录的职位列表
     */
    private void selectSendOfferRecord(boolean showDialog) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // Education ids are sent only when at least one is checked, which also means getCheckedIds
        // never gets an empty list.
        if (educationAdapter.getChecked().size() > 0) {
            params.put("educationTypes", getCheckedIds(educationAdapter.getChecked()));
        }
        // Experience is sent when either thumb is off zero, formatted from the raw progress, so a
        // right thumb at 15 is sent as 15 although it shows "15+".
        if (drawerLayoutBinding.workLength.getLeftSeekBar().getProgress() != 0
                || drawerLayoutBinding.workLength.getRightSeekBar().getProgress() != 0) {
            params.put("expLow", StringUtils.oneSitNumberFormat(drawerLayoutBinding.workLength.getLeftSeekBar().getProgress()));
            params.put("expHigh", StringUtils.oneSitNumberFormat(drawerLayoutBinding.workLength.getRightSeekBar().getProgress()));
        }
        // Salary is sent only when the thumbs differ and is converted from thousands and
        // truncated: progress 3 and 8.5 become salaryLow 3000 and salaryHigh 8500.
        if (drawerLayoutBinding.salaryRange.getLeftSeekBar().getProgress() != drawerLayoutBinding.salaryRange.getRightSeekBar().getProgress()) {
            params.put("salaryLow", ((int) (1000 * drawerLayoutBinding.salaryRange.getLeftSeekBar().getProgress())) + "");
            params.put("salaryHigh", ((int) (1000 * drawerLayoutBinding.salaryRange.getRightSeekBar().getProgress())) + "");
        }
        // Dates are sent only as a pair; a single filled date is ignored.
        if (!StringUtils.isNoChars(drawerLayoutBinding.startTime.getText().toString())
                && !StringUtils.isNoChars(drawerLayoutBinding.endTime.getText().toString())) {
            params.put("start", drawerLayoutBinding.startTime.getText().toString());
            params.put("end", drawerLayoutBinding.endTime.getText().toString());
        }
        if (userJobId != 0) {
            params.put("userJobId", String.valueOf(userJobId));
        }
        mPresenter.selectSendOfferRecord(params, showDialog);
    }

    /**
     * 学历字典列表中选中的列表拼接成字符串
     */
    private String getCheckedIds(List<SystemDict> list) {
        // Appends each id with a trailing comma, then cuts the last character: ids 2 and 5 give
        // "2,5," and then "2,5". It relies on the caller's non-empty check.
        StringBuilder result = new StringBuilder();
        for (int i = 0; i< list.size(); i++) {
            result.append(list.get(i).getId());
            result.append(",");
        }
        return result.substring(0, result.length() - 1);
    }
}
