/*
 * Wraps the RongCloud IM kit for the app. initRongIM registers the receive listener, a message
 * template from App and the app's extension module, and the other RongIM calls here assume it has
 * already run. connectIM opens the connection for the user whose id and token come from
 * GsonLogin.DataBean's static getters, and exitAPPOut and loginOut close that connection.
 * initConversation and initConversationList put the chat or the conversation list into a
 * container. initConversation reads the targetId, type and title keys that
 * SendChartUtils.sendChart writes into its bundle.
 */
package com.obtarel.doorservice.util;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.obtarel.doorservice.App;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.view.fragment.ConvertFragment;
import com.obtarel.doorservice.view.fragment.CustomConversationListFragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * RongCloud IM: connection with the login's ry_token, and the chat / conversation-list fragments.
 */
public class IMUtils {

    /**
     * RongIM.init comes first, so the listener, template and modules are set on an initialised
     * SDK. The cast needs the application context to be App, or it throws ClassCastException. The
     * template is an instance of App's inner class, which is why the outer-instance ".new" form is
     * used.
     */
    public static void initRongIM(Context context, RongIMClient.OnReceiveMessageListener listener) {
        RongIM.init(context);
        RongIMClient.setOnReceiveMessageListener(listener);
        RongIM.registerMessageTemplate(((App) context.getApplicationContext()).new getRedPakageItemProvider());
        // the app's module takes the default module's place (once, however often the IM is set up)
        RongExtensionManager manager = RongExtensionManager.getInstance();
        // Loops over a copy so that unregistering never changes the list being iterated.
        // AppExtensionModule extends DefaultExtensionModule, so a module left by an earlier call
        // is removed here as well before the new one is added.
        for (IExtensionModule module : new ArrayList<>(manager.getExtensionModules())) {
            if (module instanceof DefaultExtensionModule) {
                manager.unregisterExtensionModule(module);
            }
        }
        manager.registerExtensionModule(new AppExtensionModule());
    }

    // the chat's own plugins after the kit's two: red packet (2), gift (3), video (4); ConvertFragment opens each
    static class AppExtensionModule extends DefaultExtensionModule {
        @Override
        public List<IPluginModule> getPluginModules(Conversation.ConversationType type) {
            // Appends to the list the superclass returns, so the three titles follow the kit's
            // plugins in the order of the array.
            List<IPluginModule> plugins = super.getPluginModules(type);
            for (String title : new String[]{"红包", "礼物", "视频"}) {
                plugins.add(new IPluginModule() {
                    public android.graphics.drawable.Drawable obtainDrawable(Context context) {
                        return null;
                    }

                    public String obtainTitle(Context context) {
                        return title;
                    }

                    public void onClick(androidx.fragment.app.Fragment fragment, RongExtension extension) {
                    }

                    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
                    }
                });
            }
            return plugins;
        }
    }

    /**
     * String.valueOf lets the stored id, whatever its type, be compared with the SDK's string user
     * id, so a stored 42 matches "42".
     */
    public static void connectIM() {
        // already connected as this user (as when the service starts after MainActivity): the same connection
        if (RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                && String.valueOf(GsonLogin.DataBean.getUserID()).equals(RongIMClient.getInstance().getCurrentUserId())) {
            return;
        }
        // Otherwise connects with the stored ry_token. Each callback only logs, so a failed or
        // rejected connect is not retried and the caller is not told.
        RongIM.connect(GsonLogin.DataBean.getRy_token(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                LogUtil.d("IM connected: " + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.e("IM connect error: " + errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                LogUtil.e("IM token incorrect");
            }
        });
    }

    // leaving the app: disconnect, still receiving pushes
    public static void exitAPPOut() {
        RongIM.getInstance().disconnect();
    }

    public static void loginOut() {
        RongIM.getInstance().logout();
    }

    // chat with extras' targetId (type, title as SendChartUtils puts them)
    public static void initConversation(int containerId, FragmentManager manager, Bundle extras) {
        ConvertFragment fragment = new ConvertFragment(App.instance, extras.getString("title"));
        fragment.setUri(Uri.parse("rong://" + App.instance.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(extras.getString("type"))
                .appendQueryParameter("targetId", extras.getString("targetId"))
                .appendQueryParameter("title", extras.getString("title")).build());
        // replace drops whatever fragment the container held, so repeated calls leave one chat.
        // commit is applied asynchronously, not by the time this returns.
        manager.beginTransaction().replace(containerId, fragment).commit();
    }

    public static void initConversationList(int containerId, FragmentManager manager) {
        manager.beginTransaction().replace(containerId, new CustomConversationListFragment()).commit();
    }
}
