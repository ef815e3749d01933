/*
 * Tests PatchUpdater's update pass and the state it ends in. setUp reports ample free space on the
 * data directory and writes the patch file into the patch directory. It then takes the patch's md5
 * from that file, so the file on disk verifies unless a test overwrites it. The states observed
 * are 4 when installed, 3 when there are no patches or the download fails its checks, and 2 when
 * space is low. On success the patch list is stored under KEY_PATCH_LIST and the patch state in
 * shared preferences.
 */
package com.tencent.map.tools.internal;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class PatchUpdaterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final byte[] content = "patch body".getBytes(StandardCharsets.UTF_8);
    private final PatchInfo patch = new PatchInfo();
    private File target;

    @Before
    public void setUp() {
        // The data directory gets 100000 blocks in total, free and available, which is enough for
        // the update to proceed.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
        patch.type = 7;
        patch.fileName = "data.patch";
        patch.size = content.length;
        // The file sits in the resolved patch directory under the patch's own name, where the
        // updater looks for it.
        target = new File(Utils.resolvePath(context, Utils.patchDir), patch.fileName);
        new FileIo(target.getPath()).writeBytes(content);
        // Computed from the written bytes, so the recorded md5 matches the file until it is
        // tampered with.
        patch.md5 = Utils.md5(target);
    }

    private PatchUpdater updater() {
        PatchUpdater updater = new PatchUpdater(context);
        updater.setPatches(Collections.singletonList(patch));
        return updater;
    }

    private String stored(String key) {
        return Utils.getString(context, key, null);
    }

    @Test
    public void installedPatchIsRecorded() {
        PatchUpdater updater = updater();
        updater.update();
        assertEquals(4, updater.getState());
        assertEquals(Utils.serializePatches(Collections.singletonList(patch)), stored(Constants.KEY_PATCH_LIST));
        assertEquals(Constants.STATE_INSTALLED, context.getSharedPreferences("tencent_map_tools", 0)
                .getLong(Constants.KEY_PATCH_STATE, 0));
    }

    @Test
    public void patchWithBadMd5IsDownloadedAgainAndNotInstalledWhenItCannotBeVerified() throws Exception {
        // Overwrites the file after the md5 was taken, so the local copy no longer matches.
        new FileIo(target.getPath()).writeBytes("tampered".getBytes(StandardCharsets.UTF_8));
        try (LocalServer server = new LocalServer()) {
            server.answer = content;
            // The download URL is a static prefix, and the updater appends the patch md5 to it.
            Constants.PATCH_DOWNLOAD_URL = server.url("/patch/");
            PatchUpdater updater = updater();
            updater.update();
            assertEquals("/patch/" + patch.md5, server.paths.get(0));
            // The updater makes three download attempts before giving up, ending in state 3 with
            // the stored list left at "default".
            assertEquals("three tries", 3, server.paths.size());
            assertEquals(3, updater.getState());
            assertEquals("default", stored(Constants.KEY_PATCH_LIST));
        }
    }

    @Test
    public void lowSpaceOrNoPatchesStopsTheUpdate() {
        PatchUpdater updater = new PatchUpdater(context);
        // With no patches set, the update stops in state 3.
        updater.update();
        assertEquals(3, updater.getState());
        // Drops the data directory to 100 blocks, so the next update stops in state 2 and stores
        // no list.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 100, 100);
        updater = updater();
        updater.update();
        assertEquals(2, updater.getState());
        assertEquals(null, stored(Constants.KEY_PATCH_LIST));
    }
}
