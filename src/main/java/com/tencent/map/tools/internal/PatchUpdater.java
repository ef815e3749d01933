/*
 * Downloads, decrypts, decompresses and writes the patch files set by setPatches, and records the
 * new list in stored preferences only when the set is complete for Config.patchMode. update takes
 * the "update" file lock, calls applyPatches up to three times until one returns true, then
 * unlocks. applyPatches compares each patch with what is on disk, keeps (old path, new path) pairs
 * for later cleanup, and counts successes in curPatches. On commit it deletes superseded files and
 * stores the list; otherwise it clears the stored list. The state field reports progress to
 * getState callers.
 */
package com.tencent.map.tools.internal;

import android.content.Context;
import android.util.Pair;

import com.tencent.map.tools.EncryptAesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Process updating tasks of patches.
 */

public class PatchUpdater {
    /**
     * Written by applyPatches and read by getState on other threads. Values set are 0 at the
     * start, 1 while working, 2 for low space, 3 for an empty list or failure, and 4 on success.
     */
    private volatile int state;
    private String tag = PatchUpdater.class.getSimpleName();
    private Context context;
    private List<PatchInfo> patches;

    public PatchUpdater(Context context) {
        this.context = context;
    }

    public final void setPatches(List<PatchInfo> patches) {
        this.patches = patches;
    }

    public final int getState() {
        return state;
    }

    public final void update() {
        try {
            FileLocker.getInstance(context).tryLock("update");
            for (int i = 0; i < 3; i++) {
                if (applyPatches())
                    break;
            }
            FileLocker.getInstance(context).unlock("update");
        } catch (Throwable t) {
        }
    }

    /**
     * Synchronized so two runs cannot write the same patch files at the same time.
     */
    private synchronized boolean applyPatches() {
        state = 0;
        if (patches == null || patches.size() <= 0) {
            state = 3;
            return false;
        }
        state = 1;

        // Minimum free space needed for installing patches
        long minSpace = 10 * 1024 * 1024L;
        if (Utils.getFreeSpace() < minSpace) {
            state = 2;
            return false;
        }

        String oldListStr = Utils.getString(context, Constants.KEY_PATCH_LIST, "default");
        List<PatchInfo> oldPatches = null;
        // "default" marks that no list was stored, which leaves oldPatches null so no old file
        // paths are produced.
        if (oldListStr != null && !oldListStr.equals("default")) {
            oldPatches = Utils.parsePatches(oldListStr);
        }

        // Update patches
        boolean builtin = false, normal = false;
        // Index of this device's ABI; only the builtin patch whose type equals it is written to
        // disk.
        int hit = AbiHelper.getInstance(context).getIndex();
        List<PatchInfo> curPatches = new ArrayList<PatchInfo>();
        List<Pair<String, String>> pairs = new ArrayList<Pair<String, String>>();
        for (int i = 0; i < patches.size(); i++) {
            PatchInfo curPatch = patches.get(i);
            PatchInfo oldPatch = Utils.findPatch(curPatch.type, oldPatches);

            String oldFile = null;
            String newFile = null;
            byte[] content = null;

            // Skip installed patch
            if (isInstalled(curPatch)) {
                // The ("default", "default") pair is skipped by the deletion loop, so an installed
                // file is never removed.
                pairs.add(new Pair("default", "default"));
                curPatches.add(curPatch);
                if (Utils.isBuiltin(curPatch.type))
                    builtin = true;
                else
                    normal = true;
                continue;
            }

            try {
                content = HttpClient.get(Constants.PATCH_DOWNLOAD_URL + curPatch.md5);
                if (content == null) {
                    // A failed download leaves the patch out of curPatches, so the size check
                    // below fails and nothing is committed.
                    continue;
                }

                // Decrypt and decompress patch content
                byte[] decryptResult = EncryptAesUtils.decryptAes256(content, "AES_KEY_PLACEHOLDER", Constants.AES_IV);
                decryptResult = Utils.decompress(decryptResult);

                if (Utils.isBuiltin(curPatch.type)) {
                    // A builtin patch for another ABI counts as done without being written,
                    // although it was already downloaded.
                    if (curPatch.type != hit) {
                        // not this device's ABI: nothing to install
                        curPatches.add(curPatch);
                        continue;
                    }

                    String path = Utils.builtinDir + File.separator + Constants.PATCH_DIR_NAMES[hit];
                    String patchPath = Utils.resolvePath(context, path);
                    newFile = patchPath + File.separator + curPatch.fileName;
                    if (oldPatch != null)
                        oldFile = patchPath + File.separator + oldPatch.fileName;

                    if (!verifyPatch(newFile, decryptResult, curPatch)) {
                        // A failed write or MD5 check drops the patch from curPatches and clears
                        // builtin.
                        builtin = false;
                        continue;
                    }
                    Utils.findPatch(curPatch.type, oldPatches);
                    pairs.add(new Pair(oldFile, newFile));
                    curPatches.add(curPatch);
                    builtin = true;
                } else {
                    String patchPath = Utils.resolvePath(context, Utils.patchDir);
                    newFile = patchPath + File.separator + curPatch.fileName;
                    if (oldPatch != null)
                        oldFile = patchPath + File.separator + oldPatch.fileName;

                    if (verifyPatch(newFile, decryptResult, curPatch)) {
                        Utils.findPatch(curPatch.type, oldPatches);
                        pairs.add(new Pair(oldFile, newFile));
                        curPatches.add(curPatch);
                        normal = true;
                    }
                }
            } catch (Throwable e) {
                continue;
            }
        }

        boolean installed = false;
        // Mode 0 needs every patch accounted for. Mode 1's two branches together need builtin to
        // be set and every patch accounted for. Any other mode never commits. For example, 3
        // patches with one failed download give 2 != 3, so nothing is committed.
        switch (Config.patchMode) {
            case 0:
                if (patches.size() == curPatches.size())
                    installed = true;
                break;
            case 1:
                if (normal && builtin && patches.size() == curPatches.size())
                    installed = true;
                else if (!normal && builtin && patches.size() == curPatches.size())
                    installed = true;
                break;
            default:
                break;
        }

        if (installed) {
            // Delete old patches
            for (Pair<String, String> pair : pairs) {
                String oldFile = pair.first;
                String newFile = pair.second;
                // An old file is removed only if it existed in the stored list and its path
                // differs from the new file's path.
                if (oldFile != null && !oldFile.equals("default") && !oldFile.equals(newFile)) {
                    File file = new File(oldFile);
                    if (file.exists())
                        file.delete();
                }
            }

            // The full requested list is stored, including builtin patches skipped for other ABIs.
            String listStr = Utils.serializePatches(patches);
            Utils.put(context, Constants.KEY_PATCH_LIST, listStr);
            Utils.put(context, Constants.KEY_PATCH_STATE, Constants.STATE_INSTALLED);
            state = 4;
            return true;
        }

        // Delete temp patch and reset the stored patch list
        Utils.deleteFile(new File(Constants.PATCH_TEMP_FILE));
        // Resetting to "default" means the next run has no old list, so it leaves earlier files
        // undeleted.
        Utils.put(context, Constants.KEY_PATCH_LIST, "default");
        state = 3;
        return false;
    }

