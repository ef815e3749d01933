/*
 * Supplies info windows for Tencent map markers. addMarker records a marker's ID with a type.
 * getInfoWindow builds a plain text bubble only for recorded markers.
 */
package com.obtarel.doorservice.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Info window of the markers added with a type: a small bubble with the marker's snippet (the distance).
 */
public class CustInfoWindow implements TencentMap.InfoWindowAdapter {
    private final Context context;
    /**
     * Keyed by marker ID, so adding the same marker again overwrites its type; getInfoWindow
     * checks only whether the key is present.
     */
    private final Map<String, Integer> types = new HashMap<>();

    public CustInfoWindow(Context context) {
        this.context = context;
    }

    public void addMarker(Marker marker, int type) {
        types.put(marker.getId(), type);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returns null for markers never passed to addMarker.
        if (!types.containsKey(marker.getId())) return null;
        TextView bubble = new TextView(context);
        bubble.setText(marker.getSnippet());
        bubble.setTextSize(12);
        bubble.setTextColor(Color.BLACK);
        bubble.setBackgroundColor(Color.WHITE);
        // Padding is in pixels, unlike setTextSize, which takes sp.
        bubble.setPadding(12, 6, 12, 6);
        return bubble;
    }

    @Override
    public void onInfoWindowDettached(Marker marker, View view) {
    }
}
