/*
 * Chooses a settings intent by the brand string from OSUtils.getDeviceBrand and starts it, falling
 * back to the app's details page. It then stores true under "selfStartingSettings" through
 * ShareUtils.
 */
package com.obtarel.doorservice.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the vendor's auto-start settings page (the app's details page where there is none)
 * and remembers that the user was sent there.
 */
public class VendorBackgroundManagementUtils {

    public static void startSelfStartingSettings(Context context) {
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        // The details page is the default intent and is kept as details for the fallback below.
        Intent intent = details;
        // getDeviceBrand upper-cases only the first letter, so "XIAOMI" or "xiaomi" becomes
        // "Xiaomi" and matches. Any other brand keeps the details intent.
        switch (OSUtils.getDeviceBrand()) {
            case "Xiaomi":
                intent = new Intent().setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                break;
            case "Huawei":
                intent = new Intent().setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
                break;
        }
        // If the named vendor activity doesn't exist on the device, startActivity throws
        // ActivityNotFoundException and the details page opens instead.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(details);
        }
        // Saved after either page has opened. If even the details page fails, the exception leaves
        // before this line and nothing is saved.
        ShareUtils.saveBoolean(context, "selfStartingSettings", true);
    }
}
