/*
 * Treats a click as a repeat when it comes within millis of the last accepted one; that time is
 * static, so all callers share it.
 */
package com.obtarel.doorservice.base;

public class BugUtil {
    private static long lastClickTime;
    public static boolean isFastDoubleClick(int millis) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime ;
        if ( 0 < timeD && timeD < millis) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
