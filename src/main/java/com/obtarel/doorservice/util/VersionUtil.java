/*
 * Compares the installed version name with the server's, part by part, and offers the download
 * link in a dialog.
 */
package com.obtarel.doorservice.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obtarel.doorservice.App;

public class VersionUtil {

    // true if the installed version is not older than the server's
    public static boolean isLatest(String serverVersion) {
        String[] local = String.valueOf(APKVersionCodeUtils.getVerName(App.instance)).split("\\.");
        String[] server = serverVersion.split("\\.");
        // Walks both strings up to the longer length, and the first unequal part decides. Local
        // 1.2.10 against server 1.2.9 compares 10 with 9 and returns true. Local 1.2 against 1.3
        // returns false, and equal versions fall through to true.
        for (int i = 0; i < Math.max(local.length, server.length); i++) {
            int l = part(local, i), s = part(server, i);
            if (l != s) return l > s;
        }
        return true;
    }

    private static int part(String[] parts, int i) {
        // Non-digits are stripped, and a missing or digit-free part counts as 0, so "1.2" equals
        // "1.2.0" and "3b" reads as 3. A part too large for an int makes parseInt throw
        // NumberFormatException.
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public static void showUpdataDialog(Context context, String remarks, String link) {
        // The positive button opens link with ACTION_VIEW, left to whatever app handles that Uri.
        // The negative button has no listener and just closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(remarks)
                .setPositiveButton("立即更新", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))))
                .setNegativeButton("以后再说", null)
                .show();
    }
}
