// Stand-in for RongCloud IMLib 2.x RongIMClient (io.rong.imlib), not served, and its server cannot be had: IM
// server and client both live in this process, state kept in memory per user. A token is known once the app's
// backend registers it (registerToken). The current user is the one last connected here; connecting a user
// who is already connected kicks the earlier connection (KICKED_OFFLINE_BY_OTHER_CLIENT). A sent message is
// stored for its sender and, rebuilt from its encoded bytes, for its receiver, whose receive listener gets it
// on the main looper once the receiver is the connected user. Store changes are posted on RongContext's event
// bus. resetForTests() starts over with an empty IM (and a fresh kit).
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static RongIMClient instance;
    private final Map<String, String> tokens = new HashMap<>();
    private final List<Entry> entries = new ArrayList<>();
    private OnReceiveMessageListener receiveListener;
    private ConnectionStatusListener statusListener;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String userId;
    private int lastId;

    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }

    // One user's copy of a message.
    private static class Entry {
        final String owner;
        final Message message;
        boolean unread;
        boolean delivered;

        Entry(String owner, Message message) {
            this.owner = owner;
            this.message = message;
        }
    }

    public static synchronized RongIMClient getInstance() {
        if (instance == null) {
            instance = new RongIMClient();
        }
        return instance;
    }

    public static synchronized void resetForTests() {
        instance = null;
    }

    // Called by the app's backend when it issues a user's IM token.
    public static void registerToken(String token, String userId) {
        getInstance().tokens.put(token, userId);
    }

    public static RongIMClient connect(String token, ConnectCallback callback) {
        RongIMClient client = getInstance();
        String id = token == null ? null : client.tokens.get(token);
        if (id == null) {
            callback.onTokenIncorrect();
            return client;
        }
        if (id.equals(client.userId) && client.status == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            client.setStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        }
        client.userId = id;
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        callback.onSuccess(id);
        client.deliver();
        return client;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        getInstance().receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        getInstance().statusListener = listener;
    }

    // Every type is rebuilt through its own (byte[]) constructor, so there is nothing to record.
    public static void registerMessageType(Class<? extends MessageContent> type) {
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return userId;
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        userId = null;
        disconnect();
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            if (callback != null) {
                callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
            }
            return;
        }
        long now = System.currentTimeMillis();
        message.setSenderUserId(userId);
        message.setSentTime(now);
        message.setMessageId(++lastId);
        entries.add(new Entry(userId, message));
        if (callback != null) {
            callback.onAttached(message);
        }
        MessageContent content = message.getContent();
        MessageContent copy;
        try {
            copy = content.getClass().getConstructor(byte[].class).newInstance((Object) content.encode());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot rebuild " + content.getClass() + " from its bytes", e);
        }
        Message received = Message.obtain(userId, message.getConversationType(), copy);
        received.setSenderUserId(userId);
        received.setSentTime(now);
        received.setMessageId(++lastId);
        Entry entry = new Entry(message.getTargetId(), received);
        MessageTag tag = copy.getClass().getAnnotation(MessageTag.class);
        entry.unread = tag != null && (tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
        entries.add(entry);
        if (callback != null) {
            callback.onSuccess(message);
        }
        post(message);
        deliver();
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        Entry entry = find(messageId);
        callback.onSuccess(entry == null ? null : entry.message);
    }

    public void setMessageExtra(int messageId, String value, ResultCallback<Boolean> callback) {
        Entry entry = find(messageId);
        if (entry != null) {
            entry.message.setExtra(value);
            post(entry.message);
        }
        callback.onSuccess(entry != null);
    }

    // The current user's conversations, the one with the latest message first.
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        Map<String, Conversation> conversations = new LinkedHashMap<>();
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry entry = entries.get(i);
            if (!Objects.equals(entry.owner, userId)) {
                continue;
            }
            Conversation conversation = conversations.get(entry.message.getTargetId());
            if (conversation == null) {
                conversation = new Conversation();
                conversation.setTargetId(entry.message.getTargetId());
                conversation.setLatestMessage(entry.message.getContent());
                conversations.put(conversation.getTargetId(), conversation);
            }
            if (entry.unread) {
                conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
            }
        }
        callback.onSuccess(new ArrayList<>(conversations.values()));
    }

    // The newest messages of a conversation, newest first.
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        List<Message> messages = new ArrayList<>();
        for (int i = entries.size() - 1; i >= 0 && messages.size() < count; i--) {
            Entry entry = entries.get(i);
            if (Objects.equals(entry.owner, userId) && Objects.equals(entry.message.getTargetId(), targetId)) {
                messages.add(entry.message);
            }
        }
        callback.onSuccess(messages);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int count = 0;
        for (Entry entry : entries) {
            if (entry.unread && Objects.equals(entry.owner, userId)) {
                count++;
            }
        }
        callback.onSuccess(count);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        boolean changed = false;
        for (Entry entry : entries) {
            if (entry.unread && Objects.equals(entry.owner, userId)
                    && Objects.equals(entry.message.getTargetId(), targetId)) {
                entry.unread = false;
                changed = true;
            }
        }
        if (changed) {
            post(type);
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    private Entry find(int messageId) {
        for (Entry entry : entries) {
            if (entry.message.getMessageId() == messageId) {
                return entry;
            }
        }
        return null;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        this.status = status;
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
        post(status);
    }

    private void post(Object event) {
        RongContext.getInstance().getEventBus().post(event);
    }

    // Hands the connected user's undelivered messages to the receive listener.
    private void deliver() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this != instance || status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                return;
            }
            List<Entry> pending = new ArrayList<>();
            for (Entry entry : entries) {
                if (!entry.delivered && Objects.equals(entry.owner, userId)
                        && !userId.equals(entry.message.getSenderUserId())) {
                    pending.add(entry);
                }
            }
            for (int i = 0; i < pending.size(); i++) {
                Entry entry = pending.get(i);
                entry.delivered = true;
                entry.message.setReceivedTime(System.currentTimeMillis());
                if (receiveListener != null) {
                    receiveListener.onReceived(entry.message, pending.size() - 1 - i);
                }
            }
        });
    }
}
