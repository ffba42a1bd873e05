// Stand-in for AMap's com.amap.api.maps.LocationSource: the app's source of the device's location, which the
// stand-in map activates when its location layer is switched on.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {

        /** Puts the device's location on the map. */
        void onLocationChanged(Location location);
    }
}
