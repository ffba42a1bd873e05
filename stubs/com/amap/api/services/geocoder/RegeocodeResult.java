// Stand-in for AMap search's com.amap.api.services.geocoder.RegeocodeResult: the app only names it in a
// listener it leaves empty, and the stand-in GeocodeSearch does no reverse geocoding.
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    private RegeocodeResult() {
    }
}
