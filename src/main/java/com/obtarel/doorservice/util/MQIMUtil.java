/*
 * Keeps one eagerly created object that starts the Meiqia SDK with the app context and collects
 * the user's details in a map. startChat hands that map to the chat screen it builds, so
 * setUserInfo should come before startChat.
 */
package com.obtarel.doorservice.util;

import android.app.Activity;

import com.meiqia.core.MQManager;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.obtarel.doorservice.App;

import java.util.HashMap;

/**
 * Meiqia (美洽) customer service.
 */
public class MQIMUtil {
    private static final MQIMUtil instance = new MQIMUtil();
    /**
     * setUserInfo writes the keys "name", "avatar" and "tel". The map stays empty until that call,
     * and each later call overwrites the same three keys.
     */
    private final HashMap<String, String> clientInfo = new HashMap<>();

    public static MQIMUtil getInstance() {
        return instance;
    }

    public void init() {
        MQManager.init(App.instance, "YOUR_MEIQIA_APP_KEY");
    }

    public void setUserInfo(String name, String avatar, String phone) {
        clientInfo.put("name", name);
        clientInfo.put("avatar", avatar);
        clientInfo.put("tel", phone);
    }

    public void startChat(Activity activity) {
        activity.startActivity(new MQIntentBuilder(activity).setClientInfo(clientInfo).build());
    }

    public void closeMeiqiaService() {
        MQManager.getInstance(App.instance).closeMeiqiaService();
    }
}
