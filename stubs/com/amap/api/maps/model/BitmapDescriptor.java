// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor: an icon on the stand-in map, kept as the
// drawable resource it came from.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
