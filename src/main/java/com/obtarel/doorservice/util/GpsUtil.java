/*
 * Reports whether either the GPS or the network location provider is enabled.
 */
package com.obtarel.doorservice.util;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {

    // true if GPS or network location is on
    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Checks only that a provider is switched on, not that a fix or permission exists.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
