// Stand-in for AMap's com.amap.api.maps.model.Marker: a marker on the stand-in map (com.amap.api.maps.MapView
// shows it as a clickable icon view whose tag is this marker, with its info window above it when shown).
package com.amap.api.maps.model;

public class Marker {

    private final MarkerOptions options;
    private final Runnable onInfoWindowChanged;
    private boolean infoWindowShown;

    /** onInfoWindowChanged lets the map redraw when the info window opens or closes. */
    public Marker(MarkerOptions options, Runnable onInfoWindowChanged) {
        this.options = options;
        this.onInfoWindowChanged = onInfoWindowChanged;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    /** Shows title and snippet above the marker, if the marker has its info window enabled. */
    public void showInfoWindow() {
        if (options.isInfoWindowEnable()) {
            infoWindowShown = true;
            onInfoWindowChanged.run();
        }
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
