/*
 * Shows paged job search results for a keyword from the launching intent, with a city picker and a
 * right-side drawer of filters for education, work length, salary and a date range. Startup runs
 * in a chain: loadData asks for location, the located city fills the city label, the presenter
 * then loads the education list, and onGetEducationSuccess fires the first search. onGetJobSuccess
 * appends each page and drives load-more. Filter state lives only in the views, and
 * selectSearchJob reads it back on every request. Each new search (city change, confirm, reset)
 * first sets page to 1 and clears the list, while load-more only increments page.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.JSearchResultActivityBinding;
import com.fensavo.app.freemen.databinding.JSearchResultDrawerLayoutBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.ChooseCityActivity;
import com.fensavo.app.freemen.ui.common.adapter.ConditionDictAdapter;
import com.fensavo.app.freemen.ui.common.dialog.DateRangeChooseDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJSearchResultView;
import com.fensavo.app.freemen.ui.jobseeker.adapter.HomeJobMatch2Adapter;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JSearchResultPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.LocationUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.rangeseekbar.OnRangeChangedListener;
import com.fensavo.app.freemen.widget.rangeseekbar.RangeSeekBar;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 求职者-搜索结果页面
 */
public class JSearchResultActivity extends BaseActivity<JSearchResultActivityBinding, JSearchResultPresenter> implements IJSearchResultView, EasyPermissions.PermissionCallbacks {

    /**
     * Intent extra key written by goIntent and read back in getIntentData.
     */
    private static final String EXTRA_KEYWORD = "extra_keyword";

    /**
     * Shown in the keyword view during initView; selectSearchJob reads that view's text rather
     * than this field.
     */
    private String keyword;

    /**
     * startLocation locates only when both of these are granted.
     */
    private final String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final int REQUEST_CODE_PERMISSION = 2;
    /**
     * Matched in onActivityResult to pick up the city chosen in ChooseCityActivity.
     */
    private static final int REQUEST_CODE_CHOOSE_CITY = 1;

    private HomeJobMatch2Adapter jobMatchAdapter;

    private ConditionDictAdapter educationAdapter;

    /**
     * One-based page number sent as pageNo: reset to 1 for every new search, incremented by
     * load-more.
     */
    private int page = 1;

    /**
     * Also the threshold in onGetJobSuccess: a page with fewer items than this ends load-more.
     */
    private final int pageSize = 15;

    /**
     * Empty-state footer kept so the next result can remove it before deciding whether it is still
     * needed.
     */
    private View emptyView;

    private JSearchResultDrawerLayoutBinding drawerLayoutBinding;


    /**
     * The keyword must be non-empty, otherwise the activity closes itself in getIntentData.
     */
    public static void goIntent(Context mContext, String keyword) {
        Intent intent = new Intent(mContext, JSearchResultActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        mContext.startActivity(intent);
    }

    /**
     * Returns false right after finishing when the keyword extra is null or empty, otherwise the
     * base class result.
     */
    @Override
    protected boolean getIntentData() {
        keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        if (TextUtils.isEmpty(keyword)) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.keyword.setText(keyword);

        drawerLayoutBinding = binding.searchResultDl;

        // Sets the drawer's width to the full screen width, so the opened filter panel spans the
        // whole screen.
        drawerLayoutBinding.getRoot().getLayoutParams().width = DisplayUtils.getDisplayMetrics(this).widthPixels;

        // A spacer at the top of the drawer takes the status bar height, so drawer content starts
        // below the status bar once the bar is immersive.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) drawerLayoutBinding.drawerLayoutStatusBar.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = ImmersionBar.getStatusBarHeight(this);// 控件的高强制设成状态栏高度

        drawerLayoutBinding.educationRv.setLayoutManager(new GridLayoutManager(this, 3));
        // Clicking an item calls setCheckedIndex, and selectSearchJob later reads the selection
        // through getChecked.
        educationAdapter = new ConditionDictAdapter(2);
        educationAdapter.setOnItemClickListener((adapter, view, position) -> educationAdapter.setCheckedIndex(position));
        drawerLayoutBinding.educationRv.setAdapter(educationAdapter);
        drawerLayoutBinding.educationRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(10), false));

