package com.fensavo.app.freemen.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;

/**
 * The device's location through AMap, and distances between points.
 */
public class LocationUtils {

    /**
     * A listener written against onLocation; it is an AMapLocationListener, so it can be passed to
     * initLocation like any other.
     */
    public interface OnLocationListener extends AMapLocationListener {

        void onLocation(AMapLocation location);

        @Override
        default void onLocationChanged(AMapLocation location) {
            onLocation(location);
        }
    }

    /**
     * Starts a location request with the address (city, address, POI name); once asks for a single
     * fix. The listener gets the location when it succeeds (error code 0) and null when it fails.
     */
    public static void initLocation(Context context, boolean once, AMapLocationListener listener) {
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(once);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            if (location != null && location.getErrorCode() == 0) {
                listener.onLocationChanged(location);
            } else {
                listener.onLocationChanged(null);
            }
            if (once) {
                client.stopLocation();
                client.onDestroy();
            }
        });
        client.startLocation();
    }

    /**
     * Straight-line distance between two points, in metres.
     */
    public static float getDistance(DPoint start, DPoint end) {
        return CoordinateConverter.calculateLineDistance(start, end);
    }
}
