/*
 * Builds a MapView in code and moves the camera to the shop at zoom level 16. When no position of
 * the user is stored, it marks only the shop. Otherwise it marks both places and opens the shop
 * marker's info window, drawn by CustInfoWindow, with the distance as its snippet.
 */
package com.obtarel.doorservice.util;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.obtarel.doorservice.bean.DWLatLng;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

/**
 * "Go there": map centred on the shop ("lat", "lng") with the user's last position (DWLatLng);
 * the shop's marker shows the straight-line distance.
 */
public class WalkingRouteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapView mapView = new MapView(this);
        setContentView(mapView);
        TencentMap map = mapView.getMap();
        // "lat" and "lng" arrive as strings and must be present and numeric. parseDouble throws
        // NullPointerException for a missing extra and NumberFormatException for bad text.
        LatLng shop = new LatLng(Double.parseDouble(getIntent().getStringExtra("lat")),
                Double.parseDouble(getIntent().getStringExtra("lng")));
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(shop, 16)));
        // Either coordinate empty means there is nothing to measure from, so the shop gets a plain
        // marker and the method ends.
        if (TextUtils.isEmpty(DWLatLng.getLat()) || TextUtils.isEmpty(DWLatLng.getLng())) {
            map.addMarker(new MarkerOptions().position(shop));
            return;
        }
        LatLng me = new LatLng(Double.parseDouble(DWLatLng.getLat()), Double.parseDouble(DWLatLng.getLng()));
        // The user's marker has no snippet, so only the shop's marker carries text.
        map.addMarker(new MarkerOptions().position(me));
        float[] metres = new float[1];
        // distanceBetween writes the straight-line distance in metres into metres[0]. The int cast
        // below drops the fraction, so 1234.8 becomes 1234 before mToKm formats it.
        Location.distanceBetween(me.getLatitude(), me.getLongitude(), shop.getLatitude(), shop.getLongitude(), metres);
        CustInfoWindow infoWindow = new CustInfoWindow(this);
        // The adapter is in place before showInfoWindow, so the window that opens is the custom
        // one.
        map.setInfoWindowAdapter(infoWindow);
        Marker marker = map.addMarker(new MarkerOptions().position(shop).snippet(CommonUtils.mToKm((int) metres[0])));
        infoWindow.addMarker(marker, 3);
        // Opens the window at once instead of waiting for a tap on the marker.
        marker.showInfoWindow();
    }
}
