/*
 * Shows a recruiter's search results for job seekers matching a keyword, with a right-hand drawer
 * that filters by education, years of work, salary and a date range. Loading runs as a chain.
 * loadData gets the location, or falls back when permission is denied. The education callback then
 * asks for the connected job seekers, and that callback fires the first search. searchJobSeeker
 * turns the city label, the keyword and the drawer controls into request parameters, and
 * onGetJobSeekerSuccess appends each returned page. Every fresh search resets page to 1 and clears
 * the list before calling searchJobSeeker(true).
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.RSearchResultActivityBinding;
import com.fensavo.app.freemen.databinding.RSearchResultDrawerLayoutBinding;
import com.fensavo.app.freemen.event.EventJobSeekerCollect;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.ChooseCityActivity;
import com.fensavo.app.freemen.ui.common.adapter.ConditionDictAdapter;
import com.fensavo.app.freemen.ui.common.dialog.DateRangeChooseDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRSearchResultView;
import com.fensavo.app.freemen.ui.recruiter.adapter.JobSeekerAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RSearchResultPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.LocationUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.rangeseekbar.OnRangeChangedListener;
import com.fensavo.app.freemen.widget.rangeseekbar.RangeSeekBar;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the view that receives RSearchResultPresenter's success callbacks, and as the
 * EasyPermissions callback target for the location request.
 */
public class RSearchResultActivity extends BaseActivity<RSearchResultActivityBinding, RSearchResultPresenter> implements IRSearchResultView, EasyPermissions.PermissionCallbacks {
    private static final String EXTRA_KEYWORD = "extra_keyword";
    private static final int REQUEST_CODE_CHOOSE_CITY = 1;
    private static final int REQUEST_CODE_PERMISSION = 2;
    /**
     * Location permissions requested by startLocation; hasPermissions passes only when both are
     * granted.
     */
    private final String[] perms = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private String keyword;
    /**
     * Page number sent as pageNo, starting at 1; load-more increments it and every fresh search
     * resets it to 1.
     */
    private int page = 1;
    /**
     * Sent with each request and used to spot the last page: a response shorter than this ends
     * load-more.
     */
    private final int pageSize = 10;
    private RSearchResultDrawerLayoutBinding drawerLayoutBinding;
    private ConditionDictAdapter educationAdapter;
    private JobSeekerAdapter jobSeekerAdapter;
    /**
     * User job ids of the connected job seekers, cleared and refilled on each response and handed
     * to the adapter, whose list gates avatar taps.
     */
    private final List<Integer> ditchThroughList = new ArrayList<>();
    /**
     * Empty-list footer, kept so the previous one can be removed before another is added.
     */
    private View emptyView;

    /**
     * Starts this screen with the search keyword; a null or empty keyword makes getIntentData
     * close it again.
     */
    public static void goIntent(Context context, String keyword) {
        Intent intent = new Intent(context, RSearchResultActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        keyword = getIntent().getStringExtra(EXTRA_KEYWORD);

        // A missing or empty keyword shows a toast, finishes the screen and returns false instead
        // of deferring to the base check.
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
        drawerLayoutBinding = binding.resultFilter;

        // The filter drawer spans the full screen width, and its top spacer is sized to the status
        // bar height so the drawer content starts below it.
        drawerLayoutBinding.getRoot().getLayoutParams().width = DisplayUtils.getDisplayMetrics(this).widthPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) drawerLayoutBinding.drawerLayoutStatusBar.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);

        binding.jobSeekerRv.setLayoutManager(new LinearLayoutManager(this));
        jobSeekerAdapter = new JobSeekerAdapter(1);
        // Avatar taps open the avatar screen; taps on the row content open the job seeker's detail
        // screen.
        jobSeekerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.avatarView:
                    // The avatar can only be opened for job seekers already connected
                    if (jobSeekerAdapter.getDitchThroughList().size() == 0 || !jobSeekerAdapter.getDitchThroughList().contains(jobSeekerAdapter.getItem(position).getUserJobId())) {
                        return;
                    }

                    RJobSeekerAvatarActivity.goIntent(mActivity, jobSeekerAdapter.getData().get(position), 1);
                    break;

