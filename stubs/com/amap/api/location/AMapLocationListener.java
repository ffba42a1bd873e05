// Stand-in for AMap location's com.amap.api.location.AMapLocationListener: receives each location fix (or
// failure) of an AMapLocationClient, on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
