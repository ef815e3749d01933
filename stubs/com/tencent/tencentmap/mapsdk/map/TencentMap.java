// Stand-in for the Tencent raster map SDK's TencentMap, not served; a renderer, so no map is drawn: it keeps the
// markers, circles, camera and listeners the app sets. Test hooks: getMarkers(), getCircles(), getCameraPosition(),
// getInfoWindow(Marker) and performMarkerClick(Marker), which clicks a marker as a user would.
package com.tencent.tencentmap.mapsdk.map;

import android.view.View;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TencentMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final Map<Marker, View> infoWindows = new HashMap<>();
    private CameraPosition cameraPosition;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private int nextId;

    TencentMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options, "Marker" + nextId++);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<Circle> getCircles() {
        return circles;
    }

    // The view the info-window adapter gave for the marker's shown window, or null.
    public View getInfoWindow(Marker marker) {
        return infoWindows.get(marker);
    }

    // A click on the marker: the app's listener first; if it does not take the click, the info window shows.
    public boolean performMarkerClick(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) return true;
        marker.showInfoWindow();
        return false;
    }

    // Called by Marker.showInfoWindow().
    public void showInfoWindow(Marker marker) {
        hideInfoWindow(marker);
        View view = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (view != null) infoWindows.put(marker, view);
    }

    // Called by Marker.remove().
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        hideInfoWindow(marker);
    }

    private void hideInfoWindow(Marker marker) {
        View view = infoWindows.remove(marker);
        if (view != null) infoWindowAdapter.onInfoWindowDettached(marker, view);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        void onInfoWindowDettached(Marker marker, View view);
    }
}
