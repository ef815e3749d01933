/*
 * Reads and writes the whole contents of one file whose path is fixed at construction. writeBytes
 * replaces the file's contents and reports success as a boolean. readText returns the full
 * contents decoded with the platform default charset, or the caller's fallback value when the file
 * is missing or cannot be read. Neither method throws: every error becomes false or the fallback.
 */
package com.tencent.map.tools.internal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Working with the files.
 */

public class FileIo {
    private String tag = FileIo.class.getSimpleName();
    private File file = null;

    public FileIo(String path) {
        file = new File(path);
    }

    public final boolean writeBytes(byte[] bs) {
        FileOutputStream fo = null;

        try {
            // Parent directories are made only when missing; opening the stream below creates the
            // file itself if it is still absent.
            if (!file.exists()) {
                File fileDir = new File(file.getParent());
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                    file.createNewFile();
                }
            }

            // false means truncate, so earlier contents are replaced rather than appended to.
            fo = new FileOutputStream(file, false);
            fo.write(bs);
            fo.close();
            // Set to null after a successful close so the finally block does not close the stream
            // a second time.
            fo = null;
        } catch (Exception e) {
            return false;
        } finally {
            if (fo != null) {
                try {
                    fo.close();
                } catch (Exception e) {
                }
            }
        }

        return true;
    }

    public final String readText(String defVal) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        FileInputStream fis = null;

        try {
            // Read original contents
            if (!file.exists()) {
                return defVal;
            }

            fis = new FileInputStream(file.getAbsolutePath());
            // Copies the file in 10 KB chunks into memory, so the whole file is held at once.
            byte[] b = new byte[10240];
            int readLen = 0;
            while ((readLen = fis.read(b)) != -1) {
                bos.write(b, 0, readLen);
            }

            bos.close();
            byte[] buffers = bos.toByteArray();
            String text = new String(buffers);

            fis.close();
            fis = null;

            return text;
        } catch (Exception e1) {
            return defVal;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                    fis = null;
                }
            } catch (Exception e2) {
            }

            try {
                if (bos != null) {
                    bos.close();
                    bos = null;
                }
            } catch (Exception e3) {
            }
        }
    }
}
