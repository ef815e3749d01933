/*
 * Exercises three file helpers against Robolectric's app directories. FileIo returns the given
 * default for a missing file and writes into a nested path that doesn't exist yet. FileLocker
 * keeps one lock file per name under files/locks, refuses a second tryLock while held and refuses
 * a blank name. RollingFileWriter renames its file once it grows past a limit, here between one
 * and two 12 KiB chunks.
 */
package com.tencent.map.tools.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FileIo, FileLocker and RollingFileWriter. */
@RunWith(RobolectricTestRunner.class)
public class FileToolsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void writesAndReadsText() {
        String path = new File(context.getFilesDir(), "a/b/c.txt").getPath();
        // The file and its directories a/b don't exist yet, so the default "none" comes back.
        assertEquals("none", new FileIo(path).readText("none"));
        assertTrue(new FileIo(path).writeBytes("hello".getBytes(StandardCharsets.UTF_8)));
        assertEquals("hello", new FileIo(path).readText("none"));
    }

    @Test
    public void lockIsHeldUntilUnlocked() {
        FileLocker locker = FileLocker.getInstance(context);
        assertTrue(locker.tryLock("update"));
        assertTrue(new File(context.getFilesDir(), "locks/update.lock").exists());
        // The same locker instance can't take a lock it already holds, so locks here do not
        // re-enter.
        assertFalse("a held lock is not taken twice", locker.tryLock("update"));
        locker.unlock("update");
        assertTrue(locker.tryLock("update"));
        locker.unlock("update");
        assertFalse(locker.tryLock(" "));
    }

    @Test
    public void rollsTheLogPastItsSize() {
        File dir = new File(context.getCacheDir(), "logs");
        RollingFileWriter writer = new RollingFileWriter(context, dir, "d");
        // One chunk is 12 KiB (12288 bytes). A single chunk stays under the roll limit, while two
        // go past it.
        byte[] chunk = new byte[12 * 1024];
        Arrays.fill(chunk, (byte) 'x');
        writer.append(chunk);
        assertEquals(chunk.length, new File(dir, "d").length());
        writer.append(chunk);
        // After the second append the whole 24576-byte file is moved to a name starting with "d_",
        // and no live file remains.
        assertFalse(new File(dir, "d").exists());
        File[] rolled = dir.listFiles((d, name) -> name.startsWith("d_"));
        assertEquals(1, rolled.length);
        assertEquals(2L * chunk.length, rolled[0].length());
        writer.append(chunk);
        // The third append starts a fresh "d" holding just that chunk.
        assertEquals(chunk.length, new File(dir, "d").length());
    }
}
