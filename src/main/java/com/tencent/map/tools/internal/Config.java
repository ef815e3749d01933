package com.tencent.map.tools.internal;

/**
 * Runtime settings of the sdk.
 */

public class Config {
    public static long startTimeMillis = System.currentTimeMillis();
    public static int timeoutMillis = 20000;
    // 0: every patch must install; 1: the builtin patch must install
    public static int patchMode = 0;
}
