// Stand-in for IMKit 2.x IContainerItemProvider (io.rong.imkit.widget.provider), not served: a MessageProvider
// makes and fills the view of one message type in the conversation screen, gives its summary for the
// conversation list and handles a tap on it.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {
    View newView(Context context, ViewGroup group);

    void bindView(View view, int position, T data);

    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<UIMessage>, Cloneable {
        @Override
        @SuppressWarnings("unchecked")
        public final void bindView(View view, int position, UIMessage message) {
            bindView(view, position, (K) message.getMessage().getContent(), message);
        }

        public abstract void bindView(View view, int position, K content, UIMessage message);

        public abstract Spannable getContentSummary(K data);

        public abstract void onItemClick(View view, int position, K content, UIMessage message);
    }
}
