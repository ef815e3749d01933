// Stand-in for IMKit 2.x ConversationListFragment (io.rong.imkit.fragment), not served: a plain list, built in
// code, of the current user's conversations (portrait initial, name from the user-info provider, last
// message, unread count). A tap goes to the ConversationListBehaviorListener, else opens the chat
// (RongIM.startConversation). Redrawn on every event of the kit's event bus.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class ConversationListFragment extends Fragment {
    private LinearLayout list;
    private boolean drawing;
    private boolean redraw;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getContext());
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        RongContext.getInstance().getEventBus().register(this);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        draw();
    }

    @Override
    public void onDestroyView() {
        RongContext.getInstance().getEventBus().unregister(this);
        super.onDestroyView();
    }

    public void onEvent(Object event) {
        draw();
    }

    // Redraws; a change seen while drawing (the user-info provider may refresh the cache) draws again after.
    private void draw() {
        if (drawing) {
            redraw = true;
            return;
        }
        drawing = true;
        try {
            do {
                redraw = false;
                RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onSuccess(List<Conversation> conversations) {
                        list.removeAllViews();
                        for (Conversation conversation : conversations) {
                            list.addView(row(conversation));
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            } while (redraw);
        } finally {
            drawing = false;
        }
    }

    private View row(Conversation conversation) {
        Context context = getContext();
        String targetId = conversation.getTargetId();
        UserInfo user = RongIM.getInstance().getUserInfo(targetId);
        String title = user != null && user.getName() != null ? user.getName() : targetId;
        UIConversation ui = new UIConversation(conversation, title);
        RongIM.ConversationListBehaviorListener listener = RongIM.getInstance().getConversationListBehaviorListener();

        LinearLayout row = new LinearLayout(context);
        row.setPadding(16, 16, 16, 16);
        TextView portrait = new TextView(context);
        portrait.setText(title.isEmpty() ? "?" : title.substring(0, 1));
        portrait.setPadding(0, 0, 16, 0);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(context);
        name.setText(title);
        TextView last = new TextView(context);
        last.setText(summary(conversation.getLatestMessage()));
        texts.addView(name);
        texts.addView(last);
        TextView unread = new TextView(context);
        unread.setText(String.valueOf(conversation.getUnreadMessageCount()));
        unread.setVisibility(conversation.getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
        row.addView(portrait);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(unread);

        portrait.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConversationPortraitClick(context, conversation.getConversationType(), targetId);
            }
        });
        portrait.setOnLongClickListener(v -> listener != null
                && listener.onConversationPortraitLongClick(context, conversation.getConversationType(), targetId));
        row.setOnClickListener(v -> {
            if (listener == null || !listener.onConversationClick(context, v, ui)) {
                RongIM.getInstance().startConversation(context, conversation.getConversationType(), targetId, title);
            }
        });
        row.setOnLongClickListener(v -> listener != null && listener.onConversationLongClick(context, v, ui));
        return row;
    }

    // What a message shows as in the list: the template's summary, the text, or its kind.
    @SuppressWarnings({"unchecked", "rawtypes"})
    static CharSequence summary(MessageContent content) {
        IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(content.getClass());
        CharSequence summary = provider == null ? null : provider.getContentSummary(content);
        if (summary != null) {
            return summary;
        } else if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof ImageMessage) {
            return "[图片]";
        } else if (content instanceof VoiceMessage) {
            return "[语音]";
        } else if (content instanceof FileMessage) {
            return "[文件] " + ((FileMessage) content).getName();
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return "[" + (tag == null ? content.getClass().getSimpleName() : tag.value()) + "]";
    }
}
