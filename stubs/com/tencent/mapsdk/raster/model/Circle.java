// Stand-in for the Tencent raster map SDK's Circle, not served: a circle kept by the stand-in TencentMap (not drawn).
package com.tencent.mapsdk.raster.model;

public class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public void setCenter(LatLng center) {
        options.center = center;
    }

    public double getRadius() {
        return options.radius;
    }

    public void setRadius(double radius) {
        options.radius = radius;
    }
}
