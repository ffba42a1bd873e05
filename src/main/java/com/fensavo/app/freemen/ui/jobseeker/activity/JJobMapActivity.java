/*
 * Shows nearby jobs as markers on an AMap map around the user's position. Once location permission
 * is granted, location fixes arrive in onLocationChanged, which centres the camera and feeds the
 * my-location layer. Each finished camera move starts a nearby POI search; the first POI found
 * sets the title and becomes the centre of a presenter request for nearby jobs. The returned jobs
 * are cached and drawn as markers, filtered by the tab chosen in the top indicator. Each marker
 * carries its job as JSON, so a tap rebuilds the job and fills an animated bottom card that opens
 * the job detail screen.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.databinding.JJobMapActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJJobMapView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JJobMapPresenter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.LocationUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.utils.WHChangeWithAnim;
import com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.fensavo.app.freemen.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own LocationSource so the map calls activate and deactivate on it, and as the
 * AMapLocationListener that receives fixes.
 */
public class JJobMapActivity extends BaseActivity<JJobMapActivityBinding, JJobMapPresenter> implements IJJobMapView, AMapLocationListener, LocationSource {
    private static final int REQUEST_CODE_PERMISSION = 11;
    /**
     * hasPermissions needs every entry granted, so both fine and coarse location must be allowed
     * before location starts.
     */
    private final String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private AMap aMap;
    /**
     * Tab titles; a tab's index becomes jobType, and index 0 is the unfiltered "all" tab.
     */
    private final Integer[] mTitles = new Integer[]{R.string.all_job, R.string.settle_int_job, R.string.entry_job};
    /**
     * Stays false until the first location callback, so camera moves made during setup (such as
     * the initial zoom) do not start a POI search.
     */
    private boolean isMapLoadFinish;
    /**
     * 0 shows every cached job; any other value must equal JJob.getJobType() for the job to be
     * drawn.
     */
    private int jobType;
    /**
     * Set in activate and cleared in deactivate; used to push each fix into the map's my-location
     * layer.
     */
    private OnLocationChangedListener mListener;
    /**
     * Coordinates of the POI found by the last search, used as the centre of the nearby-job
     * request.
     */
    private LatLng latLng;
    /**
     * Last job list from the server, kept so a tab switch can refilter without a new request.
     */
    private final List<JJob> nearlyJobList = new ArrayList<>();

