// Stand-in for PermissionHelper 2.0 (com.master.permissionhelper), not served: asks for the missing permissions
// and reports the answer to the callback.
package com.master.permissionhelper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    private final Activity activity;
    private final String[] permissions;
    private final int requestCode;
    private PermissionCallback callback;

    public PermissionHelper(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    public void request(PermissionCallback callback) {
        this.callback = callback;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) callback.onPermissionGranted();
        else ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode || callback == null) return;
        List<String> granted = new ArrayList<>();
        boolean bySystem = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) granted.add(permissions[i]);
            // denied without a rationale to show: "don't ask again" was chosen, only the settings can grant it
            else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) bySystem = true;
        }
        // no results means the request was cancelled
        if (grantResults.length > 0 && granted.size() == grantResults.length) {
            callback.onPermissionGranted();
            return;
        }
        if (!granted.isEmpty()) callback.onIndividualPermissionGranted(granted.toArray(new String[0]));
        if (bySystem) callback.onPermissionDeniedBySystem();
        else callback.onPermissionDenied();
    }

    public interface PermissionCallback {

        void onPermissionGranted();

        void onIndividualPermissionGranted(String[] grantedPermission);

        void onPermissionDenied();

        void onPermissionDeniedBySystem();
    }
}
