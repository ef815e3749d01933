/*
 * Stores one latitude and longitude pair in static fields, so any instance's setter changes what
 * the static getters return everywhere.
 */
package com.obtarel.doorservice.bean;

public class DWLatLng {
    static  String lat;
        static  String lng;

    public static String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public static String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
