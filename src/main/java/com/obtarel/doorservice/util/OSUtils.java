package com.obtarel.doorservice.util;

import android.os.Build;

public class OSUtils {

    // manufacturer as callers compare it: "Xiaomi", "Huawei", "Samsung", "Sony"
    public static String getDeviceBrand() {
        String m = Build.MANUFACTURER;
        return m.substring(0, 1).toUpperCase() + m.substring(1).toLowerCase();
    }
}
