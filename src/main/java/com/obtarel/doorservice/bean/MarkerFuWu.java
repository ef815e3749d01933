/*
 * Links a map Marker to the GsonFuWuMan.DataBean record it stands for, so code holding this pair
 * can reach either one from the other.
 */
package com.obtarel.doorservice.bean;

import com.tencent.mapsdk.raster.model.Marker;

public class MarkerFuWu {
    private Marker marker;
    private GsonFuWuMan.DataBean data;

    public MarkerFuWu(Marker marker, GsonFuWuMan.DataBean data) {
        this.marker = marker;
        this.data = data;
    }

    public Marker getMarker() {
        return marker;
    }

    public GsonFuWuMan.DataBean getData() {
        return data;
    }
}
