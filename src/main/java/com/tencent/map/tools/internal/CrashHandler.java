/*
 * Installs itself as the default uncaught-exception handler and, when the crash or any exception
 * in its cause chain has a stack frame whose file name is "TMS", records the crash and sends a
 * one-line report. register must run first. uncaughtException then scans the trace, drops crashes
 * whose text matches any of SdkInfo.ignoredKeywords, stores the crash type and elapsed time
 * through Utils.put, and either lets the listener take over or starts an UploadThread. The
 * crashing thread waits on the shared latch for up to three seconds. Unless the listener already
 * took the crash, its uncaughtException is called afterwards.
 */
package com.tencent.map.tools.internal;

import android.content.Context;

import com.tencent.map.tools.sheet.listener.ModuleUncaughtListener;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Catch sdk crash errors and upload them to server.
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String tag = CrashHandler.class.getSimpleName();
    /**
     * Makes register take effect once: later calls keep the first listener and do not reinstall
     * the handler.
     */
    private volatile boolean initialized = false;
    private ModuleUncaughtListener listener;
    private Context context;
    /**
     * A new latch is made for each reported crash and shared with its UploadThread, whose
     * countDown releases the crashing thread's wait.
     */
    private CountDownLatch latch;

    public CrashHandler(Context context) {
        this.context = context;
    }

    final class UploadThread extends Thread {
        private String content;

        public UploadThread(String content) {
            // buildReport runs here on the crashing thread, and its fields are joined straight
            // onto the end of content with no separator.
            this.content = content + buildReport();
        }

        @Override
        public final void run() {
            ReportManager.getInstance(context).send(content);
            // If send throws, this countDown is skipped and the waiting thread resumes only when
            // its 3000 ms timeout ends.
            latch.countDown();
        }

        /**
         * Joins device id, model_osVersion, SDK version code, an empty field, major.minor version,
         * channel and appId with commas; if getting any value throws, nothing is appended and the
         * result is empty.
         */
        private String buildReport() {
            StringBuffer sbf = new StringBuffer("");

            try {
                String imei = Utils.getDeviceId(context);
                String model = Utils.getModel() + "_" + Utils.getOsVersion();
                int sdkVersion = Utils.getSdkVersionCode();
                String sdkext = "";
                String appId = SdkInfo.appId;
                String version = SdkInfo.versionMajor + "." + SdkInfo.versionMinor;
                String channel = SdkInfo.channel;
                sbf.append(imei).append(",").append(model).append(",").
                        append(sdkVersion).append(",").append(sdkext).append(",").
                        append(version).append(',').append(channel).append(",")
                        .append(appId);
            } catch (Exception e) {
            }

            return sbf.toString();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        boolean crashedInTms = false;
        // Check whether the crash passed through TMS code
        Throwable e = ex;
        if (ex != null) {
            // Walks ex and then each cause; the break leaves only the frame loop, and once the
            // flag is set it stays true.
            do {
                StackTraceElement[] stacks = e.getStackTrace();
                for (StackTraceElement stack : stacks) {
                    if ("TMS".equals(stack.getFileName())) {
                        crashedInTms = true;
                        break;
                    }
                }
                e = e.getCause();
            } while (e != null);
        }

        if (crashedInTms && context != null) {
            String info = stackTraceToString(ex);
            boolean hasKeywords = false;
            if (SdkInfo.ignoredKeywords != null && SdkInfo.ignoredKeywords.length > 0) {
                for (int i = 0; i < SdkInfo.ignoredKeywords.length; i++) {
                    // A match on any keyword suppresses the whole report, including the stored
                    // crash markers and the upload.
                    if (info.contains(SdkInfo.ignoredKeywords[i]))
                        hasKeywords = true;
                }
            }

            if (!hasKeywords) {
                Utils.put(context, Constants.KEY_CRASH, Utils.crashType);
                // Milliseconds since Config.startTimeMillis, so the stored value is an elapsed
                // time rather than a timestamp.
                long elapsedTime = System.currentTimeMillis() - Config.startTimeMillis;
                Utils.put(context, Constants.KEY_CRASH_TIME, elapsedTime);

                // Let the listener take over the crash if it wants to
                if (listener != null && listener.onModuleSDKCrashed(ex)) {
                    return;
                }

                // By default, parse the error and upload it immediately
                info = Utils.crashType + "," + info;
                String content = "EXP:" + info;
                // Turns every newline into "$" so the report stays on one line, e.g.
                // "EXP:<type>,boom\n\tat A" becomes "EXP:<type>,boom$\tat A".
                if (content.contains("\n"))
                    content = content.replaceAll("\\n", "\\$");

                latch = new CountDownLatch(1);
                UploadThread uploadThread = new UploadThread(content);
                uploadThread.start();

                try {
                    // Holds the dying thread so the upload can finish before the process ends; a
                    // timeout or an interrupt simply ends the wait.
                    latch.await(3000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException interrupted) {
                }
            }
        }

        // Notify the listener as well
        if (listener != null) {
            listener.uncaughtException(thread, ex);
        }
    }

    public final void register(ModuleUncaughtListener listener) {
        if (!initialized) {
            this.listener = listener;
            Thread.setDefaultUncaughtExceptionHandler(this);
            initialized = true;
        }
    }

    /**
     * printStackTrace already writes the "Caused by" sections, and the loop then prints each cause
     * again as its own full trace. A failure while printing returns whatever text was gathered,
     * which may be empty.
     */
    private static String stackTraceToString(Throwable exception) {
        StringBuffer sb = new StringBuffer();

        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);

            exception.printStackTrace(pw);
            Throwable cause = exception.getCause();
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }

            pw.close();
            sb.append(sw.toString());
        } catch (Throwable e) {
        }

        return sb.toString();
    }
}
