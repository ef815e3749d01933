/*
 * Formats metres as a label, truncating kilometres to one decimal: 1250 gives 1.2km.
 */
package com.obtarel.doorservice.util;

public class CommonUtils {

    // distance label: "850m", "1.2km"
    public static String mToKm(int metres) {
        return metres < 1000 ? metres + "m" : metres / 100 / 10.0 + "km";
    }
}
