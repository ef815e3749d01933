// Stand-in for IMKit 2.x ConversationFragment (io.rong.imkit.fragment), not served: the messages of one private
// conversation in plain views built in code (sender, then the message: drawn by the template registered for
// its type, else as text), with RongExtension (input, send, plugins) below. The target comes from the uri
// set by setUri or the activity's intent data (rong://..?targetId=X&title=Y), else from a "targetId"
// argument or extra. While shown, the conversation is marked read; redrawn on every event of the event bus.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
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
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationFragment extends Fragment {
    private static final String RONG_URI = "RONG_URI";
    private LinearLayout list;
    private RongExtension extension;
    private boolean drawing;
    private boolean redraw;

    public void setUri(Uri uri) {
        Bundle args = new Bundle();
        args.putParcelable(RONG_URI, uri);
        setArguments(args);
    }

    public Uri getUri() {
        Uri uri = getArguments() == null ? null : getArguments().getParcelable(RONG_URI);
        return uri != null || getActivity() == null ? uri : getActivity().getIntent().getData();
    }

    public String getTargetId() {
        Uri uri = getUri();
        if (uri != null) {
            return uri.getQueryParameter("targetId");
        }
        Bundle values = getArguments() != null ? getArguments() : getActivity().getIntent().getExtras();
        return values == null ? null : values.getString("targetId");
    }

    // Called first when a plugin is tapped; subclasses react to the position.
    public void onPluginClicked(IPluginModule pluginModule, int position) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(context);
        extension.setFragment(this);
        root.addView(extension);
        RongContext.getInstance().getEventBus().register(this);
        return root;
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    public void onEvent(Object event) {
        draw();
    }

    // Redraws; a change seen while drawing (marking read, a provider refreshing the cache) draws again after.
    private void draw() {
        if (drawing) {
            redraw = true;
            return;
        }
        drawing = true;
        try {
            do {
                redraw = false;
                RongIMClient client = RongIMClient.getInstance();
                if (isResumed()) {
                    client.clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, getTargetId(), null);
                }
                client.getLatestMessages(Conversation.ConversationType.PRIVATE, getTargetId(), Integer.MAX_VALUE,
                        new RongIMClient.ResultCallback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> messages) {
                                list.removeAllViews();
                                for (int i = messages.size() - 1; i >= 0; i--) {
                                    list.addView(row(messages.get(i), messages.size() - 1 - i));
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

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View row(Message message, int position) {
        Context context = getContext();
        String sender = message.getSenderUserId();
        UserInfo found = RongIM.getInstance().getUserInfo(sender);
        if (found == null) {
            found = message.getContent().getUserInfo();
        }
        UserInfo user = found != null ? found : new UserInfo(sender, sender, null);
        RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(16, 8, 16, 8);
        row.setGravity(sender.equals(RongIMClient.getInstance().getCurrentUserId()) ? Gravity.END : Gravity.START);
        TextView portrait = new TextView(context);
        portrait.setText(user.getName() != null ? user.getName() : sender);
        IContainerItemProvider.MessageProvider provider =
                RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
        UIMessage ui = UIMessage.obtain(message);
        View content;
        if (provider != null) {
            content = provider.newView(context, row);
            provider.bindView(content, position, ui);
        } else {
            TextView text = new TextView(context);
            text.setText(ConversationListFragment.summary(message.getContent()));
            content = text;
        }
        row.addView(portrait);
        row.addView(content);

        portrait.setOnClickListener(v -> {
            if (listener != null) {
                listener.onUserPortraitClick(context, message.getConversationType(), user, getTargetId());
            }
        });
        portrait.setOnLongClickListener(v -> listener != null
                && listener.onUserPortraitLongClick(context, message.getConversationType(), user, getTargetId()));
        content.setOnClickListener(v -> {
            if ((listener == null || !listener.onMessageClick(context, v, message)) && provider != null) {
                provider.onItemClick(v, position, message.getContent(), ui);
            }
        });
        content.setOnLongClickListener(v -> listener != null && listener.onMessageLongClick(context, v, message));
        return row;
    }
}