        // Work length is shown as whole years, and the listener below overrides the indicator text
        // on every change.
        drawerLayoutBinding.workLength.setIndicatorTextDecimalFormat("0");
        drawerLayoutBinding.workLength.setIndicatorTextStringFormat("%1s年");
        drawerLayoutBinding.workLength.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The int cast truncates, so 7.6 reads "7", and any value of 20 or more reads
                // "20+".
                drawerLayoutBinding.workLength.getLeftSeekBar().setIndicatorText(leftValue >= 20 ? "20+" : String.valueOf((int) leftValue));
                drawerLayoutBinding.workLength.getRightSeekBar().setIndicatorText(rightValue >= 20 ? "20+" : String.valueOf((int) rightValue));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // Salary is in thousands here: selectSearchJob multiplies each end by 1000 before sending
        // it.
        drawerLayoutBinding.salaryRange.setIndicatorTextDecimalFormat("0");
        drawerLayoutBinding.salaryRange.setIndicatorTextStringFormat("%1sK");
        drawerLayoutBinding.salaryRange.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Same rule as work length, capped at "60+": a thumb at 60 or above shows as
                // open-ended.
                drawerLayoutBinding.salaryRange.getLeftSeekBar().setIndicatorText(leftValue >= 60 ? "60+" : String.valueOf((int) leftValue));
                drawerLayoutBinding.salaryRange.getRightSeekBar().setIndicatorText(rightValue >= 60 ? "60+" : String.valueOf((int) rightValue));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        binding.jobMatchRv.setLayoutManager(new LinearLayoutManager(mActivity));
        jobMatchAdapter = new HomeJobMatch2Adapter();
        // Requests the next page without a loading indicator, and onGetJobSuccess appends its
        // items to the current list.
        jobMatchAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page += 1;
            selectSearchJob(false);
        });
        binding.jobMatchRv.setAdapter(jobMatchAdapter);
        // A child click opens the job detail for that row, passing the row's job id and the
        // current user's job-want id as strings.
        jobMatchAdapter.setOnItemChildClickListener((adapter, view, position) -> JJobDetailActivity.goIntent(this, 0, String.valueOf(jobMatchAdapter.getItem(position).getId()), String.valueOf(UserUtils.getInstance().getJobWant().getId())));

        binding.cityView.setOnClickListener(onClick);
        binding.filter.setOnClickListener(onClick);
        binding.cancel.setOnClickListener(onClick);
        binding.searchView.setOnClickListener(onClick);
        drawerLayoutBinding.reset.setOnClickListener(onClick);
        drawerLayoutBinding.confirm.setOnClickListener(onClick);
        drawerLayoutBinding.startTimeView.setOnClickListener(onClick);
        drawerLayoutBinding.endTimeView.setOnClickListener(onClick);
    }

    /**
     * One handler for every clickable view here, dispatched by view id.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.searchView:
                    // Closes this page after opening the search page, so going back does not
                    // return to the old results.
                    startActivity(JSearchActivity.class);
                    finish();
                    break;
                case R.id.cancel:
                    finish();
                    break;
                case R.id.cityView:
                    startActivity(ChooseCityActivity.class, REQUEST_CODE_CHOOSE_CITY);
                    break;
                case R.id.filter:
                    binding.drawerLayout.openDrawer(Gravity.RIGHT);
                    break;
                case R.id.startTimeView:
                case R.id.endTimeView:
                    // Both date fields open the same dialog, seeded with the current texts, and
                    // the chosen pair always replaces both fields together.
                    DateRangeChooseDialog.build(JSearchResultActivity.this, drawerLayoutBinding.startTime.getText().toString(), drawerLayoutBinding.endTime.getText().toString(), (startTime, endTime) -> {
                        drawerLayoutBinding.startTime.setText(startTime);
                        drawerLayoutBinding.endTime.setText(endTime);
                    });
                    break;
                case R.id.reset:
                    // Restores every filter to the value selectSearchJob treats as unset: empty
                    // dates, no education, work length 0–0, and salary 3–3, where equal ends mean
                    // no salary filter.
                    drawerLayoutBinding.startTime.setText(null);
                    drawerLayoutBinding.endTime.setText(null);
                    educationAdapter.reset();
                    drawerLayoutBinding.workLength.setProgress(0, 0);
                    drawerLayoutBinding.salaryRange.setProgress(3f, 3f);
                    binding.drawerLayout.closeDrawer(Gravity.RIGHT);
                    // Waits 200 ms after closing the drawer, then restarts from page 1 on an
                    // emptied list and reloads with a loading indicator.
                    new Handler().postDelayed(() -> {
                        page = 1;
                        jobMatchAdapter.getData().clear();
                        jobMatchAdapter.notifyDataSetChanged();
                        selectSearchJob(true);
                    }, 200);
                    break;
                case R.id.confirm:
                    binding.drawerLayout.closeDrawer(Gravity.RIGHT);
                    // Confirm keeps the drawer's current filters and restarts the search the same
                    // way reset does.
                    new Handler().postDelayed(() -> {
                        page = 1;
                        jobMatchAdapter.getData().clear();
                        jobMatchAdapter.notifyDataSetChanged();
                        selectSearchJob(true);
                    }, 200);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initTitle() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .init();
    }

    @Override
    protected JSearchResultPresenter getPresenter() {
        return new JSearchResultPresenter(this);
    }

    @Override
    protected void loadData() {
        // Only starts the location step, because the job search itself waits until the education
        // list has arrived.
        startLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new city restarts paging: page 1, an emptied list, and a fresh search that reads the
        // new label.
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && resultCode == RESULT_OK && data != null) {
            String city = data.getStringExtra("extra_choosed_city");
            page = 1;
            binding.city.setText(city);
            jobMatchAdapter.getData().clear();
            jobMatchAdapter.notifyDataSetChanged();
            selectSearchJob(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls the callbacks below and reruns the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because a grant already reruns startLocation through the annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Without location the chain still goes on: education loads, then the search runs with
        // whatever text the city label already holds.
        mPresenter.selectEducationType();
    }

    @Override
    public void onGetEducationSuccess(List<SystemDict> result) {
        // Cleared first so a repeated callback does not duplicate entries.
        educationAdapter.getData().clear();
        if (result != null) {
            // If no entry carries the "unlimited" name, one is appended at the end with id "526";
            // an existing one is kept as is.
            boolean hasKey = false;
            for (int i = 0; i < result.size(); i++) {
                if (getString(R.string.unlimited).equals(result.get(i).getName())) {
                    hasKey = true;
                }
            }
            educationAdapter.addData(result);
            if (!hasKey) {
                SystemDict systemDict = new SystemDict();
                systemDict.setId("526");
                systemDict.setName(getString(R.string.unlimited));
                educationAdapter.addData(systemDict);
            }
        }
        educationAdapter.notifyDataSetChanged();

        // The education section is hidden when the list is empty, which happens here only when
        // result is null.
        if (educationAdapter.getData().size() > 0) {
            drawerLayoutBinding.educationTitle.setVisibility(View.VISIBLE);
            drawerLayoutBinding.educationRv.setVisibility(View.VISIBLE);
        } else {
            drawerLayoutBinding.educationTitle.setVisibility(View.GONE);
            drawerLayoutBinding.educationRv.setVisibility(View.GONE);
        }

        // This is where the first search of the page is fired.
        selectSearchJob(true);
    }

    @Override
    public void onGetJobSuccess(List<JJob> result) {
        // Counts only the newly received page, not the whole list, so the load-more decision is
        // per page.
        int dataSize = 0;
        if (result != null) {
            dataSize = result.size();
            jobMatchAdapter.addData(result);
        }
        jobMatchAdapter.notifyDataSetChanged();
        // Example: 15 items calls loadMoreComplete so another page can load, while 9 items (or
        // null) calls loadMoreEnd(false) and stops paging.
        if (dataSize < pageSize) {
            jobMatchAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            jobMatchAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Removing the old footer first keeps at most one empty view attached.
        if (emptyView != null) {
            jobMatchAdapter.removeFooterView(emptyView);
        }
        if (jobMatchAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.jobMatchRv, false);
            // The footer is re-inflated each time the whole list is empty, so it shows the
            // no-match text.
            final TextView text = (TextView) emptyView.findViewById(R.id.empty_text);
            text.setText(R.string.no_match_job);
            jobMatchAdapter.addFooterView(emptyView);
        }
    }

    /**
     * The annotation makes EasyPermissions call this again after the location permissions are
     * granted.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void startLocation() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 已经获取权限
            LocationUtils.initLocation(this, true, amapLocation -> {
                if (amapLocation != null) {
                    binding.city.setText(amapLocation.getCity());
                }
                mPresenter.selectEducationType();
            });
        } else {
            // 没有获取到权限，请求权限
            EasyPermissions.requestPermissions(this, getString(R.string.get_location_permissions_tip), REQUEST_CODE_PERMISSION, perms);
        }
    }

    /**
     * Builds the request from the current view state; optional filters are added only when they
     * differ from their unset values, and the presenter receives the map with needLoading.
     */
    private void selectSearchJob(boolean needLoading) {
        Map<String, String> params = new HashMap<>();

        params.put("userJobId", String.valueOf(UserUtils.getInstance().getJobWant().getId()));
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // Every 市 character is removed, so a located name such as 杭州市 is sent as 杭州; an empty
        // label sends no city.
        if (!StringUtils.isNoChars(binding.city.getText().toString())) {
            params.put("city", binding.city.getText().toString().contains("市") ? binding.city.getText().toString().replace("市", "") : binding.city.getText().toString());
        }
        if (educationAdapter.getChecked().size() > 0) {
            params.put("educationTypes", getCheckedIds(educationAdapter.getChecked()));
        }
        // Dates are sent only when both are filled; the start value is trimmed but the end value
        // is not.
        if (!StringUtils.isNoChars(drawerLayoutBinding.startTime.getText().toString()) && !StringUtils.isNoChars(drawerLayoutBinding.endTime.getText().toString())) {
            params.put("start", drawerLayoutBinding.startTime.getText().toString().trim());
            params.put("end", drawerLayoutBinding.endTime.getText().toString());
        }
        if (!StringUtils.isNoChars(binding.keyword.getText().toString())) {
            params.put("keyword", binding.keyword.getText().toString().trim());
        }
        // Equal thumbs mean no salary filter; otherwise, for example, 5 and 12.4 are sent as
        // "5000" and "12400", with the cast dropping fractions of a unit.
        if (drawerLayoutBinding.salaryRange.getLeftSeekBar().getProgress() != drawerLayoutBinding.salaryRange.getRightSeekBar().getProgress()) {
            params.put("salaryLow", String.valueOf((int) (drawerLayoutBinding.salaryRange.getLeftSeekBar().getProgress() * 1000)));
            params.put("salaryHigh", String.valueOf((int) (drawerLayoutBinding.salaryRange.getRightSeekBar().getProgress() * 1000)));
        }
        // Work length is omitted only when both ends are 0, and each end is formatted by
        // StringUtils.oneSitNumberFormat.
        if (!(drawerLayoutBinding.workLength.getLeftSeekBar().getProgress() == 0f && drawerLayoutBinding.workLength.getRightSeekBar().getProgress() == 0f)) {
            params.put("expLow", StringUtils.oneSitNumberFormat(drawerLayoutBinding.workLength.getLeftSeekBar().getProgress()));
            params.put("expHigh", StringUtils.oneSitNumberFormat(drawerLayoutBinding.workLength.getRightSeekBar().getProgress()));
        }
        mPresenter.selectSearchJob(params, needLoading);
    }

    /**
     * Joins the ids with commas, for example ids 1 and 3 become "1,3"; it expects at least one
     * item, since it drops the last character.
     */
    private String getCheckedIds(List<SystemDict> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getId());
            sb.append(",");
        }
        return sb.substring(0, sb.length() - 1);
    }
}
