/*
 * Shows short toasts: plain with a given context, plain with the application context, or centred
 * on screen.
 */
package com.obtarel.doorservice.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.obtarel.doorservice.App;

public class ToastUtils {

    public static void s(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses App.instance, so this can be called where no activity or view context is at hand.
     */
    public static void show(String msg) {
        s(App.instance, msg);
    }

    // centred toast
    public static void customShowToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