    @Override
    protected void initView() {
        initMagicIndicator();
        //获取地图控件引用
        binding.mapView.onCreate(getSavedInstanceState());
        aMap = binding.mapView.getMap();
        // Zoom is set here once; later fixes use changeLatLng, which moves only the centre, so
        // zoom 18 stays in place.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        // Must be set before setMyLocationEnabled so the map has a source to activate.
        aMap.setLocationSource(this);//设置了定位的监听
        mUiSettings.setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_current_location));
        myLocationStyle.radiusFillColor(android.R.color.transparent);
        myLocationStyle.strokeColor(android.R.color.transparent);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Camera moves before the first location callback are ignored; after that, every
                // finished pan or zoom searches again around the new centre.
                if (isMapLoadFinish) {
                    queryAddress(cameraPosition.target);
                }
            }
        });
        // Returning true consumes the click, so only the job card is shown.
        aMap.setOnMarkerClickListener(marker -> {
            // The snippet holds the job serialized by addJobToMap.
            showJob(marker.getSnippet());
            return true;
        });
        binding.back.setOnClickListener(onClick);
        binding.close.setOnClickListener(onClick);
        binding.jobView.setOnClickListener(onClick);

    }

    @Override
    protected JJobMapPresenter getPresenter() {
        return new JJobMapPresenter(this);
    }

    @Override
    protected void loadData() {
        // Location is not requested directly; startLocation first checks or requests permission.
        startLocation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行MapView.onSaveInstanceState (outState)，保存地图当前的状态
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行MapView.onResume ()，重新绘制加载地图
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行MapView.onPause ()，暂停地图的绘制
        binding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行MapView.onDestroy()，销毁地图
        binding.mapView.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions so it can invoke the @AfterPermissionGranted method
        // on a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Set even when the fix failed, so any callback, successful or not, enables camera-driven
        // searches.
        isMapLoadFinish = true;
        // Error code 0 means a usable fix; failed fixes leave the camera and marker where they
        // are.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            //改变当前的位置
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            //设置当前的位置
            mListener.onLocationChanged(aMapLocation);
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void startLocation() {
        // Example: if coarse is granted but fine is denied, the else branch asks again for both.
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            // 已经授权
            LocationUtils.initLocation(mActivity, true, this);
        } else {
            // 未授权，申请授权
            EasyPermissions.requestPermissions(this, getString(R.string.get_location_permissions_tip), REQUEST_CODE_PERMISSION, perms);
        }
    }

    private void queryAddress(LatLng latLng) {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示 POI搜索区域（空字符串代表全国）
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageNum(1);// 第一页
        // Only the first result is used, so one item per page is enough.
        query.setPageSize(1);// 设置每页最多返回多少条poiitem
        // 传入query对象
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            // If the search cannot be built, the title and markers keep their previous values.
            e.printStackTrace();
            return;
        }
        // The search is limited to a 1000 m radius around the camera centre.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 1000));//设置周边搜索的中心点以及区域
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // An empty or null result leaves the title, latLng and markers unchanged.
                if (poiResult != null && poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                    PoiItem poiItem = poiResult.getPois().get(0);
                    binding.title.setText(poiItem.getTitle());
                    // The job query centres on the POI's coordinates rather than the exact camera
                    // centre.
                    JJobMapActivity.this.latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                    selectNearlyJob();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Results come back later in onPoiSearched; this method returns at once.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onGetNearlyJobSuccess(List<JJob> jJobList) {
        // The cache is replaced, not appended; a null list clears it and so removes every job
        // marker.
        nearlyJobList.clear();
        if (jJobList != null) {
            nearlyJobList.addAll(jJobList);
        }
        addJobToMap();
    }

    private void selectNearlyJob() {
        Map<String, String> map = new HashMap<>();
        // Needs the current user's job want to be present, since its id is sent with every
        // request.
        map.put("userJobId", String.valueOf(UserUtils.getInstance().getJobWant().getId()));
        map.put("pageNo", "1");
        // Asks for the first page of 10 jobs only; no later pages are requested.
        map.put("pageSize", "10");
        map.put("lat", String.valueOf(latLng.latitude));
        map.put("lng", String.valueOf(latLng.longitude));
        mPresenter.selectNearlyJob(map);
    }

    private void addJobToMap() {
        // Passing true keeps the my-location overlay while every earlier job marker is removed.
        aMap.clear(true);
        List<JJob> temp = new ArrayList<>();
        // Example: on tab 1 only jobs whose getJobType() returns 1 are drawn; on tab 0 all of them
        // are.
        if (jobType == 0) {
            temp.addAll(nearlyJobList);
        } else {
            for (int i = 0; i < nearlyJobList.size(); i++) {
                if (nearlyJobList.get(i).getJobType() == jobType) {
                    temp.add(nearlyJobList.get(i));
                }
            }
        }
        for (int i = 0; i < temp.size(); i++) {
            JJob job = temp.get(i);
            // Each marker uses the job's own coordinates, not the POI centre.
            LatLng latLng = new LatLng(job.getLat(), job.getLng());
            //在地图上添加marker
            aMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .draggable(false)
                    .snippet(new Gson().toJson(job))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_j_job_marker)));
        }
    }

    private void showJob(String markerInfo) {
        try {
            // A malformed snippet shows a toast and leaves the card as it was.
            JJob job = new Gson().fromJson(markerInfo, new TypeToken<JJob>() {
            }.getType());
            // The job id is kept in the content description, where the card's click handler reads
            // it.
            binding.jobView.setContentDescription(String.valueOf(job.getId()));
            binding.salary.setText(StringUtils.salaryFormat(job.getSalaryLow()) + "-" + StringUtils.salaryFormat(job.getSalaryHigh()));
            // Only job type 1 shows a date range; other types hide those views as INVISIBLE, which
            // keeps their layout space.
            if (job.getJobType() == 1) {
                binding.dateIcon.setVisibility(View.VISIBLE);
                binding.jobType.setVisibility(View.VISIBLE);
                binding.date.setVisibility(View.VISIBLE);
                try {
                    // Full timestamps are parsed and reformatted to year and month; on a parse
                    // error the date text keeps its previous value.
                    binding.date.setText(DateUtils.yyyyMMWithSpotSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(job.getStartDate()))) + "-" + DateUtils.yyyyMMWithSpotSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(job.getEndDate()))));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                binding.dateIcon.setVisibility(View.INVISIBLE);
                binding.jobType.setVisibility(View.INVISIBLE);
                binding.date.setVisibility(View.INVISIBLE);
            }
            // The avatar URL is the job's avatar value appended to a fixed path, with a grey
            // placeholder shown while it loads.
            Glide.with(this).load("https://files.example/user/file/view/" + job.getCompanyAvatar()).placeholder(R.mipmap.ic_launcher_gray).into(binding.companyAvatar);
            binding.jobName.setText(job.getJobName());
            binding.companyName.setText(job.getShortName());
            binding.surplusRecruit.setText(getString(R.string.people_with_blank, String.valueOf(job.getJobFree())));
            showJobView();
        } catch (JsonSyntaxException e) {
            showToast(R.string.json_format_error);
        }
    }

    private void showJobView() {
        // If the card is already open, its content has just been updated in place and the open
        // animation is not replayed.
        if (binding.jobView.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.jobView.setVisibility(View.VISIBLE);
        // Height grows to 130 dp over 200 ms, and the close button appears only when the expansion
        // ends.
        WHChangeWithAnim.doAnim(binding.jobView, "height", DisplayUtils.dp2px(130), 200, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                binding.close.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void hiddenJobView() {
        // Shrinks the card to zero height over 200 ms, then sets it to GONE so the next
        // showJobView animates again.
        WHChangeWithAnim.doAnim(binding.jobView, "height", 0, 200, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                binding.jobView.setVisibility(View.GONE);
                binding.close.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTypefaceMode(Typeface.BOLD);
                colorTransitionPagerTitleView.setText(mTitles[index]);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setMinScale(0.9f);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(JJobMapActivity.this, R.color.color_666666));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(JJobMapActivity.this, R.color.black));
                colorTransitionPagerTitleView.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        // The indicator has no ViewPager, so selection and position are pushed to
                        // it by hand.
                        binding.magicIndicator.onPageSelected(index);
                        binding.magicIndicator.onPageScrolled(index, 0, 0);
                        // Index matches the job type: tab 1 shows type 1 jobs, tab 2 shows type 2
                        // jobs.
                        jobType = index;
                        // Refilters the cached list only; no new request is made.
                        addJobToMap();
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line under the tabs.
                return null;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.jobView:
                    // Holds the id that showJob stored for the card's current job.
                    String jobId = v.getContentDescription().toString();
                    JJobDetailActivity.goIntent(JJobMapActivity.this, 0, jobId, String.valueOf(UserUtils.getInstance().getJobWant().getId()));
                    break;
                case R.id.close:
                    hiddenJobView();
                    break;
                default:
                    break;
            }
        }
    };
}
