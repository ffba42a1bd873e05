// Stand-in for AMap location's com.amap.api.location.AMapLocationClient: locates the device from the Java
// system property freemen.location ("LAT,LNG[,city[,address]]", see DevicePosition). Each answer comes on
// the main thread: once, or every interval until stopLocation when the option is not "once". Without the
// property every answer is a failure (error code 13, with its reason).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The first answer is posted at once; a running client is restarted. */
    public void startLocation() {
        handler.removeCallbacks(locate);
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation currentLocation() {
        DevicePosition position = DevicePosition.read();
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        if (position == null) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
            location.setErrorInfo("定位失败，无法获取设备位置（未设置 " + DevicePosition.PROPERTY + "）");
            return location;
        }
        location.setLatitude(position.latitude);
        location.setLongitude(position.longitude);
        if (option.isNeedAddress()) {
            location.setCity(position.city);
            location.setAddress(position.address);
            location.setPoiName(position.address);
        }
        return location;
    }
}
