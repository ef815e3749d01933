/*
 * Checks for the WeChat app by package name and shares a bitmap through the app's API object,
 * App.api.
 */
package com.obtarel.doorservice.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.obtarel.doorservice.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

public class WxShareUtils {

    public static boolean isWeixinAvilible(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package isn't installed, which
            // is the false case.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // scene: 0 = chat (WXSceneSession), 1 = moments (WXSceneTimeline)
    public static void shareToWXImage(Context context, int scene, Bitmap bitmap) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is a separate 150×150 copy, filtered while scaling. A non-square bitmap is
        // stretched to fit.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 150, 150, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The prefix plus the current time gives each request its own transaction string, which
        // identifies the request in WeChat's reply.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        App.api.sendReq(req);
    }
}
