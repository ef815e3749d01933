/*
 * Appends byte chunks to a log file named by prefix inside dir. Any file already there is deleted
 * when the object is built, so each writer starts empty. After each write, once the file passes 20
 * KB it is renamed to prefix_<current millis> in the same directory, and the next append recreates
 * an empty file under the original name. With a null context or dir, file stays null and append
 * does nothing.
 */
package com.tencent.map.tools.internal;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Rolling file operation for logs.
 */

public class RollingFileWriter {
    private static final String tag = RollingFileWriter.class.getSimpleName();
    private String prefix = "d";
    private String fileNamePrefix = prefix + '_';
    /**
     * 20 * 1024 = 20,480 bytes; a file is rolled over only once it is strictly larger than this.
     */
    private long maxSize = 20 * 1024;
    private Context context;
    private File dir;
    private File backupDir;
    private File file;

    public RollingFileWriter(Context context, File dir, String prefix) {
        if (context == null) {
            return;
        }

        this.context = context.getApplicationContext();
        this.dir = dir;
        // Rolled-over files go into the same directory as the live file.
        this.backupDir = dir;
        this.prefix = prefix;
        fileNamePrefix = this.prefix + '_';
        maxSize = 20 * 1024;

        // file is always null at this point in the constructor, so this branch runs whenever
        // getDir returns a directory.
        if (file == null) {
            File f = getDir();
            if (f != null) {
                file = new File(f, this.prefix);
            }
        }

        // Empty the log
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    public final void append(byte[] bs) {
        try {
            if (bs == null || bs.length == 0) {
                return;
            }

            if (file == null)
                return;

            if (!file.exists()) {
                file.createNewFile();
            }

            BufferedOutputStream bos = null;

            try {
                // true opens in append mode, so each call adds to the end of the current file.
                bos = new BufferedOutputStream(new FileOutputStream(file, true));
                bos.write(bs);
                bos.flush();
            } catch (IOException e) {
                return;
            } finally {
                try {
                    if (bos != null) {
                        bos.close();
                    }
                } catch (IOException e) {
                }
            }

            if (backupDir == null || file == null)
                return;

            // Roll the log over once it exceeds the size limit
            long now = System.currentTimeMillis();
            File f = file;
            // For example, a 20,000-byte file plus a 600-byte chunk reaches 20,600 > 20,480 and is
            // renamed. The field still points at the old path, which the next append recreates.
            if (f.length() > maxSize) {
                f.renameTo(new File(backupDir, fileNamePrefix + now));
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Creates dir on first use if it is missing; returns null only when no dir was given.
     */
    private File getDir() {
        if (dir == null) {
            return null;
        }

        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }
}
