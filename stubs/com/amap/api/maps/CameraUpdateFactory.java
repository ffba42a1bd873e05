// Stand-in for AMap's com.amap.api.maps.CameraUpdateFactory: camera changes for the stand-in map.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {

    /** Keeps the centre, sets the zoom level (3 to 20). */
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, Math.max(3f, Math.min(20f, zoom)));
    }

    /** Keeps the zoom, moves the centre. */
    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }
}
