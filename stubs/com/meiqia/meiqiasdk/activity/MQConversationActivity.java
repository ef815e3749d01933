// Stand-in for the Meiqia customer-service SDK's chat screen, not served; its service cannot be had: a plain screen
// showing the user's info that the agent would see. No agent answers here.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.meiqia.core.MQManager;

import java.util.Map;

public class MQConversationActivity extends Activity {
    public static final String CLIENT_INFO = "clientInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("在线客服");
        StringBuilder text = new StringBuilder();
        Map<?, ?> info = (Map<?, ?>) getIntent().getSerializableExtra(CLIENT_INFO);
        if (info != null) {
            for (Map.Entry<?, ?> e : info.entrySet()) text.append(e.getKey()).append(": ").append(e.getValue()).append('\n');
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
        MQManager.getInstance(this).setConversation(this);
    }

    @Override
    protected void onDestroy() {
        MQManager.getInstance(this).setConversation(null);
        super.onDestroy();
    }
}
