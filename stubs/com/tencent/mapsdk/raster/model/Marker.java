// Stand-in for the Tencent raster map SDK's Marker, not served: a marker kept by the stand-in TencentMap (not drawn).
package com.tencent.mapsdk.raster.model;

import com.tencent.tencentmap.mapsdk.map.TencentMap;

public class Marker {
    private final TencentMap map;
    private final MarkerOptions options;
    private final String id;
    private float rotation;

    public Marker(TencentMap map, MarkerOptions options, String id) {
        this.map = map;
        this.options = options;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    /**
     * Rotation is only stored in this stub and nothing is drawn, unlike the SDK, which turns the
     * marker's icon on the map.
     */
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void remove() {
        map.removeMarker(this);
    }
}
