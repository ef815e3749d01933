/*
 * Maps the device's ABIs to an index in Constants.PATCH_DIR_NAMES through one shared, lazily
 * created instance.
 */
package com.tencent.map.tools.internal;

import android.content.Context;
import android.os.Build;

/**
 * Finds which builtin patch fits this device's ABI.
 */

public class AbiHelper {
    private static AbiHelper instance = null;

    public static synchronized AbiHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AbiHelper();
        }
        return instance;
    }

    /**
     * ABIs are tried in Build.SUPPORTED_ABIS preference order, so a device listing arm64-v8a first
     * gets 2 even though armeabi-v7a (1) also matches. If none match, the result is -1.
     */
    public int getIndex() {
        for (String abi : Build.SUPPORTED_ABIS) {
            for (int i = 0; i < Constants.PATCH_DIR_NAMES.length; i++) {
                if (Constants.PATCH_DIR_NAMES[i].equals(abi))
                    return i;
            }
        }
        return -1;
    }
}
