/*
 * Shows one place on an AMap map with a marker and lets the user hand the same coordinates and
 * address to IntentUtils.goMap from the title bar menu. goIntent packs title, address and
 * coordinates into extras, and getIntentData reads them back and closes the page when a coordinate
 * is 0. initView creates and configures the map, and loadData later centres it and adds the
 * marker, so it depends on aMap being set first. The lifecycle overrides forward each event to the
 * map view.
 */
package com.fensavo.app.freemen.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.MapActivityBinding;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.utils.IntentUtils;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

/**
 * 地图页面
 */
public class MapActivity extends BaseActivity<MapActivityBinding, BasePresenter> {

    /**
     * These keys are shared by goIntent and getIntentData, so both sides must use the same keys
     * for the values to arrive.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_ADDRESS = "extra_address";
    private static final String EXTRA_LAT = "extra_lat";
    private static final String EXTRA_LNG = "extra_lng";

    private AMap aMap;
    private String title;
    private String address;
    private double lat;
    private double lng;

    /**
     * Any Context can start the page; lat and lng travel as doubles, and a 0 in either one makes
     * the page close at once.
     */
    public static void goIntent(Context context, String title, String address, double lat, double lng) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ADDRESS, address);
        intent.putExtra(EXTRA_LAT, lat);
        intent.putExtra(EXTRA_LNG, lng);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        address = getIntent().getStringExtra(EXTRA_ADDRESS);
        lat = getIntent().getDoubleExtra(EXTRA_LAT, 0d);
        lng = getIntent().getDoubleExtra(EXTRA_LNG, 0d);
        // A missing coordinate extra reads back as the 0d default, so a value of exactly 0 is
        // treated as absent; e.g. lat 0.0 with lng 116.4 finishes the activity and returns false
        // instead of continuing.
        if (lat == 0d || lng == 0d) {
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // The map view is given the saved state before getMap is used, and its later lifecycle
        // events come from the overrides at the bottom.
        binding.mapView.onCreate(getSavedInstanceState());
        aMap = binding.mapView.getMap();
        // Zoom is fixed here; loadData only recentres with changeLatLng, so level 18 is kept.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18F));
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(false);//是否显示定位按钮
        mUiSettings.setRotateGesturesEnabled(false);//禁止地图旋转
        mUiSettings.setTiltGesturesEnabled(false);//禁止三维立体效果
        mUiSettings.setZoomControlsEnabled(true);//是否有缩放按钮
        mUiSettings.setZoomGesturesEnabled(true);//是否允许缩放
        // Returning true marks the marker click as handled, so the map's default marker handling
        // is skipped and only the info window (title and address from loadData) is shown.
        aMap.setOnMarkerClickListener(marker -> {
            marker.showInfoWindow();
            return true;
        });
    }

    @Override
    protected void initTitle() {
        // The menu icon passes the coordinates as strings (31.2304 becomes "31.2304") with the
        // address; the fields are read at click time.
        new NavigationBar.Builder(this)
                .setTitle(R.string.address)
                .setTitleTextColor(ContextCompat.getColor(this, R.color.white))
                //显示返回键 并设置返回键图标和背景颜色
                .setNavigationIcon(R.mipmap.ic_arrow_back_white)
                .setToolbarBack(R.color.colorPrimary)
                .showBottomShadow(8)
                //显示右边菜单图标
                .setMenuIcon(R.mipmap.ic_map_navigation)
                .setMenuClickListener(view -> IntentUtils.goMap(MapActivity.this, String.valueOf(lat), String.valueOf(lng), address))
                //创建
                .builder();
    }

    @Override
    protected void loadData() {
        // This relies on aMap assigned in initView, so initView must have run first; the marker's
        // title and snippet fill the info window opened by the click listener.
        LatLng latLng = new LatLng(lat, lng);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        MarkerOptions markerOpt = new MarkerOptions()
                .position(latLng)
                .infoWindowEnable(true)
                .title(title)
                .snippet(address)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_j_job_marker));
        aMap.addMarker(markerOpt);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Map state is written into the same Bundle so the map can restore it when the activity is
        // recreated.
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * Resume, pause and destroy are each forwarded to the map view, which does not follow the
     * activity lifecycle on its own.
     */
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
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

}
