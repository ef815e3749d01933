// Stand-in for IMLib 2.x Conversation (io.rong.imlib.model), not served: one chat of the current user with a
// target, with its latest message and unread count. Only private chats exist here.
package io.rong.imlib.model;

public class Conversation {
    private String targetId;
    private int unreadMessageCount;
    private MessageContent latestMessage;

    public enum ConversationType {
        PRIVATE("private");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public ConversationType getConversationType() {
        return ConversationType.PRIVATE;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }
}
