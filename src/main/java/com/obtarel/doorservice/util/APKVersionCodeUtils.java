/*
 * Reads the installed app's versionName from the package manager.
 */
package com.obtarel.doorservice.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class APKVersionCodeUtils {

    // the installed versionName
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string, not null, when the lookup of the package name fails.
            return "";
        }
    }
}
