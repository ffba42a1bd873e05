// Stand-in for AMap's com.amap.api.maps.MapView: a plain view instead of the native map renderer. It draws
// no tiles; it shows the markers (clickable icon views tagged with their Marker, info windows above them)
// and the device's location icon where a Web-Mercator projection of the camera puts them, and a drag pans
// the camera. The lifecycle calls only end the location layer on destroy.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Only a one-finger drag moves the camera here; the pinch and double-tap zoom, rotation and tilt
 * that the AMap view offers are absent, and the camera has no bearing or tilt.
 */
public class MapView extends FrameLayout {

    /** Width of the whole world in pixels at zoom 0. */
    private static final double TILE_SIZE = 256;

    private final AMap map;
    private final List<Pin> pins = new ArrayList<>();
    private float lastX;
    private float lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(this);
    }

    /**
     * Does nothing here, while the AMap view needs this call to create its map before the map is
     * used.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        return map;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    /** Rebuilds the views of the device's location and of the markers. */
    void refresh() {
        removeAllViews();
        pins.clear();
        if (map.isMyLocationShown()) {
            Location location = map.getMyLocation();
            ImageView icon = iconView(map.getMyLocationStyle().getMyLocationIcon());
            addPin(icon, new LatLng(location.getLatitude(), location.getLongitude()), null, true);
        }
        for (Marker marker : map.getMapScreenMarkers()) {
            ImageView icon = iconView(marker.getIcon());
            icon.setTag(marker);
            icon.setOnClickListener(v -> map.onMarkerClick(marker));
            addPin(icon, marker.getPosition(), null, false);
            if (marker.isInfoWindowShown()) {
                addPin(infoWindowView(marker), marker.getPosition(), icon, false);
            }
        }
    }

    private ImageView iconView(BitmapDescriptor descriptor) {
        ImageView icon = new ImageView(getContext());
        if (descriptor != null) {
            icon.setImageResource(descriptor.getResourceId());
        }
        return icon;
    }

    private TextView infoWindowView(Marker marker) {
        TextView info = new TextView(getContext());
        List<String> lines = new ArrayList<>();
        if (!TextUtils.isEmpty(marker.getTitle())) {
            lines.add(marker.getTitle());
        }
        if (!TextUtils.isEmpty(marker.getSnippet())) {
            lines.add(marker.getSnippet());
        }
        info.setText(TextUtils.join("\n", lines));
        info.setTextColor(Color.BLACK);
        info.setBackgroundColor(Color.WHITE);
        info.setPadding(16, 8, 16, 8);
        return info;
    }

    private void addPin(View view, LatLng position, View standsOn, boolean centred) {
        pins.add(new Pin(view, position, standsOn, centred));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (Pin pin : pins) {
            PointF point = toScreen(pin.position, right - left, bottom - top);
            int width = pin.view.getMeasuredWidth();
            int height = pin.view.getMeasuredHeight();
            int x = Math.round(point.x) - width / 2;
            int y;
            if (pin.centred) {
                y = Math.round(point.y) - height / 2;
            } else {
                y = Math.round(point.y) - height - (pin.standsOn != null ? pin.standsOn.getMeasuredHeight() : 0);
            }
            pin.view.layout(x, y, x + width, y + height);
        }
    }

    /**
     * Each move pans by the first pointer's pixel offset converted through Mercator space; a
     * second finger is not read as a pinch, so the zoom changes only through moveCamera.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                CameraPosition camera = map.getCameraPosition();
                double worldSize = TILE_SIZE * Math.pow(2, camera.zoom);
                double centreX = mercatorX(camera.target.longitude) * worldSize - (event.getX() - lastX);
                double centreY = mercatorY(camera.target.latitude) * worldSize - (event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                map.dragTo(fromMercator(centreX / worldSize, centreY / worldSize));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                map.endDrag();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Where position is drawn in a view of this size, with the camera target in the middle. */
    private PointF toScreen(LatLng position, int width, int height) {
        CameraPosition camera = map.getCameraPosition();
        double worldSize = TILE_SIZE * Math.pow(2, camera.zoom);
        double dx = (mercatorX(position.longitude) - mercatorX(camera.target.longitude)) * worldSize;
        double dy = (mercatorY(position.latitude) - mercatorY(camera.target.latitude)) * worldSize;
        return new PointF((float) (width / 2.0 + dx), (float) (height / 2.0 + dy));
    }

    /** 0 at longitude -180, 1 at 180. */
    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** 0 at the north edge of the projection, 1 at the south edge. */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static LatLng fromMercator(double x, double y) {
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360 - 180);
    }

    private static class Pin {
        final View view;
        final LatLng position;
        final View standsOn;
        final boolean centred;

        Pin(View view, LatLng position, View standsOn, boolean centred) {
            this.view = view;
            this.position = position;
            this.standsOn = standsOn;
            this.centred = centred;
        }
    }
}
