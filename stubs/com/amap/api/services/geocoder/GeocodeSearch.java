// Stand-in for AMap search's com.amap.api.services.geocoder.GeocodeSearch: there is no gazetteer here, so a
// name is found only where it names the device's city (freemen.location, see
// com.amap.api.location.DevicePosition): the answer is then the device's position in that city; any other
// name finds nothing. The answer comes on the main thread with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.DevicePosition;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    private OnGeocodeSearchListener listener;

    /** Never throws here; the signature is the library's. */
    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> addresses = new ArrayList<>();
        DevicePosition device = DevicePosition.read();
        if (device != null && namesCity(query.getLocationName(), device.city)) {
            addresses.add(new GeocodeAddress(new LatLonPoint(device.latitude, device.longitude), device.city));
        }
        GeocodeResult result = new GeocodeResult(addresses);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** "上海", "上海市" and "上海市黄浦区" all name the city "上海市". */
    private static boolean namesCity(String name, String city) {
        String cityName = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        return name != null && !cityName.isEmpty() && name.trim().startsWith(cityName);
    }

    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
