package com.tencent.map.tools.internal;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;

/**
 * Lock the files to synchronize processes and prevent race condition.
 */


public class FileLocker {
    private static final String tag = FileLocker.class.getSimpleName();
    static FileLocker instance = null;
    Context context = null;
    Map<String, FileChannel> channels = null;

    private FileLocker(Context context) {
        this.context = context;
        channels = new HashMap<String, FileChannel>(5);
    }

    /**
     * The Context from the first call is kept; contexts passed in later calls are ignored.
     */
    public static synchronized FileLocker getInstance(Context context) {
        if (instance == null) {
            instance = new FileLocker(context);
        }

        return instance;
    }

    public synchronized final boolean tryLock(String name) {
        // A blank name returns false; a null name throws NullPointerException before any work.
        if (name.trim().length() <= 0)
            return false;

        File file = getLockFile(name);
        // If the lock file cannot be prepared, this returns true without taking any lock.
        if (file == null)
            return true;


        try {
            FileChannel channel = channels.get(name);
            // One channel is reused per name; a channel closed by unlock is replaced by a new
            // stream on the next call.
            if (channel == null || !channel.isOpen()) {
                FileOutputStream os = new FileOutputStream(file);
                channel = os.getChannel();
                channels.put(name, channel);
            }

            // Blocks until the lock is granted. A second lock on a channel this process already
            // holds throws OverlappingFileLockException, which is caught and gives false.
            FileLock lock = channel.lock();
            if (lock != null && lock.isValid()) {
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    public synchronized final void unlock(String name) {
        if (name.trim().length() <= 0)
            return;

        try {
            FileChannel channel = channels.get(name);
            if (channel != null) {
                // Closing the channel releases its lock; the map entry stays but is reopened by
                // the next tryLock because isOpen is false.
                channel.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private synchronized File getLockFile(String name) {
        File file = null;

        try {
            // For the name "update" this is LOCK_DIR, a separator, then "update.lock".
            final String lockFileName = Constants.LOCK_DIR + File.separator + name + ".lock";
            String fullPath = Utils.resolvePath(context, lockFileName);
            file = new File(fullPath);

            if (!file.exists()) {
                File fileDir = new File(file.getParent());
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                    file.createNewFile();
                }
            }
        } catch (IOException e) {
            file = null;
        }

        return file;
    }
}
