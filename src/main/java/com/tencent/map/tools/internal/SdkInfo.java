package com.tencent.map.tools.internal;

/**
 * Identity of the sdk that goes with its reports.
 */

public class SdkInfo {
    public static String appId = "";
    public static int versionMajor = 4;
    public static int versionMinor = 3;
    public static String channel = "";
    // Crashes whose trace holds one of these words are not reported
    public static String[] ignoredKeywords = new String[0];
}