    /**
     * True only when the file at the expected path matches the patch's name, size and MD5. A
     * failed MD5, a missing file or any exception, such as a type outside PATCH_DIR_NAMES, gives
     * false.
     */
    private boolean isInstalled(PatchInfo patch) {
        try {
            // Check the installed and downloaded patches and verify its correctness
            String fileName = Utils.isBuiltin(patch.type) ? Utils.builtinDir
                    + File.separator + Constants.PATCH_DIR_NAMES[patch.type] + File.separator + patch.fileName
                    : Utils.patchDir + File.separator + patch.fileName;
            String fullPath = Utils.resolvePath(context, fileName);
            File file = new File(fullPath);
            if (file.exists() || file.isFile()) {
                String curName = file.getName();
                long curSize = file.length();
                String curMd5 = Utils.md5(file);
                // Failed to calculate the MD5
                if (curMd5 == null)
                    return false;
                // Return true if the patch matches name, size and MD5
                if (patch.fileName.equals(curName)
                        && patch.size == curSize && patch.md5.equals(curMd5))
                    return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Writes content to target, then reads the file back for its MD5. Empty content, a failed
     * write or a mismatch returns false, and on a mismatch the written file stays on disk.
     */
    private static boolean verifyPatch(String target, byte[] content, PatchInfo patch) {
        if (content == null || content.length == 0)
            return false;
        FileIo fileIo = new FileIo(target);
        if (!fileIo.writeBytes(content)) {
            return false;
        }
        // Calculate and verify the patch
        File file = new File(target);
        String md5 = Utils.md5(file);
        if (md5 == null || !patch.md5.equals(md5))
            return false;
        return true;
    }
}
