// Stand-in for AMap search's com.amap.api.services.geocoder.GeocodeQuery: a place name to find.
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    private final String locationName;

    /** city (may be null) would narrow the search; the stand-in finds at most the device's city anyway. */
    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
    }

    public String getLocationName() {
        return locationName;
    }
}
