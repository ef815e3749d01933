// Stand-in for AndroidVideoCache 2.7 (com.danikula.videocache), not served: no local proxy. getProxyUrl answers
// the cached file's URL once the video is cached, else the original URL while the video is fetched into the
// cache in the background. The cache keeps at most maxCacheFilesCount files and maxCacheSize bytes, dropping
// the least recently used.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okio.ByteString;

public class HttpProxyCacheServer {

    private static final String PART = ".download";

    private final File dir;
    private final long maxSize;
    private final int maxCount;
    private final Set<String> loading = Collections.synchronizedSet(new HashSet<>());

    private HttpProxyCacheServer(Builder builder) {
        dir = new File(builder.context.getCacheDir(), "video-cache");
        dir.mkdirs();
        maxSize = builder.maxSize;
        maxCount = builder.maxCount;
    }

    public String getProxyUrl(String url) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        File file = new File(dir, ByteString.encodeUtf8(url).md5().hex() + (ext.isEmpty() ? "" : "." + ext));
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        if (loading.add(url)) {
            new Thread(() -> {
                fetch(url, file);
                loading.remove(url);
            }).start();
        }
        return url;
    }

    private void fetch(String url, File file) {
        File part = new File(dir, file.getName() + PART);
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (IOException e) {
            part.delete();
            return;
        }
        part.renameTo(file);
        trim();
    }

    private synchronized void trim() {
        File[] files = dir.listFiles(f -> !f.getName().endsWith(PART));
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        long size = 0;
        for (int i = 0; i < files.length; i++) {
            size += files[i].length();
            if (i >= maxCount || size > maxSize) files[i].delete();
        }
    }

    public static final class Builder {

        private final Context context;
        private long maxSize = 512 * 1024 * 1024;
        private int maxCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /**
         * Unlike AndroidVideoCache, where maxCacheSize and maxCacheFilesCount each replace the
         * disk-usage policy so that only the last one called applies, this stub keeps both limits,
         * and trim deletes a file once either limit is passed.
         */
        public Builder maxCacheFilesCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
