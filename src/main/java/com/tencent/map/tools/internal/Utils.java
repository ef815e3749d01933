/*
 * Static helpers for the sdk tools: device facts from Build and Settings, string and long values
 * in one private preferences file, paths under the app's files folder, and patch lists. Patch
 * lists go to and from a JSON array of objects with type, md5, fileName and size, through
 * parsePatches and serializePatches. findPatch and isBuiltin look entries up by type, where types
 * 0 to 4 are the indices of PATCH_DIR_NAMES. On failure these helpers return null, 0, "[]" or a
 * partial list instead of throwing.
 */
package com.tencent.map.tools.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * Helpers of the sdk's tools: device facts, stored values, files and patch lists.
 */

public class Utils {
    /**
     * Every put and getString uses this one file. Because apply() updates the in-memory copy at
     * once, a getString right after a put sees the new value.
     */
    private static final String PREFS = "tencent_map_tools";
    public static int crashType = 1;
    public static String builtinDir = "builtin";
    public static String patchDir = "patches";

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String defVal) {
        return prefs(context).getString(key, defVal);
    }

    /**
     * Resolves name against getFilesDir(), so "patches" gives <filesDir>/patches.
     */
    public static String resolvePath(Context context, String name) {
        return new File(context.getFilesDir(), name).getPath();
    }

    /**
     * Free bytes on the data partition. The result is 0 both when the disk is full and when StatFs
     * fails.
     */
    public static long getFreeSpace() {
        try {
            return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * True only for types 0 to 4, the range of PATCH_DIR_NAMES indices that AbiHelper.getIndex
     * returns when it finds a match; -1 and 5 or more are not builtin.
     */
    public static boolean isBuiltin(int type) {
        return type >= 0 && type < Constants.PATCH_DIR_NAMES.length;
    }

    /**
     * The first entry with the type wins, so a later duplicate is never returned. A null list
     * gives null, the same as a miss.
     */
    public static PatchInfo findPatch(int type, List<PatchInfo> patches) {
        if (patches == null)
            return null;
        for (PatchInfo patch : patches) {
            if (patch.type == type)
                return patch;
        }
        return null;
    }

    /**
     * An entry is added only after all four keys are read. A malformed element ends the loop but
     * keeps the entries before it, so an array whose second object lacks md5 gives a one-entry
     * list. Text that does not parse gives an empty list, never null.
     */
    public static List<PatchInfo> parsePatches(String text) {
        List<PatchInfo> patches = new ArrayList<PatchInfo>();
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                PatchInfo patch = new PatchInfo();
                patch.type = o.getInt("type");
                patch.md5 = o.getString("md5");
                patch.fileName = o.getString("fileName");
                patch.size = o.getLong("size");
                patches.add(patch);
            }
        } catch (Exception e) {
        }
        return patches;
    }

    /**
     * Writes the same four keys that parsePatches reads, so the output parses back to equal
     * entries. A null list ends as "[]", because the NullPointerException from the loop is caught.
     */
    public static String serializePatches(List<PatchInfo> patches) {
        JSONArray array = new JSONArray();
        try {
            for (PatchInfo patch : patches) {
                array.put(new JSONObject().put("type", patch.type).put("md5", patch.md5)
                        .put("fileName", patch.fileName).put("size", patch.size));
            }
        } catch (Exception e) {
        }
        return array.toString();
    }

    /**
     * Unzips the whole buffer in memory. Input that is not gzip, or is cut short, gives null
     * rather than partial bytes.
     */
    public static byte[] decompress(byte[] bs) {
        try {
            InputStream in = new GZIPInputStream(new ByteArrayInputStream(bs));
            return readAll(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Two lowercase hex digits per byte, so byte -1 becomes "ff" and a digest is 32 characters
     * long. A missing or unreadable file gives null.
     */
    public static String md5(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bs = digest.digest(readAll(new FileInputStream(file)));
            StringBuilder sb = new StringBuilder();
            for (byte b : bs)
                sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists())
            file.delete();
    }

    /**
     * Reads the whole stream into memory 4096 bytes at a time. The finally block closes the stream
     * even when a read throws, so md5 and decompress never need to close it themselves.
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int readLen;
            while ((readLen = in.read(b)) != -1)
                bout.write(b, 0, readLen);
            return bout.toByteArray();
        } finally {
            in.close();
        }
    }
}
