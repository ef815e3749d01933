/*
 * Sets the launcher's unread count. Xiaomi goes through the notification that carries the count,
 * and the other three vendors go through ShortcutBadger.applyCount with the caller's context.
 */
package com.obtarel.doorservice.util;

import android.app.Notification;
import android.content.Context;

import com.obtarel.doorservice.App;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Launcher unread badge per vendor, through ShortcutBadger.
 */
public class PhoneCornerMarkUtils {

    // MIUI reads the count from the notification
    public static void setXiaomiBadgeNum(Notification notification, int count) {
        // Uses App.instance, not a caller's context, so only the notification and count are
        // needed.
        ShortcutBadger.applyNotification(App.instance, notification, count);
    }

    public static void setHuaWeiBadgeNum(Context context, int count) {
        // The Huawei, Samsung and Sony methods make the identical call. ShortcutBadger picks the
        // launcher-specific way itself, so the three differ only in name.
        ShortcutBadger.applyCount(context, count);
    }

    public static void setSamsungBadgeNum(Context context, int count) {
        ShortcutBadger.applyCount(context, count);
    }

    public static void setSonyBadgeNum(Context context, int count) {
        ShortcutBadger.applyCount(context, count);
    }
}
