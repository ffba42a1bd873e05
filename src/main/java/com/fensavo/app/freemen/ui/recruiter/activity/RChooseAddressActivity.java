/*
 * Lets the user pick a place on an AMap map and returns its title, detail, extra text,
 * coordinates, city and the caller's position through setResult. A caller opens it with goIntent
 * and may pass an earlier address, which is restored on the first location fix. After that fix,
 * each finished camera move and each keyword edit resets paging and runs a POI search around the
 * current lat/lng. Results are appended to the list, and tapping one fills the address panel and
 * recenters the map. Choosing a city geocodes its name to recenter the map, and lat/lng of 0 mean
 * that no point is chosen.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.RChooseAddressActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.activity.ChooseCityActivity;
import com.fensavo.app.freemen.ui.recruiter.adapter.PoiAdapter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.LocationUtils;
import com.fensavo.app.freemen.utils.StatusBarUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.WHChangeWithAnim;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 选择地址界面
 */
public class RChooseAddressActivity extends BaseActivity<RChooseAddressActivityBinding, BasePresenter> implements AMapLocationListener,
        LocationSource, PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener {

    /**
     * Extra keys are shared by the incoming intent built in goIntent and the result intent built
     * on confirm.
     */
    public static final String EXTRA_TITLE = "extra_title";

    public static final String EXTRA_ADDRESS_DETAIL = "extra_address_detail";

    public static final String EXTRA_ADDRESS_EXT = "extra_address_ext";

    public static final String EXTRA_ADDRESS_LAT = "extra_address_lat";

    public static final String EXTRA_ADDRESS_LNG = "extra_address_lng";

    public static final String EXTRA_POSITION = "extra_position";

    /**
     * Written only into the result intent, never read from the incoming one.
     */
    public static final String EXTRA_CITY = "extra_city";


    private final String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
            .ACCESS_COARSE_LOCATION};

    private AMap aMap;

    /**
     * Map-supplied sink for location fixes; set in activate and cleared in deactivate.
     */
    private OnLocationChangedListener mListener;

    private static final int REQUEST_CODE_PERMISSION = 34;

    private static final int REQUEST_CODE_CHOOSE_CITY = 17;

    private PoiAdapter poiAdapter;

    /**
     * One-based POI page number: load-more increments it, while a keyword edit or a finished
     * camera move resets it to 1.
     */
    private int page = 1;

    /**
     * Also the threshold in onPoiSearched: a page with fewer items ends load-more.
     */
    private final int pageSize = 20;

    /**
     * Stays false until the first location fix, so camera moves before then start no POI search;
     * it is also cleared around the camera move made for a tapped item.
     */
    private boolean isNeedMoveListener;

    private String title;

    private String addressDetail;

    private String addressExt;

    /**
     * Currently selected point, written by the intent, item taps and camera-finish callbacks.
     * Confirm treats 0 as unset.
     */
    private double lat;

    private double lng;

    /**
     * Caller-supplied value passed back unchanged in the result; -1 when not given.
     */
    private int position = -1;


    public static void goIntent(Activity activity, String title, String addressDetail, String addressExt, double lat,
                                double lng, int requestCode) {
        // Delegates with position -1, so the result's EXTRA_POSITION is -1.
        goIntent(activity, title, addressDetail, addressExt, lat, lng, -1, requestCode);
    }


    public static void goIntent(Activity activity, String title, String addressDetail, String addressExt, double lat,
                                double lng, int position, int requestCode) {
        // requestCode comes back to the caller's onActivityResult together with the extras set
        // here.
        Intent intent = new Intent(activity, RChooseAddressActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ADDRESS_DETAIL, addressDetail);
        intent.putExtra(EXTRA_ADDRESS_EXT, addressExt);
        intent.putExtra(EXTRA_ADDRESS_LAT, lat);
        intent.putExtra(EXTRA_ADDRESS_LNG, lng);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        addressDetail = getIntent().getStringExtra(EXTRA_ADDRESS_DETAIL);
        addressExt = getIntent().getStringExtra(EXTRA_ADDRESS_EXT);
        // A missing coordinate reads as 0, which the restore check in onLocationChanged treats as
        // no earlier address.
        lat = getIntent().getDoubleExtra(EXTRA_ADDRESS_LAT, 0D);
        lng = getIntent().getDoubleExtra(EXTRA_ADDRESS_LNG, 0D);
        position = getIntent().getIntExtra(EXTRA_POSITION, -1);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // MapView needs the host's lifecycle calls forwarded, which this method and the overrides
        // below do.
        binding.mapView.onCreate(getSavedInstanceState());
        aMap = binding.mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);// 不显示缩放图标
        // Registering this as location source makes the map call activate, which supplies
        // mListener.
        aMap.setLocationSource(this);// 设置定位的监听
        uiSettings.setMyLocationButtonEnabled(true);// 是否显示默认的定位按钮
        aMap.setMyLocationEnabled(true);// 是否可触发定位并显示定位层
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_current_location));// 设置小蓝点的图标
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
        aMap.setOnCameraChangeListener(this);

        binding.poiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        poiAdapter = new PoiAdapter();
        poiAdapter.setOnItemClickListener((adapter, view, position) -> {
            PoiItem item = poiAdapter.getItem(position);
            if (item != null) {
                binding.addressTitle.setText(item.getTitle());
                binding.addressDetail.setText(item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
                binding.addAddress.setVisibility(View.GONE);
                binding.addressView.setVisibility(View.VISIBLE);
                // Stores the tapped point so confirm returns it and the next queryAddress searches
                // around it.
                lat = item.getLatLonPoint().getLatitude();
                lng = item.getLatLonPoint().getLongitude();
                // The flag is false only while moveCamera runs, so a camera-finish callback
                // delivered during that call does not overwrite lat/lng or clear the list; one
                // delivered later does.
                isNeedMoveListener = false;
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude())));
                isNeedMoveListener = true;
            } else {
                binding.addAddress.setVisibility(View.VISIBLE);
                binding.addressView.setVisibility(View.GONE);
            }
            setConfirmButtonUI();
            hiddenSearchAddressView();
        });
        // Load-more fetches the next page with the same keyword and centre, and onPoiSearched
        // appends it.
        poiAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            queryAddress();
        });
        binding.poiRecyclerView.setAdapter(poiAdapter);
        binding.keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every edit restarts from page 1 and clears the list. Replies for older keywords are
            // dropped in onPoiSearched.
            @Override
            public void afterTextChanged(Editable editable) {
                page = 1;
                poiAdapter.getData().clear();
                queryAddress();
            }
        });
        binding.addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Editing the extra text only refreshes the confirm button's look.
            @Override
            public void afterTextChanged(Editable s) {
                setConfirmButtonUI();
            }
        });
        binding.city.setOnClickListener(onClick);
        binding.changeAddress.setOnClickListener(onClick);
        binding.addAddress.setOnClickListener(onClick);
        binding.confirm.setOnClickListener(onClick);
        // Sets the initial look, which is gray unless the fields are already filled.
        setConfirmButtonUI();
    }

    @Override
    protected void initTitle() {
        StatusBarUtils.setStatusBarDarkIcon(this, true);
        new NavigationBar.Builder(this)
                .setTitle(R.string.choose_address)
                .builder();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Location starts only after the base data load.
        startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen name is shown at once and then geocoded, which later recenters the map and
        // corrects the label.
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && resultCode == Activity.RESULT_OK && data != null) {
            String city = data.getStringExtra("extra_choosed_city");
            binding.city.setText(city);
            setCurrentLocationDetails(city);
        }
    }

    /**
     * AfterPermissionGranted makes EasyPermissions call this again once the request below is
     * granted, so location then starts without another tap.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void startLocation() {
        // 获取定位权限
        if (EasyPermissions.hasPermissions(this, perms)) {
            LocationUtils.initLocation(this, true, this);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.get_location_permissions_tip), REQUEST_CODE_PERMISSION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers the AfterPermissionGranted rerun of
        // startLocation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.city:
                    // Request code 17 routes the picked city to onActivityResult.
                    startActivity(ChooseCityActivity.class, REQUEST_CODE_CHOOSE_CITY);
                    break;
                case R.id.confirm:
                    // Same condition as setConfirmButtonUI. The gray look does not disable the
                    // button, so it is checked again here.
                    if (!StringUtils.isNoChars(binding.addressTitle.getText().toString()) &&
                            !StringUtils.isNoChars(binding.addressDetail.getText().toString()) && lat != 0 && lng != 0) {
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_CITY, binding.city.getText().toString());
                        intent.putExtra(EXTRA_TITLE, binding.addressTitle.getText().toString());
                        intent.putExtra(EXTRA_ADDRESS_DETAIL, binding.addressDetail.getText().toString());
                        // Only the extra text is trimmed; title and detail are returned as shown.
                        intent.putExtra(EXTRA_ADDRESS_EXT, binding.addressInput.getText().toString().trim());
                        intent.putExtra(EXTRA_ADDRESS_LAT, lat);
                        intent.putExtra(EXTRA_ADDRESS_LNG, lng);
                        intent.putExtra(EXTRA_POSITION, position);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showToast(R.string.please_choose_company_build_on_map);
                    }
                    break;
                case R.id.changeAddress:
                // Both buttons expand the search bar and result list.
                case R.id.addAddress:
                    showSearchAddressView();
                    break;
            }
        }
    };


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The first fix enables camera-driven searches from then on.
        isNeedMoveListener = true;
        // If the caller passed a title, detail and non-zero coordinates, those are restored and
        // the map is centred on them. This fix is not forwarded to mListener, and since the flag
        // is already true, a later camera-finish callback re-searches around the centre.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(addressDetail) && lat != 0 && lng != 0) {
            binding.city.setText(aMapLocation.getCity());
            binding.addressTitle.setText(title);
            binding.addressDetail.setText(addressDetail);
            binding.addressInput.setText(addressExt);
            binding.addAddress.setVisibility(View.GONE);
            binding.addressView.setVisibility(View.VISIBLE);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
            setConfirmButtonUI();
        } else {
            // An error code of 0 marks a valid fix. Only then is the map centred on the user and
            // the fix passed to the map's location layer.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                binding.city.setText(aMapLocation.getCity());
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude())));
                mListener.onLocationChanged(aMapLocation);
            }
        }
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
    public void onPoiSearched(PoiResult poiResult, int i) {
        int count = 0;
        if (poiResult != null) {
            // Drops replies whose query string no longer equals the keyword box. For example,
            // typing "ca" then "caf" starts two searches, and a late "ca" reply is ignored.
            if (poiResult.getQuery() != null
                    && !binding.keyword.getText().toString().equals(poiResult.getQuery().getQueryString())) {
                return;
            }
            count = poiResult.getPois().size();
            poiAdapter.addData(poiResult.getPois());
            if (poiAdapter.getData().size() > 0) {
                // The city label follows the first listed item's city.
                binding.city.setText(poiAdapter.getData().get(0).getCityName());
            }
        }
        poiAdapter.notifyDataSetChanged();
        // A null result counts as 0 items. For example, 13 items end load-more, while 20 items
        // allow another page.
        if (count < pageSize) {
            poiAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            poiAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        // Appends a single item without notifying the adapter.
        poiAdapter.addData(poiItem);
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Each finished move while the flag is true makes the camera target the selected point and
        // restarts the list from page 1.
        if (isNeedMoveListener) {
            page = 1;
            lat = cameraPosition.target.latitude;
            lng = cameraPosition.target.longitude;
            poiAdapter.getData().clear();
            poiAdapter.notifyDataSetChanged();
            queryAddress();
        }
    }

    private void queryAddress() {
        // The search uses the keyword box text with empty type and city; page 3 with size 20
        // requests items 41 to 60.
        PoiSearch.Query query = new PoiSearch.Query(binding.keyword.getText().toString(), "", "");
        query.setPageNum(page);
        query.setPageSize(pageSize);
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // The search is bounded to a 1,000,000 m radius around the current lat/lng. Results arrive
        // in onPoiSearched because this activity is the listener.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 1000000));// 设置周边搜索的中心点以及半径
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * 根据城市名，获取经纬度坐标
     *
     * @param currentLocation 城市名
     */
    private void setCurrentLocationDetails(String currentLocation) {
        GeocodeSearch geocodeSearch = null;
        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            }

            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0) {
                        // Only the first geocode match is used. Its camera move can start a POI
                        // search through onCameraChangeFinish.
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        double lalt = address.getLatLonPoint().getLatitude();
                        double longt = address.getLatLonPoint().getLongitude();
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lalt, longt)));
                        binding.city.setText(address.getCity());
                    }
                }
            }
        });
        // The city name is trimmed and the query city is null, and the reply goes to the listener
        // above.
        GeocodeQuery query = new GeocodeQuery(currentLocation.trim(), null);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 展示地址搜索框
     */
    private void showSearchAddressView() {
        // Expands the search bar to 50dp and the list to 300dp over 500 ms.
        WHChangeWithAnim.doAnim(binding.searchInputView, "height", DisplayUtils.dp2px(50), 500);
        WHChangeWithAnim.doAnim(binding.poiRecyclerView, "height", DisplayUtils.dp2px(300), 500);
    }

    /**
     * 隐藏地址搜索框
     */
    private void hiddenSearchAddressView() {
        // Collapses both views to zero height over 300 ms, faster than opening.
        WHChangeWithAnim.doAnim(binding.searchInputView, "height", 0, 300);
        WHChangeWithAnim.doAnim(binding.poiRecyclerView, "height", 0, 300);
    }

    /**
     * 设置确认button的ui
     */
    private void setConfirmButtonUI() {
        // Blue background only when title and detail contain characters and neither coordinate is
        // 0. Otherwise gray, and the look is refreshed after taps, text edits and restore.
        if (!StringUtils.isNoChars(binding.addressTitle.getText().toString()) &&
                !StringUtils.isNoChars(binding.addressDetail.getText().toString()) && lat != 0 && lng != 0) {
            binding.confirm.setBackgroundResource(R.drawable.main_color_button_round_5_background);
        } else {
            binding.confirm.setBackgroundResource(R.drawable.gray_color_button_round_5_background);
        }
    }
}
