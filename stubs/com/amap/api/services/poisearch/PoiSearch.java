// Stand-in for AMap search's com.amap.api.services.poisearch.PoiSearch: there is no place database here, so
// a search around a centre answers with the one place it was asked about: a PoiItem at the centre, named by
// the keyword (by its address when the keyword is empty). The address and city are the device's
// (freemen.location, see com.amap.api.location.DevicePosition) when the centre is near it, else the
// centre's coordinates and no city; the address is split into province, city and the rest (the snippet).
// Page 1 holds that item, later pages are empty; a search without a bound finds nothing. The answer comes on
// the main thread with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.DevicePosition;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Locale;

public class PoiSearch {

    /** Within this many metres of the device a point has the device's address. */
    private static final float SAME_ADDRESS_METRES = 100;
    /** Within this many metres of the device a point is in the device's city. */
    private static final float SAME_CITY_METRES = 50000;

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /** Never throws here; the signature is the library's. */
    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> pois = new ArrayList<>();
        if (bound != null && query.pageNum == 1) {
            pois.add(placeAt(bound.center));
        }
        PoiResult result = new PoiResult(query, pois);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private PoiItem placeAt(LatLonPoint point) {
        DevicePosition device = DevicePosition.read();
        float distance = device == null ? Float.MAX_VALUE : device.distanceTo(point.getLatitude(), point.getLongitude());
        String address = distance <= SAME_ADDRESS_METRES && !device.address.isEmpty() ? device.address
                : String.format(Locale.US, "纬度%.6f，经度%.6f", point.getLatitude(), point.getLongitude());
        String title = query.query == null || query.query.trim().isEmpty() ? address : query.query.trim();
        // As AMap's, the snippet is the address after its province and city, which are the item's own.
        int city = distance <= SAME_CITY_METRES ? address.indexOf(device.city) : -1;
        PoiItem item = new PoiItem(String.format(Locale.US, "%.6f,%.6f", point.getLatitude(), point.getLongitude()),
                new LatLonPoint(point.getLatitude(), point.getLongitude()), title,
                city < 0 ? address : address.substring(city + device.city.length()));
        if (distance <= SAME_CITY_METRES) {
            item.setProvinceName(city < 0 ? "" : address.substring(0, city));
            item.setCityName(device.city);
        }
        return item;
    }

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private final String query;
        private int pageNum = 1;

        /** query: the keyword. The category and the city don't narrow the one place found. */
        public Query(String query, String category, String city) {
            this.query = query;
        }

        public String getQueryString() {
            return query;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        /** A page never holds more than the one place, so the size is not kept. */
        public void setPageSize(int pageSize) {
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;

        /** The place found is at the centre, inside any radius. */
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
        }
    }
}
