// Stand-in for the Tencent raster map SDK's CircleOptions, not served: keeps what the circle is built with.
package com.tencent.mapsdk.raster.model;

public class CircleOptions {
    LatLng center;
    double radius;
    int fillColor;
    float strokeWidth;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public CircleOptions strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }
}