                case R.id.content:
                    // The detail screen is opened in the context of the logged-in user's current
                    // job.
                    RJobSeekerActivity.goIntent(mActivity, 1, jobSeekerAdapter.getData().get(position).getUserJobId(), UserUtils.getInstance().getCurrentJob().getId());
                    break;
            }
        });

        // Load-more advances the page and then searches without refresh, so the next page is
        // appended below the existing rows.
        jobSeekerAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page ++;
            searchJobSeeker(false);
        });

        binding.jobSeekerRv.setAdapter(jobSeekerAdapter);

        // Work-length labels are whole years, and anything at 20 or above reads 20+; for example
        // 7.6 shows 7 and 20 shows 20+.
        drawerLayoutBinding.workLength.setIndicatorTextDecimalFormat("0");
        drawerLayoutBinding.workLength.setIndicatorTextStringFormat("%1s年");
        drawerLayoutBinding.workLength.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                drawerLayoutBinding.workLength.getLeftSeekBar().setIndicatorText(leftValue >= 20 ? "20+" : String.valueOf(((int) leftValue)));
                drawerLayoutBinding.workLength.getRightSeekBar().setIndicatorText(rightValue >= 20 ? "20+" : String.valueOf(((int) rightValue)));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // Salary labels are in thousands with a K suffix, capped at 60+; for example 12 reads 12
        // and 60 reads 60+.
        drawerLayoutBinding.salaryRange.setIndicatorTextDecimalFormat("0");
        drawerLayoutBinding.salaryRange.setIndicatorTextStringFormat("%1sK");
        drawerLayoutBinding.salaryRange.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                drawerLayoutBinding.salaryRange.getLeftSeekBar().setIndicatorText(leftValue >= 60 ? "60+" : String.valueOf(((int) leftValue)));
                drawerLayoutBinding.salaryRange.getRightSeekBar().setIndicatorText(rightValue >= 60 ? "60+" : String.valueOf(((int) rightValue)));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // Education options sit three to a row with 10 dp spacing. A tap passes the position to
        // setCheckedIndex, and the checked options feed educationTypes in searchJobSeeker.
        drawerLayoutBinding.educationRv.setLayoutManager(new GridLayoutManager(this, 3));
        educationAdapter = new ConditionDictAdapter(2);
        educationAdapter.setOnItemClickListener((adapter, view, position) -> {
            educationAdapter.setCheckedIndex(position);
        });
        drawerLayoutBinding.educationRv.setAdapter(educationAdapter);
        drawerLayoutBinding.educationRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(10), false));

        // Header and drawer buttons share one click listener, which switches on the view id.
        binding.filter.setOnClickListener(onClick);
        binding.cancel.setOnClickListener(onClick);
        binding.cityView.setOnClickListener(onClick);
        binding.searchView.setOnClickListener(onClick);
        drawerLayoutBinding.reset.setOnClickListener(onClick);
        drawerLayoutBinding.confirm.setOnClickListener(onClick);
        drawerLayoutBinding.startTimeView.setOnClickListener(onClick);
        drawerLayoutBinding.endTimeView.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        // Pads the status bar area with statusBarView and uses dark status bar icons.
        ImmersionBar
                .with(this)
                .statusBarView(binding.statusBarView)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected RSearchResultPresenter getPresenter() {
        return new RSearchResultPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registers for collect events before loading. Because the subscriber is sticky, an event
        // posted earlier is delivered on registration. startLocation then begins the loading
        // chain.
        EventBus.getDefault().register(this);
        startLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful city pick restarts the search: the returned city replaces the label,
        // the list is cleared and page 1 is requested as a refresh.
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && resultCode == RESULT_OK && data != null) {
            String city = data.getStringExtra("extra_choosed_city");
            binding.city.setText(city);

            page = 1;
            jobSeekerAdapter.getData().clear();
            jobSeekerAdapter.notifyDataSetChanged();
            searchJobSeeker(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions. It calls onPermissionsGranted or
        // onPermissionsDenied, and on a full grant it re-runs the method annotated with
        // REQUEST_CODE_PERMISSION.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Without location the chain still continues from the education list, and the city label
        // is left as it is.
        mPresenter.selectEducationType();
    }

    /**
     * A grant is handled by the AfterPermissionGranted annotation on startLocation, which re-runs
     * that method.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCollectEvent(EventJobSeekerCollect event) {
        // Finds the row with the event's user job id. The loop does not stop early, so with
        // duplicate ids the last match is the one updated. Its stored flag becomes 1 or 0, and
        // only that row is redrawn.
        int position = -1;
        for (int i = 0; i < jobSeekerAdapter.getData().size(); i++) {
            if (jobSeekerAdapter.getData().get(i).getUserJobId() == event.getUserJobId()) {
                position = i;
            }
        }

        if (position != -1) {
            jobSeekerAdapter.getData().get(position).setIsStore(event.isStore() ? 1 : 0);
            jobSeekerAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onGetEducationSuccess(List<SystemDict> records) {
        educationAdapter.getData().clear();
        if (records != null) {
            educationAdapter.addData(records);
        }
        educationAdapter.notifyDataSetChanged();

        if (educationAdapter.getData().size() > 0) {
            drawerLayoutBinding.educationTitle.setVisibility(View.VISIBLE);
            drawerLayoutBinding.educationRv.setVisibility(View.VISIBLE);
        } else {
            drawerLayoutBinding.educationTitle.setVisibility(View.GONE);
            drawerLayoutBinding.educationRv.setVisibility(View.GONE);
        }

        mPresenter.selectDitchThroughJobSeeker();
    }

    @Override
    public void onGetDitchThroughJobSeekerSuccess(List<RJobSeeker> records) {
        ditchThroughList.clear();

        if (records != null) {
            for (int i = 0; i < records.size(); i ++) {
                ditchThroughList.add(records.get(i).getUserJobId());
            }
        }

        jobSeekerAdapter.setDitchThroughList(ditchThroughList);
        searchJobSeeker(false);
    }

    @Override
    public void onGetJobSeekerSuccess(List<RJobSeeker> records) {
        int count = 0;

        if (records != null) {
            count = records.size();
            jobSeekerAdapter.addData(records);
        }

        jobSeekerAdapter.notifyDataSetChanged();

        if (count < pageSize) {
            jobSeekerAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            jobSeekerAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Any earlier empty footer is removed first, and a new one is added only when the whole
        // list is empty, so at most one footer is attached.
        if (emptyView != null) {
            jobSeekerAdapter.removeFooterView(emptyView);
        }

        if (jobSeekerAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.jobSeekerRv, false);
            TextView hintText = emptyView.findViewById(R.id.empty_text);
            hintText.setText(R.string.no_match_job_seeker);
            jobSeekerAdapter.addFooterView(emptyView);
        }
    }

    /**
     * If both location permissions are held, it locates the device, sets the city label when a
     * location comes back, and then loads the education options. Otherwise it asks for the
     * permissions, and a grant re-runs this method.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void startLocation() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            LocationUtils.initLocation(this, true, location -> {
                if (location != null) {
                    binding.city.setText(location.getCity());
                }

                mPresenter.selectEducationType();
            });
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.get_location_permissions_tip), REQUEST_CODE_PERMISSION, perms);
        }
    }

    /**
     * Builds the request from the current screen state: pageNo and pageSize are always sent, and
     * each filter only when it is set.
     */
    private void searchJobSeeker(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();

        // The city is sent without its "市" suffix
        if (!StringUtils.isNoChars(binding.city.getText().toString()))
            map.put("city", binding.city.getText().toString().contains("市") ? binding.city.getText().toString().replace("市", "") : binding.city.getText().toString());
        map.put("pageNo", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));

        if (educationAdapter.getChecked().size() > 0)
            map.put("educationTypes", getCheckedIds(educationAdapter.getChecked()));

        // Work length is sent only if either thumb is off zero, so the 0–0 state that reset
        // restores means no experience filter.
        if (drawerLayoutBinding.workLength.getLeftSeekBar().getProgress() != 0 || drawerLayoutBinding.workLength.getRightSeekBar().getProgress() != 0) {
            map.put("expLow", StringUtils.oneSitNumberFormat(drawerLayoutBinding.workLength.getLeftSeekBar().getProgress()));
            map.put("expHigh", StringUtils.oneSitNumberFormat(drawerLayoutBinding.workLength.getRightSeekBar().getProgress()));
        }

        if (!StringUtils.isNoChars(binding.keyword.getText().toString()))
            map.put("keyword", binding.keyword.getText().toString().trim());

        // The salary bar works in thousands
        if (drawerLayoutBinding.salaryRange.getLeftSeekBar().getProgress() != drawerLayoutBinding.salaryRange.getRightSeekBar().getProgress()) {
            map.put("salaryLow", String.valueOf((int) (drawerLayoutBinding.salaryRange.getLeftSeekBar().getProgress() * 1000)));
            map.put("salaryHigh", String.valueOf((int) (drawerLayoutBinding.salaryRange.getRightSeekBar().getProgress() * 1000)));
        }

        // The date range is sent only when both the start and end fields hold text.
        if (!StringUtils.isNoChars(drawerLayoutBinding.startTime.getText().toString()) && !StringUtils.isNoChars(drawerLayoutBinding.endTime.getText().toString())) {
            map.put("start", drawerLayoutBinding.startTime.getText().toString().trim());
            map.put("end", drawerLayoutBinding.endTime.getText().toString());
        }

        mPresenter.searchJobSeeker(map, isRefresh);
    }

    /**
     * Joins the ids with commas and drops the trailing one, so ids 2 and 5 give "2,5". The list
     * must be non-empty, which searchJobSeeker checks before calling.
     */
    private String getCheckedIds(List<SystemDict> checked) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < checked.size(); i ++) {
            ids.append(checked.get(i).getId());
            ids.append(",");
        }

        return ids.substring(0, ids.length() - 1);
    }

    /**
     * Click routing for the header and drawer, by view id.
     */
    public final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.cancel:
                    finish();
                    break;

                case R.id.cityView:
                    startActivity(ChooseCityActivity.class, REQUEST_CODE_CHOOSE_CITY);
                    break;

                // Opens the search input screen and closes this one, so it replaces this screen.
                case R.id.searchView:
                    startActivity(RSearchActivity.class);
                    finish();
                    break;

                case R.id.filter:
                    binding.drawerLayout.openDrawer(Gravity.RIGHT);
                    break;

                // Reset clears the dates and the education choice and puts both bars back at their
                // no-filter values, then runs a fresh search.
                case R.id.reset:
                    drawerLayoutBinding.startTime.setText(null);
                    drawerLayoutBinding.endTime.setText(null);
                    educationAdapter.reset();
                    drawerLayoutBinding.workLength.setProgress(0, 0);
                    drawerLayoutBinding.salaryRange.setProgress(3, 3);

                    binding.drawerLayout.closeDrawer(Gravity.RIGHT);
                    // The fresh search runs 200 ms after the drawer starts closing, posted on a
                    // Handler created on the main thread.
                    new Handler().postDelayed(() -> {
                        page = 1;
                        jobSeekerAdapter.getData().clear();
                        jobSeekerAdapter.notifyDataSetChanged();
                        searchJobSeeker(true);
                    }, 200);
                    break;

                case R.id.confirm:
                    binding.drawerLayout.closeDrawer(Gravity.RIGHT);
                    new Handler().postDelayed(() -> {
                        page = 1;
                        jobSeekerAdapter.getData().clear();
                        jobSeekerAdapter.notifyDataSetChanged();
                        searchJobSeeker(true);
                    }, 200);
                    break;

                // Both date fields open the same range dialog, seeded with the current texts. Its
                // callback fills both fields, and the next search reads them.
                case R.id.startTimeView:
                case R.id.endTimeView:
                    DateRangeChooseDialog.build(RSearchResultActivity.this, drawerLayoutBinding.startTime.getText().toString(), drawerLayoutBinding.endTime.getText().toString(),
                            (startTime, endTime) -> {
                                drawerLayoutBinding.startTime.setText(startTime);
                                drawerLayoutBinding.endTime.setText(endTime);
                            });
                    break;
            }
        }
    };
}
