/*
 * Checks the target against the caller's own id and otherwise starts ConversationActivity with the
 * chat's details as extras.
 */
package com.obtarel.doorservice.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obtarel.doorservice.view.activity.message.ConversationActivity;

import io.rong.imlib.model.Conversation;

/**
 * Opens the private chat with targetId.
 */
public class SendChartUtils {

    public static void sendChart(Context context, String targetId, String title, int from, String myUserId) {
        // targetId must not be null, since equals is called on it. A chat with oneself only shows
        // a toast.
        if (targetId.equals(myUserId)) {
            ToastUtils.s(context, "不能和自己聊天");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        // The conversation type goes in as its lower-cased name, which IMUtils.initConversation
        // puts into the conversation Uri's path. "from" is carried along for the receiving screen.
        bundle.putString("type", Conversation.ConversationType.PRIVATE.getName().toLowerCase());
        bundle.putString("title", title);
        bundle.putInt("from", from);
        context.startActivity(new Intent(context, ConversationActivity.class).putExtras(bundle));
    }
}
