package com.tencent.map.tools.internal;

import java.io.File;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.IvParameterSpec;

/**
 * Keys, folders and addresses shared by the sdk's tools.
 */

public class Constants {
    public static final String KEY_CRASH = "crash";
    public static final String KEY_CRASH_TIME = "crash_time";
    public static final String KEY_PATCH_LIST = "patch_list";
    public static final String KEY_PATCH_STATE = "patch_state";
    public static final int STATE_INSTALLED = 1;
    public static final String LOCK_DIR = "locks";
    // Where patches are downloaded from, by MD5; a setting that points at this machine
    public static String PATCH_DOWNLOAD_URL = "http://127.0.0.1:8090/patch/";
    public static String PATCH_TEMP_FILE = System.getProperty("java.io.tmpdir") + File.separator + "patch.tmp";
    public static final AlgorithmParameterSpec AES_IV = new IvParameterSpec(new byte[16]);
    // Folders of the builtin patches, by type: one for each ABI
    public static final String[] PATCH_DIR_NAMES = {"armeabi", "armeabi-v7a", "arm64-v8a", "x86", "x86_64"};
}
