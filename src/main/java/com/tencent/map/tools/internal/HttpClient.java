/*
 * Provides two blocking HTTP helpers that return the whole response body as bytes, or null on any
 * failure. post sends a form-encoded body using the shared Config.timeoutMillis for both connect
 * and read timeouts. After a non-200 response or an IOException it sets that field back to 20000,
 * which changes the timeout for every later post. get applies no timeouts of its own and swallows
 * every exception.
 */
package com.tencent.map.tools.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Handle HTTP network traffic.
 */

public class HttpClient {
    private static final String tag = HttpClient.class.getSimpleName();

    public static byte[] post(String surl, byte[] input) {
        HttpURLConnection con = null;

        try {
            URL url = new URL(surl);
            con = (HttpURLConnection) url.openConnection();

            // Set timeout
            con.setConnectTimeout(Config.timeoutMillis);
            con.setReadTimeout(Config.timeoutMillis);
            // Post traffic
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setRequestMethod("POST");
            con.setUseCaches(false);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // A null input throws NullPointerException here, which this method does not catch
            // because only IOException is caught.
            con.setRequestProperty("Content-Length", String.valueOf(input.length));
            OutputStream out = con.getOutputStream();
            out.write(input);

            // Only status 200 returns a body; any other status falls through to the timeout reset
            // and null.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = con.getInputStream();
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                byte[] b = new byte[128];
                int readLen = 0;
                while ((readLen = in.read(b)) != -1)
                    bout.write(b, 0, readLen);
                return bout.toByteArray();
            }
            // Restore the default timeout after a failed request
            Config.timeoutMillis = 20000;
        } catch (IOException e) {
            Config.timeoutMillis = 20000;
        } finally {
            // Runs on the success path too, after the body has been copied into memory.
            if (con != null)
                con.disconnect();
        }

        return null;
    }

    /**
     * Uses the URLConnection defaults, so no timeout is set; any exception gives null.
     */
    public static byte[] get(String surl) {
        try {
            URL url = new URL(surl);
            URLConnection con = url.openConnection();
            con.connect();

            // Read bytes from server
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int readLen = 0;
            while ((readLen = con.getInputStream().read(b)) != -1)
                bout.write(b, 0, readLen);
            byte[] bs = bout.toByteArray();
            bout.close();
            return bs;
        } catch (Exception e) {
        }
        return null;
    }
}
