// Stand-in for RongCloud IMKit 2.x RongIM (io.rong.imkit), not served: the kit's face over the in-process IM
// (RongIMClient): user-info provider and cache, the listeners the kit's screens call, message templates that
// render the app's own message types, unread-count observers, and opening a conversation screen (an Intent
// for rong://<package>/conversation/private?targetId=..&title=.., with the same values as extras).
// A fresh one comes with a fresh RongIMClient (after RongIMClient.resetForTests()).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static RongIM instance;
    private final RongIMClient client = RongIMClient.getInstance();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Set<String> asked = new HashSet<>();
    private final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> templates = new HashMap<>();
    private final List<IUnReadMessageObserver> observers = new ArrayList<>();
    private UserInfoProvider userInfoProvider;
    private ConversationClickListener conversationClickListener;
    private ConversationListBehaviorListener conversationListBehaviorListener;
    private boolean attachUserInfo;
    private int unreadCount;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user,
                                    String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user,
                                        String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    private RongIM() {
        RongContext.getInstance().getEventBus().register(new Object() {
            public void onEvent(Object event) {
                int count = totalUnread();
                if (count != unreadCount) {
                    unreadCount = count;
                    for (IUnReadMessageObserver observer : new ArrayList<>(observers)) {
                        observer.onCountChanged(count);
                    }
                }
            }
        });
    }

    public static synchronized RongIM getInstance() {
        if (instance == null || instance.client != RongIMClient.getInstance()) {
            instance = new RongIM();
        }
        return instance;
    }

    // Nothing to set up: the IM lives in this process.
    public static void init(Context context) {
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        getInstance().templates.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        getInstance().userInfoProvider = provider;
        getInstance().asked.clear();
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        getInstance().conversationClickListener = listener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        getInstance().conversationListBehaviorListener = listener;
    }

    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    public IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }

    // From the cache, else from the provider, asked once per user (it may also fill the cache itself, later).
    public UserInfo getUserInfo(String userId) {
        UserInfo user = users.get(userId);
        if (user == null && userInfoProvider != null && asked.add(userId)) {
            user = userInfoProvider.getUserInfo(userId);
            if (user != null) {
                users.put(userId, user);
            } else {
                user = users.get(userId);
            }
        }
        return user;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
        RongContext.getInstance().getEventBus().post(userInfo);
    }

    // When set, a sent message carries the sender's UserInfo (content.getUserInfo() on the receiving side).
    public void setMessageAttachedUserInfo(boolean attach) {
        attachUserInfo = attach;
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        MessageContent content = message.getContent();
        if (attachUserInfo && content.getUserInfo() == null) {
            content.setUserInfo(getUserInfo(client.getCurrentUserId()));
        }
        client.sendMessage(message, pushContent, pushData, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        client.getConversationList(callback);
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return client.getCurrentConnectionStatus();
    }

    public void disconnect() {
        client.disconnect();
    }

    public void logout() {
        client.logout();
    }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        observers.add(observer);
        unreadCount = totalUnread();
        observer.onCountChanged(unreadCount);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation")
                .appendPath(type.getName()).appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName())
                .putExtra("targetId", targetId).putExtra("type", type.getName()).putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private int totalUnread() {
        int[] count = new int[1];
        client.getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer total) {
                count[0] = total;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        return count[0];
    }
}
