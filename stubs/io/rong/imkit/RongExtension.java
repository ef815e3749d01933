// Stand-in for IMKit 2.x RongExtension (io.rong.imkit), not served: the bar under a conversation, built in
// code: a text box with a send button that sends a TextMessage, and a row with the plugins of the registered
// extension modules. A plugin tap goes to the fragment's onPluginClicked(plugin, position), then to the plugin.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    private ConversationFragment fragment;
    private IPluginModule resultPlugin;

    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setFragment(ConversationFragment fragment) {
        this.fragment = fragment;
        Context context = getContext();
        LinearLayout input = new LinearLayout(context);
        EditText edit = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = edit.getText().toString();
            if (!text.isEmpty()) {
                RongIM.getInstance().sendMessage(Message.obtain(getTargetId(), Conversation.ConversationType.PRIVATE,
                        TextMessage.obtain(text)), null, null, null);
                edit.setText("");
            }
        });
        input.addView(edit, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        input.addView(send);
        addView(input);
        LinearLayout plugins = new LinearLayout(context);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (IPluginModule plugin : module.getPluginModules(Conversation.ConversationType.PRIVATE)) {
                int position = plugins.getChildCount();
                TextView button = new TextView(context);
                button.setText(plugin.obtainTitle(context));
                button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(context), null, null);
                button.setPadding(16, 16, 16, 16);
                button.setOnClickListener(v -> {
                    fragment.onPluginClicked(plugin, position);
                    plugin.onClick(fragment, this);
                });
                plugins.addView(button);
            }
        }
        addView(plugins);
    }

    public String getTargetId() {
        return fragment.getTargetId();
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        resultPlugin = plugin;
        fragment.startActivityForResult(intent, requestCode);
    }

    // Called by the fragment with the result of startActivityForPluginResult.
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if (resultPlugin != null) {
            resultPlugin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
