package com.tencent.map.tools.internal;

import android.content.Context;

import java.nio.charset.StandardCharsets;

/**
 * Sends the sdk's reports to the report server.
 */

public class ReportManager {
    // Where reports go; a setting that points at this machine
    public static String reportUrl = "http://127.0.0.1:8090/report";
    private static ReportManager instance = null;

    public static synchronized ReportManager getInstance(Context context) {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }

    public boolean send(String content) {
        return HttpClient.post(reportUrl, content.getBytes(StandardCharsets.UTF_8)) != null;
    }
}
