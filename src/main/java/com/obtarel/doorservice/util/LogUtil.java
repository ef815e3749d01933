/*
 * Sends debug and error lines to Logcat under the single tag "doorservice", after turning the
 * message into a string.
 */
package com.obtarel.doorservice.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "doorservice";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
